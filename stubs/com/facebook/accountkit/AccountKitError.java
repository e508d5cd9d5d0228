/* Stand-in for Account Kit's error, a sign-in service. */
package com.facebook.accountkit;

public class AccountKitError extends Exception {
    AccountKitError(String message) {
        super(message);
    }
}
