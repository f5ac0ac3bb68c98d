/*
 * Describes the commission setup for one game type: a minimum balance, a minimum valid bet, a list
 * of level entries and a checked flag, each bound to a JSON key on its getter and setter.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CommissionGameBean {

    private String mType;
    private String mMinBalance;
    private String mMinValidBet;
    private List<CommissionGameItemBean> mLevel;
    private boolean mChecked;

    @JSONField(name = "type")
    public String getType() {
        return mType;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        mType = type;
    }

    /**
     * getMin and setMin map to min_balance, while each level entry has its own getMin for the min
     * key, which is a different value.
     */
    @JSONField(name = "min_balance")
    public String getMin() {
        return mMinBalance;
    }

    @JSONField(name = "min_balance")
    public void setMin(String min) {
        mMinBalance = min;
    }

    @JSONField(name = "min_valid_bet")
    public String getMinValidBet() {
        return mMinValidBet;
    }

    @JSONField(name = "min_valid_bet")
    public void setMinValidBet(String minValidBet) {
        mMinValidBet = minValidBet;
    }

    @JSONField(name = "level")
    public List<CommissionGameItemBean> getLevel() {
        return mLevel;
    }

    @JSONField(name = "level")
    public void setLevel(List<CommissionGameItemBean> level) {
        mLevel = level;
    }

    /**
     * Also bound to the checked key, so a value in the payload replaces the default false.
     */
    @JSONField(name = "checked")
    public boolean getChecked() {
        return mChecked;
    }

    @JSONField(name = "checked")
    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
