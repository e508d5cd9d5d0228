/*
 * Wraps the default shared preferences with two keys: whether the updater may run, default true,
 * and a count of successful checks, default 0. The constructor makes one editor and every setter
 * reuses it. Each setter calls commit, which writes synchronously, so the value is stored before
 * the setter returns.
 */
package com.github.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class UpdaterPreferences {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public UpdaterPreferences(Context context) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = sharedPreferences.edit();
    }

    public Boolean getAppUpdaterShow() {
        return sharedPreferences.getBoolean("prefAppUpdaterShow", true);
    }

    public void setAppUpdaterShow(Boolean status) {
        this.editor.putBoolean("prefAppUpdaterShow", status);
        this.editor.commit();
    }

    public Integer getSuccessfulChecks() {
        return sharedPreferences.getInt("prefSuccessfulChecks", 0);
    }

    public void setSuccessfulChecks(Integer successfulChecks) {
        this.editor.putInt("prefSuccessfulChecks", successfulChecks);
        this.editor.commit();
    }
}
