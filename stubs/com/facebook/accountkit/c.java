/* Stand-in for Account Kit, a sign-in service: the current account comes from the system property accountkit.phone. */
package com.facebook.accountkit;

public class c {

    /** Hands the current account to the callback, or an error when no phone number is set. */
    public static void a(d<b_2> callback) {
        String phoneNumber = System.getProperty("accountkit.phone");
        if (phoneNumber == null) {
            callback.a(new e("No account is logged in"));
        } else {
            callback.a(new b_2(phoneNumber));
        }
    }
}
