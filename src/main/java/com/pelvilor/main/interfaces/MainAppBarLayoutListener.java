package com.pelvilor.main.interfaces;

/**
 * Told which way the home page's app bar moves: down is true while the content scrolls up (the
 * bar collapses), false while it comes back.
 */
public interface MainAppBarLayoutListener {
    void onOffsetChangedDirection(boolean down);
}
