package com.pelvilor.sugar.bean;

/**
 * The guards of the room the user is in: how many there are and the user's own (type 0 for
 * none, its end time).
 */
public class LiveGuardInfo {

    private int guardNum;
    private int myGuardType;
    private String myGuardEndTime;

    public int getGuardNum() {
        return guardNum;
    }

    public void setGuardNum(int guardNum) {
        this.guardNum = guardNum;
    }

    public int getMyGuardType() {
        return myGuardType;
    }

    public void setMyGuardType(int myGuardType) {
        this.myGuardType = myGuardType;
    }

    public String getMyGuardEndTime() {
        return myGuardEndTime;
    }

    public void setMyGuardEndTime(String myGuardEndTime) {
        this.myGuardEndTime = myGuardEndTime;
    }
}
