package com.pelvilor.sugar.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One low-latency pull of a voice room, for the users on the mics: the anchor's (isanchor 1) or a
 * seated user's.
 */
public class VoiceRoomAccPullBean {

    private String mUid;
    private String mPull;
    private int mIsAnchor;

    @JSONField(name = "uid")
    public String getUid() {
        return mUid;
    }

    @JSONField(name = "uid")
    public void setUid(String uid) {
        mUid = uid;
    }

    @JSONField(name = "pull")
    public String getPull() {
        return mPull;
    }

    @JSONField(name = "pull")
    public void setPull(String pull) {
        mPull = pull;
    }

    @JSONField(name = "isanchor")
    public int getIsAnchor() {
        return mIsAnchor;
    }

    @JSONField(name = "isanchor")
    public void setIsAnchor(int isAnchor) {
        mIsAnchor = isAnchor;
    }
}
