package com.b.a.a.a.markup;

/**
 * Kind of script owner: native, javascript or none.
 */
public enum ScriptOwnerKind {
    /**
     * toString() yields the lowercase value, e.g. "none" for NONE.
     */
    NATIVE("native"), JAVASCRIPT("javascript"), NONE("none");

    private final String value;

    private ScriptOwnerKind(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
