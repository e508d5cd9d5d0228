/*
 * Keeps one process-wide record of whether the device is locked, driven by screen-off, screen-on
 * and user-present broadcasts. setContext must run before register, which subscribes the receiver
 * and pushes the current state to every TrackedSession held by SessionRegistry. Each later change
 * of state reaches those sessions and then the single listener, but only while registered.
 * unregister drops the receiver and resets the state to unlocked.
 */
package com.b.a.a.a.screen;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.adverification.library.viewability.sdk.markup.TrackedSession;

public final class ScreenStateMonitor {

    /**
     * Listener interface to detect changes.
     */
    public interface ScreenStateListener {
        /**
         * Receives true when the device counts as unlocked, and false after the screen turned off.
         */
        void onScreenStateChanged(boolean isScreenOn);
    }

    @SuppressLint("StaticFieldLeak")
    private static ScreenStateMonitor instance = new ScreenStateMonitor();

    /* package */ScreenStateListener listener;

    /* package */boolean registered;
    /* package */boolean screenLocked;

    /**
     * Application context, so the singleton does not hold an activity; null until setContext runs.
     */
    private Context context;
    private BroadcastReceiver receiver;

    private ScreenStateMonitor() {

    }

    public static ScreenStateMonitor getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListener(ScreenStateListener listener) {
        this.listener = listener;
    }

    public boolean isScreenOn() {
        return !screenLocked;
    }

    public void register() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    setScreenLocked(true);
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    setScreenLocked(false);
                } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    // The screen may turn on while still behind the lock screen
                    KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                    // Unlocks only when the keyguard no longer restricts input; otherwise the
                    // later USER_PRESENT broadcast clears the lock.
                    if (keyguardManager != null && !keyguardManager.inKeyguardRestrictedInputMode()) {
                        setScreenLocked(false);
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, intentFilter);

        registered = true;
        // Pushes the current state at once, so sessions learn it without waiting for a broadcast;
        // the listener is not called here.
        notifyListeners();
    }

    public void unregister() {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }

        registered = false;
        // Resets to the unlocked default, so a later register starts from screen on.
        screenLocked = false;
        listener = null;
    }

    private void setScreenLocked(boolean locked) {
        // Repeated identical broadcasts, such as SCREEN_OFF twice, change nothing and notify no
        // one.
        if (screenLocked != locked) {
            screenLocked = locked;
            if (registered) {
                notifyListeners();
                // Read once into a local, so the null check and the call use the same value.
                ScreenStateListener listener = this.listener;
                if (listener != null) {
                    listener.onScreenStateChanged(isScreenOn());
                }
            }
        }
    }

    /* package */void notifyListeners() {
        boolean isScreenOn = !screenLocked;

        for (TrackedSession v : SessionRegistry.getInstance().getSessions()) {
            v.getStatePublisher().setScreenOn(isScreenOn);
        }
    }
}
