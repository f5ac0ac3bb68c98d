/*
 * Stand-in for flexbox-layout's com.google.android.flexbox.FlexWrap (not served here): whether
 * items that don't fit go on to a new line.
 */
package com.google.android.flexbox;

public final class FlexWrap {

    /** A new line starts where the next item doesn't fit. */
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
