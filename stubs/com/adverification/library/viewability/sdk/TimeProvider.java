/* Stand-in for the ad-verification SDK's clock: milliseconds from System.nanoTime(). */
package com.adverification.library.viewability.sdk;

public class TimeProvider {
    public static double getTimestamp() { return System.nanoTime() / 1e6; }
}
