/*
 * Stand-in for flexbox-layout's com.google.android.flexbox.JustifyContent (not served here): how
 * the items of a line are placed along it.
 */
package com.google.android.flexbox;

public final class JustifyContent {

    /** Items are packed at the start of the line. */
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
