/*
 * Holds one entry of order number, number string, user name and timestamp. The JSON keys are
 * declared on the private fields, with "name" bound to userName.
 */
package com.pelvilor.game.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TaiAddRecordBean {

    @JSONField(name = "order")
    private int order;
    @JSONField(name = "number")
    private String number;
    /**
     * The JSON key is "name", while the field and accessors use userName.
     */
    @JSONField(name = "name")
    private String userName;
    /**
     * Primitive long, so a missing "timestamp" gives 0. No time unit is fixed by this class.
     */
    @JSONField(name = "timestamp")
    private long timeStamp;

    public void setOrder(int order) {
        this.order = order;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getOrder() {
        return order;
    }

    public String getNumber() {
        return number;
    }

    public String getUserName() {
        return userName;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
