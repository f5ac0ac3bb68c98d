/*
 * Describes one payment channel for fastjson: an id, a display name and third-party name, an icon
 * URL, preset amounts, a bank list, recharge limits and a group. The list property holds further
 * ChannelBean entries, so a channel can nest child channels of the same shape. The exist flag,
 * icon id and bonus carry no JSON key and hold values set in code.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelvilor.common.bean.BankBean;

import java.util.List;

public class ChannelBean {
    /**
     * Starts false and has no JSON key, so it changes only through setExist.
     */
    private boolean mExist = false;
    private int mID;
    private String mName;
    private String mThirdName;
    private String mIconURL;
    private int mIconID;
    /**
     * Preset amounts from money_list are held as longs, while recharge_min and recharge_max below
     * are doubles, so the limits can be fractional while the presets are whole numbers.
     */
    private long[] mAmountList;
    private BankBean[] mBankList;
    private double mRechargeMin;
    private double mRechargeMax;
    private int mBonus;
    /**
     * Child channels of the same type from the list key; the field stays null until it is set.
     */
    private List<ChannelBean> mList;
    private String mGroup;

    public int getIconID() {
        return mIconID;
    }

    public void setIconID(int id) {
        mIconID = id;
    }

    @JSONField(name = "id")
    public int getID() {
        return mID;
    }

    @JSONField(name = "id")
    public void setID(int id) {
        mID = id;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    @JSONField(name = "third_name")
    public String getThirdName() {
        return mThirdName;
    }

    @JSONField(name = "third_name")
    public void setThirdName(String thirdName) {
        mThirdName = thirdName;
    }

    @JSONField(name = "icon")
    public String getIconURL() {
        return mIconURL;
    }

    @JSONField(name = "icon")
    public void setIconURL(String iconURL) {
        mIconURL = iconURL;
    }

    @JSONField(name = "money_list")
    public long[] getAmountList() {
        return mAmountList;
    }

    @JSONField(name = "money_list")
    public void setAmountList(long[] amountList) {
        mAmountList = amountList;
    }

    @JSONField(name = "bank_list")
    public BankBean[] getBankList() {
        return mBankList;
    }

    @JSONField(name = "bank_list")
    public void setBankList(BankBean[] bankList) {
        mBankList = bankList;
    }

    @JSONField(name = "recharge_min")
    public double getRechargeMin() {
        return mRechargeMin;
    }

    @JSONField(name = "recharge_min")
    public void setRechargeMin(double min) {
        mRechargeMin = min;
    }

    @JSONField(name = "recharge_max")
    public double getRechargeMax() {
        return mRechargeMax;
    }

    @JSONField(name = "recharge_max")
    public void setRechargeMax(double max) {
        mRechargeMax = max;
    }

    @JSONField(name = "list")
    public List<ChannelBean> getList() {
        return mList;
    }

    @JSONField(name = "list")
    public void setList(List<ChannelBean> list) {
        this.mList = list;
    }

    public boolean getExist() {
        return mExist;
    }

    public void setExist(boolean exist) {
        mExist = exist;
    }

    public int getBonus() {
        return mBonus;
    }

    public void setBonus(int count) {
        mBonus = count;
    }

    @JSONField(name = "group")
    public String getGroup() {
        return mGroup;
    }

    @JSONField(name = "group")
    public void setGroup(String group) {
        mGroup = group;
    }

}
