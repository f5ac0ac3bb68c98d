package com.pelvilor.main.bean;

/**
 * One day of the daily sign-in bonus: its day number (1 for the first day) and the coins it gives.
 */
public class BonusBean {

    private int day;
    private String coin;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
