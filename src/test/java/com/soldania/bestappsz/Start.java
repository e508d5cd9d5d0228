package com.soldania.bestappsz;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: runs the app on the Robolectric host against the stand-in server and
 * prints each screen that opens. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        AppHost.startServer();
        AppHost.giveDevice(System.getProperty("start.deviceId", "358240051111110"));
        System.setProperty("accountkit.phone", "+15550100");
        System.setProperty("google.id", "start-user");
        System.setProperty("google.email", "start-user@example.com");

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // The class comes from the started intent's component, and that same intent is passed
            // in so its extras reach the new screen; setup() takes it through create, start and
            // resume before anything is printed.
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
            try {
                intent = AppHost.awaitNextScreen(screen);
            } catch (AssertionError nothingOpened) {
                // awaitNextScreen throws AssertionError after 10 s with nothing started, which
                // here is the normal end of the run, not a failure.
                return;
            }
        }
    }

    private static void print(View view) {
        // Only views actually on screen print; a hidden ViewGroup is still walked, but its
        // children fail isShown, so nothing under it prints.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            // An EditText with hint "Title" and no text prints "   [Title] ", and a plain TextView
            // prints just its text.
            System.out.println("   " + (text instanceof EditText ? "[" + text.getHint() + "] " : "") + text.getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
