package com.pelvilor.sugar.event;

import com.pelvilor.common.bean.LiveBean;

/**
 * The voice room of the float window is opened again: the main screen enters it.
 */
public class LiveAudienceVoiceOpenEvent {

    private final LiveBean mLiveBean;

    public LiveAudienceVoiceOpenEvent(LiveBean liveBean) {
        mLiveBean = liveBean;
    }

    public LiveBean getLiveBean() {
        return mLiveBean;
    }
}
