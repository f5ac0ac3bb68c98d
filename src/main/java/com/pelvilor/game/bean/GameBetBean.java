/*
 * Describes one bet selection: item and page names, numeric item and page ids, a rate and a stake.
 * Rate and money are kept as strings under the keys "betRate" and "money". id has no annotation,
 * so fastjson uses its default property name "id".
 */
package com.pelvilor.game.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GameBetBean {

    protected String id;
    /**
     * The "typeName" and "pointName" accessors read and write these two fields.
     */
    public String mBetItemName;
    public String mBetPageName;
    /**
     * Bound to two JSON keys at once: "point" through getBetItemID and "subtype" through
     * getBetItemID2.
     */
    public int mBetItemID;
    public int mBetItemPageID;
    public String mBetRate;
    public String mMoney;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @JSONField(name = "typeName")
    public String getBetItemName() {
        return mBetItemName;
    }

    @JSONField(name = "typeName")
    public void setBetItemName(String betItemName) {
        mBetItemName = betItemName;
    }

    @JSONField(name = "pointName")
    public String getBetPageName() {
        return mBetPageName;
    }

    @JSONField(name = "pointName")
    public void setBetPageName(String betPageName) {
        mBetPageName = betPageName;
    }

    @JSONField(name = "point")
    public int getBetItemID() {
        return mBetItemID;
    }

    @JSONField(name = "point")
    public void setBetItemID(int betItemID) {
        mBetItemID = betItemID;
    }

    /**
     * Reads the same mBetItemID as getBetItemID. When a payload carries both "point" and
     * "subtype", whichever is applied last wins, and serializing writes the same number under both
     * keys.
     */
    @JSONField(name = "subtype")
    public int getBetItemID2() {
        return mBetItemID;
    }

    @JSONField(name = "subtype")
    public void setBetItemID2(int betItemID) {
        mBetItemID = betItemID;
    }

    @JSONField(name = "type")
    public int getBetItemPageID() {
        return mBetItemPageID;
    }

    @JSONField(name = "type")
    public void setBetItemPageID(int betItemPageID) {
        mBetItemPageID = betItemPageID;
    }

    @JSONField(name = "betRate")
    public String getBetRate() {
        return mBetRate;
    }

    @JSONField(name = "betRate")
    public void setBetRate(String betRate) {
        mBetRate = betRate;
    }

    @JSONField(name = "money")
    public String getGameMoney() {
        return mMoney;
    }

    @JSONField(name = "money")
    public void setGameMoney(String money) {
        mMoney = money;
    }
}
