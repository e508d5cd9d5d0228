/* Stand-in for Account Kit's account, a sign-in service: a() is its phone number. */
package com.facebook.accountkit;

public class b_2 {
    private final String phoneNumber;

    b_2(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String a() {
        return phoneNumber;
    }
}
