/*
 * Stand-in for an unknown library call, ru.oleg543.utils.Window.setFlags(window, flags, mask),
 * that the room screen makes to keep itself out of screenshots: it sets the flags on the window.
 */
package ru.oleg543.utils;

public final class Window {

    private Window() {
    }

    public static void setFlags(android.view.Window window, int flags, int mask) {
        if (window != null) {
            window.setFlags(flags, mask);
        }
    }
}
