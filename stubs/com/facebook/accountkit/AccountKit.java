/* Stand-in for Account Kit, a sign-in service: the current account comes from the system property accountkit.phone. */
package com.facebook.accountkit;

public class AccountKit {

    /** Hands the current account to the callback, or an error when no phone number is set. */
    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        String phoneNumber = System.getProperty("accountkit.phone");
        if (phoneNumber == null) {
            callback.onError(new AccountKitError("No account is logged in"));
        } else {
            callback.onSuccess(new Account(phoneNumber));
        }
    }
}
