/*
 * Holds one subordinate's summary: uid, user name, team size and the team's recharge amount.
 * fastjson binds these to snake-case JSON keys through field annotations, and the setters store
 * values as given without computing anything.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SubordinateBean {

    @JSONField(name = "uid")
    private String uid;

    /**
     * A double, so fractional amounts carry binary floating-point rounding when they are summed or
     * printed.
     */
    @JSONField(name = "team_recharge_amount")
    private double teamRechargeAmount;

    @JSONField(name = "user_name")
    private String userName;

    @JSONField(name = "number_of_team")
    private int numberOfTeam;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setTeamRechargeAmount(double teamRechargeAmount) {
        this.teamRechargeAmount = teamRechargeAmount;
    }

    public double getTeamRechargeAmount() {
        return teamRechargeAmount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setNumberOfTeam(int numberOfTeam) {
        this.numberOfTeam = numberOfTeam;
    }

    public int getNumberOfTeam() {
        return numberOfTeam;
    }

    @Override
    public String toString() {
        // Labels use the JSON key names, not the Java field names.
        return "SubordinateBean{" +
                "uid = '" + uid + '\'' +
                ",team_recharge_amount = '" + teamRechargeAmount + '\'' +
                ",user_name = '" + userName + '\'' +
                ",number_of_team = '" + numberOfTeam + '\'' +
                "}";
    }
}
