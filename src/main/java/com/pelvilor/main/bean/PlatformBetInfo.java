/*
 * Holds betting figures decoded by fastjson, with the JSON keys declared on the getters and
 * setters so that the m-prefixed fields bind to amount, count, win, img and name. Unlike
 * GameRecordBean, getAmount and getWin return the stored doubles without scaling.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class PlatformBetInfo {
    private double mAmount;
    /**
     * A double rather than an int, so a count of 3 reads back as 3.0.
     */
    private double mCount;
    private double mWin;
    private String mImg;
    private String mName;

    @JSONField(name = "amount")
    public double getAmount() {
        return mAmount;
    }

    @JSONField(name = "amount")
    public void setAmount(double mAmount) {
        this.mAmount = mAmount;
    }

    @JSONField(name = "count")
    public double getCount() {
        return mCount;
    }

    @JSONField(name = "count")
    public void setCount(double mCount) {
        this.mCount = mCount;
    }

    @JSONField(name = "win")
    public double getWin() {
        return mWin;
    }

    @JSONField(name = "win")
    public void setWin(double mWin) {
        this.mWin = mWin;
    }

    @JSONField(name = "img")
    public String getImg() {
        return mImg;
    }

    @JSONField(name = "img")
    public void setImg(String mImg) {
        this.mImg = mImg;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String mName) {
        this.mName = mName;
    }
}
