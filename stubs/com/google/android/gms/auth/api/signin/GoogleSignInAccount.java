/* Stand-in for Google Sign-In's account, a sign-in service: e() is its id, c() its e-mail. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String id;
    private final String email;

    GoogleSignInAccount(String id, String email) {
        this.id = id;
        this.email = email;
    }

    public String e() {
        return id;
    }

    public String c() {
        return email;
    }
}
