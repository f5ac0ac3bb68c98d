/*
 * Stores a coin amount and a checked flag for one entry. The three constructors differ only in
 * which fields they set, so an omitted coin stays 0 and an omitted flag stays false.
 */
package com.pelvilor.sugar.bean;

public class LiveTimeChargeBean {
    private int mCoin;
    private boolean mChecked;

    public LiveTimeChargeBean()
    {

    }

    public LiveTimeChargeBean(int coin)
    {
        mCoin = coin;
    }

    public LiveTimeChargeBean(int coin, boolean checked)
    {
        mCoin = coin;
        mChecked = checked;
    }

    public int getCoin() {
        return mCoin;
    }

    public void setCoin(int coin) {
        this.mCoin = coin;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
