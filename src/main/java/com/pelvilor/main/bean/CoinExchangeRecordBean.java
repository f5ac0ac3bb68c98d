/*
 * Holds one exchange record for fastjson: gold, coin and free coin amounts kept as strings, and an
 * add time as a long.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CoinExchangeRecordBean {

    private String mGold;
    private String mCoin;
    private String mFreeCoin;
    private long mAddTime;

    @JSONField(name = "gold")
    public String getGold() {
        return mGold;
    }

    @JSONField(name = "gold")
    public void setGold(String gold) {
        mGold = gold;
    }

    @JSONField(name = "coin")
    public String getCoin() {
        return mCoin;
    }

    /**
     * Named setDiamond but bound to the coin key, so fastjson fills mCoin through it and getCoin
     * reads the value back.
     */
    @JSONField(name = "coin")
    public void setDiamond(String coin) {
        mCoin = coin;
    }

    @JSONField(name = "free_coin")
    public String getFreeCoin() {
        return mFreeCoin;
    }

    @JSONField(name = "free_coin")
    public void setFreeCoin(String coin) {
        mFreeCoin = coin;
    }

    @JSONField(name = "addtime")
    public long getAddTime() {
        return mAddTime;
    }

    @JSONField(name = "addtime")
    public void setAddTime(long addTime) {
        mAddTime = addTime;
    }
}
