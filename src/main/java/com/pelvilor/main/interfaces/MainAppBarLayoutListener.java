package com.pelvilor.main.interfaces;

/**
 * Told which way a tab's app bar scrolls, so the main screen can hide or show its bottom bar.
 */
public interface MainAppBarLayoutListener {

    /**
     * @param down true while the content scrolls down (the bar should hide), false when it
     *             scrolls back up
     */
    void onOffsetChangedDirection(boolean down);
}
