package com.pelvilor.sugar.event;

import com.pelvilor.common.bean.LiveBean;

/**
 * Asks the open room screen to switch to another room, checked and paid already.
 */
public class LiveRoomChangeEvent {

    private final LiveBean mLiveBean;
    private final int mLiveType;
    private final int mLiveTypeVal;

    public LiveRoomChangeEvent(LiveBean liveBean, int liveType, int liveTypeVal) {
        mLiveBean = liveBean;
        mLiveType = liveType;
        mLiveTypeVal = liveTypeVal;
    }

    public LiveBean getLiveBean() {
        return mLiveBean;
    }

    public int getLiveType() {
        return mLiveType;
    }

    public int getLiveTypeVal() {
        return mLiveTypeVal;
    }
}
