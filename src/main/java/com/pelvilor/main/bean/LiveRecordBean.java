/*
 * Holds one record row decoded by fastjson, mapping the snake_case keys total_live_time,
 * male_member, live_income_amount and female_member onto camelCase fields. Unlike the game-record
 * beans, getLiveIncomeAmount returns the stored value as it is, with no division by 100.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class LiveRecordBean {

    /**
     * Kept as a raw int; nothing here converts it to any other unit.
     */
    @JSONField(name = "total_live_time")
    private int totalLiveTime;
    @JSONField(name = "male_member")
    private int maleMember;
    @JSONField(name = "uid")
    private String uid;
    @JSONField(name = "nickname")
    private String nickname;
    /**
     * A double that is read and returned unchanged, so an amount of 12345 stays 12345.0 here.
     */
    @JSONField(name = "live_income_amount")
    private double liveIncomeAmount;
    @JSONField(name = "female_member")
    private int femaleMember;

    public void setTotalLiveTime(int totalLiveTime) {
        this.totalLiveTime = totalLiveTime;
    }

    public int getTotalLiveTime() {
        return totalLiveTime;
    }

    public void setMaleMember(int maleMember) {
        this.maleMember = maleMember;
    }

    public int getMaleMember() {
        return maleMember;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setLiveIncomeAmount(double liveIncomeAmount) {
        this.liveIncomeAmount = liveIncomeAmount;
    }

    public double getLiveIncomeAmount() {
        return liveIncomeAmount;
    }

    public void setFemaleMember(int femaleMember) {
        this.femaleMember = femaleMember;
    }

    public int getFemaleMember() {
        return femaleMember;
    }

    /**
     * Labels each value with its JSON key spelling rather than with the Java field name.
     */
    @Override
    public String toString() {
        return "LiveRecordBean{" +
                "total_live_time = '" + totalLiveTime + '\'' +
                ",male_member = '" + maleMember + '\'' +
                ",uid = '" + uid + '\'' +
                ",nickname = '" + nickname + '\'' +
                ",live_income_amount = '" + liveIncomeAmount + '\'' +
                ",female_member = '" + femaleMember + '\'' +
                "}";
    }
}
