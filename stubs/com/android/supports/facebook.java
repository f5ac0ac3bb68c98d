/*
 * Stand-in for com.android.supports.facebook, outside code that MainActivity calls on each resume
 * and that can't be had here: a plain stand-in whose call does nothing.
 */
package com.android.supports;

import android.app.Activity;

public class facebook {

    public static void a(Activity activity) {
    }
}
