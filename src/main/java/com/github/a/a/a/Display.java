/*
 * Enum with one constant, DIALOG, taken by AppUpdater.setDisplay.
 */
package com.github.a.a.a;

public enum Display {
    DIALOG
}
