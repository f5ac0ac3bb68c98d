/*
 * Holds one bet record from a third-party game: unique id, game name, stake, win, round id, bet
 * time and status. fastjson binds each property through annotations on both the getter and the
 * setter. Because of those annotations, getID and setId both serve the single key unique_id even
 * though their method names differ.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ThirdBetInfoBean {
    private String mID;
    private String mName;
    private double mAmount;
    private double mWin;

    private String mRound;
    private long mTime;
    private int mStatus;

    @JSONField(name = "unique_id")
    public String getID() {
        return mID;
    }

    @JSONField(name = "unique_id")
    public void setId(String id) {
        mID = id;
    }

    @JSONField(name = "game_name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "game_name")
    public void setName(String name) {
        mName = name;
    }


    /**
     * The bean computes nothing from stake and win. A net result of win minus stake, such as 25.0
     * − 10.0 = 15.0, is left to callers.
     */
    @JSONField(name = "real_bet")
    public double getAmount() {
        return mAmount;
    }

    @JSONField(name = "real_bet")
    public void setAmount(double amount) {
        mAmount = amount;
    }

    @JSONField(name = "real_win")
    public double getWin() {
        return mWin;
    }

    @JSONField(name = "real_win")
    public void setWin(double win) {
        mWin = win;
    }

    @JSONField(name = "round_id")
    public String getRound() {
        return mRound;
    }

    @JSONField(name = "round_id")
    public void setRound(String round) {
        mRound = round;
    }

    @JSONField(name = "bet_time")
    public long getTime() {
        return mTime;
    }

    @JSONField(name = "bet_time")
    public void setTime(long time) {
        mTime = time;
    }

    @JSONField(name = "status")
    public int getStatus() {
        return mStatus;
    }

    @JSONField(name = "status")
    public void setStatus(int status) {
        mStatus = status;
    }

}
