/*
 * Holds one record read from JSON with fastjson keys, several of them short (g, t, b, w, si, i, n,
 * su). Money fields have two readers. The annotated getOriginal* methods return the raw stored
 * value under the JSON key. The unannotated getCost, getAmount, getWinSum and getCostSum return
 * that value divided by 100. Setters store raw values, so the only scaling happens on read.
 */
package com.pelvilor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class BetRecordBean {
    private int mID;
    private int mGameID;
    private String mName;
    //游戏期号
    private String mIssue;

    private String mContent;
    /**
     * Boxed Long, so it stays null until setTime is called; the other numeric fields are
     * primitives and start at 0.
     */
    private Long mTime;
    /**
     * Stores the raw value from key b; see getCost for the scaled reading.
     */
    private double mCost;
    private double mAmount;
    /**
     * Float, unlike the double money fields, and never scaled.
     */
    private float mBetRate;
    private String mStream;
    private String mPlayerUID;
    private String mPlayerName;
    private String mShowUid;


    /**
     * Raw int from key state; its values are not interpreted here.
     */
    private int mState;

    /**
     * Returned as stored; unlike the other money fields, it has no scaled reader.
     */
    private double mTotalBets;

    private double mWinSum;
    private double mCostSum;

    @JSONField(name = "id")
    public int getID() {
        return mID;
    }

    @JSONField(name = "id")
    public void setID(int ID) {
        mID = ID;
    }

    @JSONField(name = "game_id")
    public int getGameID() {
        return mGameID;
    }

    @JSONField(name = "game_id")
    public void setGameID(int gameID) {
        mGameID = gameID;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    @JSONField(name = "issue")
    public String getIssue() {
        return mIssue;
    }

    @JSONField(name = "issue")
    public void setIssue(String issue) {
        mIssue = issue;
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
     * Raw value under key b, for callers that need it unscaled.
     */
    @JSONField(name = "b")
    public double getOriginalCost() {
        return mCost;
    }

    /**
     * Carries no JSON key. It divides the raw value by 100, so b = 1250 reads back as 12.5 here
     * and as 1250 from getOriginalCost.
     */
    public double getCost() {
        return mCost / 100;
    }

    @JSONField(name = "b")
    public void setCost(double cost) {
        mCost = cost;
    }

    /**
     * Carries no JSON key. For example, w = 305 gives 3.05 here and 305 from getOriginalAmount.
     */
    public double getAmount() {
        return mAmount / 100;
    }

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

    @JSONField(name = "state")
    public int getState() {
        return mState;
    }

    @JSONField(name = "state")
    public void setState(int state) {
        mState = state;
    }

    @JSONField(name = "total_bets")
    public double getTotalBets() {
        return mTotalBets;
    }

    @JSONField(name = "total_bets")
    public void setTotalBets(double totalBets) {
        mTotalBets = totalBets;
    }

    /**
     * Scaled reader for win_sum: a raw 20000 gives 200.0.
     */
    public double getWinSum() {
        return mWinSum / 100;
    }

    @JSONField(name = "win_sum")
    public double getOriginalWinSum() {
        return mWinSum;
    }

    @JSONField(name = "win_sum")
    public void setWinSum(double winSum) {
        mWinSum = winSum;
    }

    /**
     * Scaled reader for cost_sum: a raw 150 gives 1.5.
     */
    public double getCostSum() {
        return mCostSum / 100;
    }

    @JSONField(name = "cost_sum")
    public double getOriginalCostSum() {
        return mCostSum;
    }

    @JSONField(name = "cost_sum")
    public void setCostSum(double costSum) {
        mCostSum = costSum;
    }

    @JSONField(name = "su")
    public String getShowUid() {
        return mShowUid;
    }

    @JSONField(name = "su")
    public void setShowUid(String showUid) {
        mShowUid = showUid;
    }

    /**
     * Uses the camelCase key betRate, unlike the snake_case and short keys elsewhere.
     */
    @JSONField(name = "betRate")
    public float getBetRate()
    {
        return mBetRate;
    }
    @JSONField(name = "betRate")
    public void setBetRate(float betRate){mBetRate = betRate;}
}
