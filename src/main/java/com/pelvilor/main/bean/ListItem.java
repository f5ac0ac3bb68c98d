/*
 * Holds one entry of GameRecordBean's list, as decoded by fastjson. The amount and win fields keep
 * the raw numbers from JSON, and only their getters divide by 100. The String and boolean fields
 * pass through unchanged.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ListItem {

    @JSONField(name = "amount")
    private double amount;
    @JSONField(name = "roundNumber")
    private String roundNumber;
    @JSONField(name = "gameName")
    private String gameName;
    /**
     * If the JSON leaves this key out, the field stays false.
     */
    @JSONField(name = "chargeback")
    private boolean chargeback;
    @JSONField(name = "state")
    private String state;
    @JSONField(name = "win")
    private double win;
    @JSONField(name = "betType")
    private String betType;
    @JSONField(name = "betRate")
    private String betRate;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * A stored amount of 250 returns 2.5; the division happens on every call and never changes the
     * field itself.
     */
    public double getAmount() {
        return amount / 100;
    }

    public void setRoundNumber(String roundNumber) {
        this.roundNumber = roundNumber;
    }

    public String getRoundNumber() {
        return roundNumber;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameName() {
        return gameName;
    }

    public void setChargeback(boolean chargeback) {
        this.chargeback = chargeback;
    }

    public boolean isChargeback() {
        return chargeback;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setWin(double win) {
        this.win = win;
    }

    /**
     * Same scaling as getAmount, so a stored win of -300 returns -3.0 and zero stays zero.
     */
    public double getWin() {
        return win / 100;
    }

    public void setBetType(String betType) {
        this.betType = betType;
    }

    public String getBetType() {
        return betType;
    }

    public String getBetRate() {
        return betRate;
    }

    public void setBetRate(String betRate) {
        this.betRate = betRate;
    }

    /**
     * Prints amount and win unscaled, as stored, and lists the fields from amount through betType.
     */
    @Override
    public String toString() {
        return "ListItem{" +
                "amount = '" + amount + '\'' +
                ",roundNumber = '" + roundNumber + '\'' +
                ",gameName = '" + gameName + '\'' +
                ",chargeback = '" + chargeback + '\'' +
                ",state = '" + state + '\'' +
                ",win = '" + win + '\'' +
                ",betType = '" + betType + '\'' +
                "}";
    }
}
