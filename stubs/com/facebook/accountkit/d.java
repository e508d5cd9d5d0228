/* Stand-in for Account Kit's callback, a sign-in service. */
package com.facebook.accountkit;

public interface d<T> {
    void a(T result);

    void a(e error);
}
