package com.pelvilor.main.interfaces;

/**
 * The choice made in the start dialog of the main screen.
 */
public interface MainStartChooseCallback {

    void onLiveClick();

    void onVideoClick();

    void onVoiceClick();
}
