/*
 * Holds one transfer record: the "agent" key fills the name, "amount" fills the amount, and
 * "timestamp" fills the add time, each bound through paired accessor annotations.
 */
package com.pelvilor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ThirdPartyTransferRecordBean {
    private String mName;
    private double mAmount;
    private long mTime;


    @JSONField(name = "agent")
    public void setName(String name) {
        mName = name;
    }

    @JSONField(name = "agent")
    public String getName() {
        return mName;
    }

    @JSONField(name = "amount")
    public void setAmount(double amount) {
        mAmount = amount;
    }

    @JSONField(name = "amount")
    public double getAmount() {
        return mAmount;
    }

    /**
     * The timestamp is read as a long, in whatever unit the JSON source uses.
     */
    @JSONField(name = "timestamp")
    public void setAddTime(long addTime) {
        mTime = addTime;
    }

    @JSONField(name = "timestamp")
    public long getAddTime() {
        return mTime;
    }

}
