/* Stand-in for Google Sign-In, a sign-in service: the last signed-in account comes from the system properties google.id and google.email. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignIn {

    /** The last signed-in account, or null when no id is set. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String id = System.getProperty("google.id");
        return id == null ? null : new GoogleSignInAccount(id, System.getProperty("google.email"));
    }
}
