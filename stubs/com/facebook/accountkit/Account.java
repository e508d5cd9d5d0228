/* Stand-in for Account Kit's account, a sign-in service. */
package com.facebook.accountkit;

public class Account {
    private final String phoneNumber;

    Account(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
