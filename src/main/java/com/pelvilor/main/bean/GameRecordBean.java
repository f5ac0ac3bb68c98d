/*
 * Holds a game-record summary plus its list of ListItem entries, as fastjson decodes them. The two
 * money totals are stored as received, but their getters divide by 100, so a winSum of 12345 reads
 * back as 123.45. ListItem applies the same scaling to its own amounts.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GameRecordBean {

    @JSONField(name = "winSum")
    private double winSum;
    @JSONField(name = "totalBets")
    private int totalBets;
    @JSONField(name = "list")
    private List<ListItem> list;
    @JSONField(name = "amountSum")
    private double amountSum;
    @JSONField(name = "gameName")
    private String gameName;

    public void setWinSum(double winSum) {
        this.winSum = winSum;
    }

    /**
     * Returns the stored value scaled down by 100; feeding the result back into setWinSum would
     * scale it again, and toString prints the unscaled field.
     */
    public double getWinSum() {
        return winSum / 100;
    }

    public void setTotalBets(int totalBets) {
        this.totalBets = totalBets;
    }

    public int getTotalBets() {
        return totalBets;
    }

    public void setList(List<ListItem> list) {
        this.list = list;
    }

    public List<ListItem> getList() {
        return list;
    }

    public void setAmountSum(double amountSum) {
        this.amountSum = amountSum;
    }

    /**
     * Scaled the same way as getWinSum: a stored amountSum of 500 reads as 5.0.
     */
    public double getAmountSum() {
        return amountSum / 100;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameName() {
        return gameName;
    }

    @Override
    public String toString() {
        return "GameRecordBean{" +
                "winSum = '" + winSum + '\'' +
                ",totalBets = '" + totalBets + '\'' +
                ",list = '" + list + '\'' +
                ",amountSum = '" + amountSum + '\'' +
                ",gameName = '" + gameName + '\'' +
                "}";
    }
}
