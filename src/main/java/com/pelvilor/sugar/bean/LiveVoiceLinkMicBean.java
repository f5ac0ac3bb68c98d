/*
 * Models one mic: its fixed position and the state of whoever sits there. isEmpty decides free or
 * taken from the uid alone. clear returns every user field to the defaults the field initializers
 * give while keeping the position, so a bean can be reused for the next user.
 */
package com.pelvilor.sugar.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One mic of a voice room and the user on it (uid null when free).
 */
public class LiveVoiceLinkMicBean {

    /**
     * Not touched by clear; the mic keeps its place when its user leaves.
     */
    private int mPosition;
    private String mUid;
    private String mUserNiceName;
    private String mAvatar;
    /**
     * 1 the mic is open, -1 the anchor closed it.
     */
    private int mMicStatus = 1;
    private String mUserStream;
    /**
     * The face shown on the mic, -1 none.
     */
    private int mFace = -1;

    public LiveVoiceLinkMicBean() {
    }

    public LiveVoiceLinkMicBean(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public String getUid() {
        return mUid;
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    /**
     * The JSONField sits on the accessors because the fields carry an m prefix; fastjson names
     * properties from getters and setters, so these set the wire keys.
     */
    @JSONField(name = "user_nicename")
    public String getUserNiceName() {
        return mUserNiceName;
    }

    @JSONField(name = "user_nicename")
    public void setUserNiceName(String userNiceName) {
        mUserNiceName = userNiceName;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    @JSONField(name = "mic_status")
    public int getMicStatus() {
        return mMicStatus;
    }

    @JSONField(name = "mic_status")
    public void setMicStatus(int micStatus) {
        mMicStatus = micStatus;
    }

    @JSONField(name = "user_stream")
    public String getUserStream() {
        return mUserStream;
    }

    @JSONField(name = "user_stream")
    public void setUserStream(String userStream) {
        mUserStream = userStream;
    }

    public int getFace() {
        return mFace;
    }

    public void setFace(int face) {
        mFace = face;
    }

    public boolean isEmpty() {
        // An empty uid counts as free, just as null does.
        return mUid == null || mUid.isEmpty();
    }

    /**
     * Frees the mic.
     */
    public void clear() {
        mUid = null;
        mUserNiceName = null;
        mAvatar = null;
        mMicStatus = 1;
        mUserStream = null;
        mFace = -1;
    }
}
