/*
 * Stand-in for flexbox-layout's com.google.android.flexbox.FlexDirection (not served here): the
 * main-axis direction values that the app passes to FlexboxLayoutManager.
 */
package com.google.android.flexbox;

public final class FlexDirection {

    /** Items run left to right. */
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
