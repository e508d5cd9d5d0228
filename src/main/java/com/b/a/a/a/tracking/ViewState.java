/*
 * Two int constants naming view states, PARENT as 0 and IGNORED as 1.
 */
package com.b.a.a.a.tracking;

public class ViewState {
    public static final int PARENT = 0;
    public static final int IGNORED = 1;
}
