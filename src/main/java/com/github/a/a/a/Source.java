/*
 * Enum with one constant, GOOGLE_PLAY, taken by AppUpdater.setSource.
 */
package com.github.a.a.a;

public enum Source {
    GOOGLE_PLAY
}
