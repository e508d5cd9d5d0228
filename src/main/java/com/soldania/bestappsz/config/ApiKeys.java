/*
 * Holds a fixed video id string, which getVideoId returns as is.
 */
package com.soldania.bestappsz.config;

public class ApiKeys {

    public static String getVideoId() {
        return "I2EWQvYJic4";
    }
}
