/* Stand-in for Account Kit's error, a sign-in service. */
package com.facebook.accountkit;

public class e extends Exception {
    e(String message) {
        super(message);
    }
}
