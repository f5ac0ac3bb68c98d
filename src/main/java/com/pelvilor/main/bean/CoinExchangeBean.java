/*
 * Holds one exchange offer as fastjson reads it, with each accessor pair bound to its server key
 * by @JSONField. The offer's type is stored as the raw int. Type.getTypeByValue turns that int
 * into the enum and falls back to NORMAL.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One offer of the gold-to-diamond exchange: gold paid, coin (diamonds) got, freeCoin given on top.
 */
public class CoinExchangeBean {

    /**
     * VIP offers are for VIP users only.
     */
    public enum Type {
        /**
         * Each constant carries the int that the server sends in type.
         */
        NORMAL(0), VIP(1);
        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * An unknown value reads as NORMAL.
         */
        public static Type getTypeByValue(int value) {
            // A linear scan over both constants. For example, 1 gives VIP, while 0, 5 or -1 give
            // NORMAL.
            for (Type type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return NORMAL;
        }
    }

    private String mId;
    private String mGold;
    private String mCoin;
    /**
     * Filled from free_coin; kept as a string like the other amounts.
     */
    private String mFreeCoin;
    /**
     * Raw int; 0 when the key is missing, which getTypeByValue reads as NORMAL.
     */
    private int mType;

    @JSONField(name = "id")
    public String getId() {
        return mId;
    }

    @JSONField(name = "id")
    public void setId(String id) {
        mId = id;
    }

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

    @JSONField(name = "coin")
    public void setCoin(String coin) {
        mCoin = coin;
    }

    @JSONField(name = "free_coin")
    public String getFreeCoin() {
        return mFreeCoin;
    }

    @JSONField(name = "free_coin")
    public void setFreeCoin(String freeCoin) {
        mFreeCoin = freeCoin;
    }

    /**
     * Returns the int, not the enum; callers pass it to Type.getTypeByValue.
     */
    @JSONField(name = "type")
    public int getType() {
        return mType;
    }

    @JSONField(name = "type")
    public void setType(int type) {
        mType = type;
    }
}
