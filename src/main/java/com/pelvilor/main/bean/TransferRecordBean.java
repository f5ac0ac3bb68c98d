/*
 * Holds one transfer between two users: sender uid, receiver touid, amount, creation time and a
 * user_nicename value, each bound by fastjson through an annotated private field. The amount and
 * the time stay strings, so no numeric or date parsing happens here and whatever format arrives is
 * passed through unchanged.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TransferRecordBean {
    @JSONField(name = "uid")
    private String uid;
    @JSONField(name = "touid")
    private String toUid;
    @JSONField(name = "money")
    private String money;
    @JSONField(name = "create_time")
    private String createTime;
    @JSONField(name = "user_nicename")
    private String userNiceName;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUid() {
        return uid;
    }

    public String getToUid() {
        return toUid;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }
}
