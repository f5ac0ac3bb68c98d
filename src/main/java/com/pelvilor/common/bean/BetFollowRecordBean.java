/*
 * Holds one record read from JSON through fastjson keys of one or two letters. Each getter and
 * setter pair shares a key: g content, t time, b cost, w amount, si stream, i player uid, n player
 * name, su show uid. Cost and amount are exposed only through getOriginalCost and
 * getOriginalAmount, so they come back exactly as received and are never rescaled.
 */
package com.pelvilor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class BetFollowRecordBean {

    /**
     * Unlike the short keys, this one uses the full name game_id.
     */
    private int mGameID;
    private String mContent;
    /**
     * Boxed Long, so it stays null until setTime is called, unlike the primitive fields, which
     * start at 0.
     */
    private Long mTime;
    private double mCost;
    private double mAmount;
    private String mStream;
    private String mPlayerUID;
    private String mPlayerName;
    private String mShowUid;

    @JSONField(name = "game_id")
    public int getGameID() {
        return mGameID;
    }

    @JSONField(name = "game_id")
    public void setGameID(int gameID) {
        mGameID = gameID;
    }

    @JSONField(name = "g")
    public String getContent() {
        return mContent;
    }

    @JSONField(name = "g")
    public void setContent(String content) {
        mContent = content;
    }

    @JSONField(name = "t")
    public Long getTime() {
        return mTime;
    }

    @JSONField(name = "t")
    public void setTime(Long time) {
        mTime = time;
    }

    /**
     * Paired with setCost on key b; the differing name does not matter, because the key binds
     * them.
     */
    @JSONField(name = "b")
    public double getOriginalCost() {
        return mCost;
    }

    @JSONField(name = "b")
    public void setCost(double cost) {
        mCost = cost;
    }

    /**
     * Paired with setAmount on key w, and returns the stored value unchanged.
     */
    @JSONField(name = "w")
    public double getOriginalAmount() {
        return mAmount;
    }

    @JSONField(name = "w")
    public void setAmount(double amount) {
        mAmount = amount;
    }

    @JSONField(name = "si")
    public String getStream() {
        return mStream;
    }

    @JSONField(name = "si")
    public void setStream(String stream) {
        mStream = stream;
    }

    /**
     * Held as a String, separate from mShowUid on key su.
     */
    @JSONField(name = "i")
    public String getPlayerUID() {
        return mPlayerUID;
    }

    @JSONField(name = "i")
    public void setPlayerUID(String playerUID) {
        mPlayerUID = playerUID;
    }

    @JSONField(name = "n")
    public String getPlayerName() {
        return mPlayerName;
    }

    @JSONField(name = "n")
    public void setPlayerName(String playerName) {
        mPlayerName = playerName;
    }

    @JSONField(name = "su")
    public String getShowUid() {
        return mShowUid;
    }

    @JSONField(name = "su")
    public void setShowUid(String showUid) {
        mShowUid = showUid;
    }
}
