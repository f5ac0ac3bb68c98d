/*
 * Bundles an Android Context with a stream and a live uid so they can be passed together as one
 * argument. All three fields are plain set and get.
 */
package com.pelvilor.game.bean;

import android.content.Context;

public class GameParam {

    /**
     * Keeps the Context reference it is given, so holding this object keeps that Context
     * reachable.
     */
    private Context mContext;
    private String mStream;
    private String mLiveUid;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public String getLiveUid() {
        return mLiveUid;
    }

    public void setLiveUid(String liveUid) {
        this.mLiveUid = liveUid;
    }

    public String getStream() {
        return mStream;
    }

    public void setStream(String stream) {
        this.mStream = stream;
    }


}
