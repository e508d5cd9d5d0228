package com.github.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class d {
    private SharedPreferences a;
    private SharedPreferences.Editor b;

    public d(Context context) {
        this.a = PreferenceManager.getDefaultSharedPreferences(context);
        this.b = a.edit();
    }

    public Boolean a() {
        return a.getBoolean("prefAppUpdaterShow", true);
    }

    public void a(Boolean status) {
        this.b.putBoolean("prefAppUpdaterShow", status);
        this.b.commit();
    }

    public Integer b() {
        return a.getInt("prefSuccessfulChecks", 0);
    }

    public void a(Integer successfulChecks) {
        this.b.putInt("prefSuccessfulChecks", successfulChecks);
        this.b.commit();
    }
}
