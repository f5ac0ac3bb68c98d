/*
 * Carries the fields of one guard purchase with no logic; none has a JSONField, so fastjson reads
 * each under its own field name.
 */
package com.pelvilor.sugar.bean;

/**
 * A guard bought in the room: by whom, the anchor's votes and the room's guard count after it.
 */
public class LiveBuyGuardMsgBean {

    private String uid;
    private String userName;
    /**
     * Kept as a string, as given, rather than as a number.
     */
    private String votes;
    /**
     * Like guardType, this int stays 0 when its key is missing.
     */
    private int guardNum;
    private int guardType;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVotes() {
        return votes;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }

    public int getGuardNum() {
        return guardNum;
    }

    public void setGuardNum(int guardNum) {
        this.guardNum = guardNum;
    }

    public int getGuardType() {
        return guardType;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }
}
