package com.pelvilor.main.bean;

/**
 * One reward of a cumulative exchange tier; type is a common Constants.RewardType value, and name and icon
 * describe the other kinds of reward.
 */
public class CumulativeExchangeRewardBean {
    private int type;
    private double num;
    private String name;
    private String icon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
