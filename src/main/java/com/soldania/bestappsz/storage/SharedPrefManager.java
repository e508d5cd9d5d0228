/*
 * Singleton that stores and loads the current user's profile and the ad unit identifiers in one
 * private SharedPreferences file. saveUser and saveAdUnit each write four string keys and commit
 * with apply. getUser and getAdUnit rebuild the objects from the same keys, giving null for any
 * key never written. Both pairs share the file but use distinct keys, so saving one does not
 * disturb the other.
 */
package com.soldania.bestappsz.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.soldania.bestappsz.models.User;
import com.soldania.bestappsz.databinders.adunit.Adunit;

public class SharedPrefManager {

    private static final String SHARED_PREF_NAME = "my_shared_pref";

    @SuppressLint("StaticFieldLeak")
    private static SharedPrefManager mInstance;
    /**
     * The context passed on the first getInstance call is kept for the life of the process; later
     * calls ignore their argument.
     */
    private Context mCtx;

    private SharedPrefManager(Context context) {
        mCtx = context;
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized SharedPrefManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context);
        }
        return mInstance;
    }

    public void saveUser(User user) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("ReferCode", user.getReferCode());
        editor.putString("Username", user.getUsername());
        editor.putString("Email", user.getEmail());
        editor.putString("MobileNumber", user.getMobileNumber());

        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getUser already sees the new values.
        editor.apply();
    }

    public void saveAdUnit(Adunit adunit) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("banner", adunit.getBanner());
        editor.putString("interstitial1", adunit.getInterstitial1());
        editor.putString("interstitial2", adunit.getInterstitial2());
        editor.putString("nativebanner", adunit.getNativebanner());

        editor.apply();
    }

    public User getUser() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Each field falls back to null when its key was never saved, for example before the first
        // saveUser call.
        return new User(
                sharedPreferences.getString("ReferCode", null),
                sharedPreferences.getString("Username", null),
                sharedPreferences.getString("Email", null),
                sharedPreferences.getString("MobileNumber", null)
        );
    }

    public Adunit getAdUnit() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return new Adunit(
                sharedPreferences.getString("banner", null),
                sharedPreferences.getString("interstitial1", null),
                sharedPreferences.getString("interstitial2", null),
                sharedPreferences.getString("nativebanner", null)
        );
    }
}
