/*
 * Names two content kinds; toString() returns the lowercase value given to each constant, so HTML
 * yields html.
 */
package com.b.a.a.a.markup;

/**
 * Content kind: html or native.
 */
public enum MarkupKind {

    HTML("html"),
    NATIVE("native");

    private final String value;

    private MarkupKind(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
