/*
 * Holds one reward of a tier as plain fields: its kind, display name, icon and amount.
 */
package com.pelvilor.common.bean;

/**
 * One reward of a first-recharge tier; type is a Constants.RewardType value.
 */
public class FirstRechargeRewardBean {

    private int type;
    private String name;
    private String icon;
    /**
     * A double, so amounts can have fractions; format it before showing, because String.valueOf
     * turns 5 into 5.0.
     */
    private double num;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }
}
