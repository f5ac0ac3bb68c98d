/*
 * Holds one diamond detail record for fastjson: an action code, a gift name, total and sharing
 * coin amounts, an add time, a user id and nickname, plus a coin value and a type. The first seven
 * fields carry @JSONField names on the fields themselves, while coin and type have none.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class DiamondDetailBean {
    @JSONField(name = "action")
    private int action;
    @JSONField(name = "giftname")
    private String giftName;
    @JSONField(name = "totalcoin")
    private double totalCoin;
    /**
     * sharingcoin is kept as its own double beside totalcoin, and the bean computes no relation
     * between the two.
     */
    @JSONField(name = "sharingcoin")
    private double sharingCoin;
    /**
     * The add time is stored as a long from addtime; its unit is set by the payload, not by this
     * bean.
     */
    @JSONField(name = "addtime")
    private long addTime;
    @JSONField(name = "uid")
    private String uid;
    @JSONField(name = "usernicename")
    private String userNiceName;
    private double coin;
    private int type;

    public int getAction() {
        return action;
    }

    public String getGiftName() {
        return giftName;
    }

    public double getTotalCoin() {
        return totalCoin;
    }

    public double getSharingCoin() {
        return sharingCoin;
    }

    public long getAddTime() {
        return addTime;
    }

    public String getUid() {
        return uid;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public double getCoin() {
        return coin;
    }

    public double getType() {
        return type;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setTotalCoin(double totalCoin) {
        this.totalCoin = totalCoin;
    }

    public void setSharingCoin(double sharingCoin) {
        this.sharingCoin = sharingCoin;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public void setType(int type) {
        this.type = type;
    }
}
