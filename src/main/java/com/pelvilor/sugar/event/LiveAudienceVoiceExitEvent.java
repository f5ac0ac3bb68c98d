package com.pelvilor.sugar.event;

import com.pelvilor.common.bean.LiveBean;

/**
 * A viewer left a voice room that keeps playing: the main screen shows it in the float window.
 */
public class LiveAudienceVoiceExitEvent {

    private final LiveBean mLiveBean;

    public LiveAudienceVoiceExitEvent(LiveBean liveBean) {
        mLiveBean = liveBean;
    }

    public LiveBean getLiveBean() {
        return mLiveBean;
    }
}
