/*
 * Maps one cash account record from the server onto m-prefixed fields. Each getter and setter pair
 * carries the same @JSONField name, so fastjson reads and writes the server's snake_case keys,
 * such as account_bank and review_status, rather than names taken from the methods. Ids, the
 * account number and the ratio stay strings; only type and review status are ints.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One cash account of the user (a bank card when type is CardAccountType.BANK_CARD). reviewStatus
 * is a Constants.BankCardState value.
 */
public class CashAccountBean {
    private String mId;
    /**
     * Int, so a record without type reads as 0.
     */
    private int mType;
    private String mAccount;
    /**
     * Filled from the key account_bank, not bankName.
     */
    private String mBankName;
    /**
     * Filled from the server key name.
     */
    private String mUserName;
    private String mFiatMoneyId;
    /**
     * Kept as the server's string; nothing here parses it into a number.
     */
    private String mGoldRatio;
    /**
     * Int, so a missing review_status reads as 0.
     */
    private int mReviewStatus;

    @JSONField(name = "id")
    public String getId() {
        return mId;
    }

    @JSONField(name = "id")
    public void setId(String id) {
        mId = id;
    }

    @JSONField(name = "type")
    public int getType() {
        return mType;
    }

    @JSONField(name = "type")
    public void setType(int type) {
        mType = type;
    }

    @JSONField(name = "account")
    public String getAccount() {
        return mAccount;
    }

    @JSONField(name = "account")
    public void setAccount(String account) {
        mAccount = account;
    }

    @JSONField(name = "account_bank")
    public String getBankName() {
        return mBankName;
    }

    /**
     * The setter needs the same name as the getter, or parsing would look for a bankName key and
     * leave this field null.
     */
    @JSONField(name = "account_bank")
    public void setBankName(String bankName) {
        mBankName = bankName;
    }

    @JSONField(name = "name")
    public String getUserName() {
        return mUserName;
    }

    @JSONField(name = "name")
    public void setUserName(String userName) {
        mUserName = userName;
    }

    /**
     * Binds the snake_case key fiat_money_id.
     */
    @JSONField(name = "fiat_money_id")
    public String getFiatMoneyId() {
        return mFiatMoneyId;
    }

    @JSONField(name = "fiat_money_id")
    public void setFiatMoneyId(String fiatMoneyId) {
        mFiatMoneyId = fiatMoneyId;
    }

    /**
     * How much gold one unit of the account's currency costs.
     */
    @JSONField(name = "gold_ratio")
    public String getGoldRatio() {
        return mGoldRatio;
    }

    @JSONField(name = "gold_ratio")
    public void setGoldRatio(String goldRatio) {
        mGoldRatio = goldRatio;
    }

    @JSONField(name = "review_status")
    public int getReviewStatus() {
        return mReviewStatus;
    }

    @JSONField(name = "review_status")
    public void setReviewStatus(int reviewStatus) {
        mReviewStatus = reviewStatus;
    }
}
