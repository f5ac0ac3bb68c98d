/*
 * Holds a name, balance, list order and image reference, each linked to its JSON key by matching
 * annotations on the getter and setter.
 */
package com.pelvilor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ThirdPartyBean {
    private String mName;
    private double mBalance;
    private int mOrder;
    private String mThumb;

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    @JSONField(name = "balance")
    public double getBalance() {
        return mBalance;
    }

    @JSONField(name = "balance")
    public void setBalance(double balance) {
        mBalance = balance;
    }

    /**
     * The "img" key is stored under the thumb property.
     */
    @JSONField(name = "img")
    public String getThumb() {
        return mThumb;
    }

    @JSONField(name = "img")
    public void setThumb(String thumb) {
        mThumb = thumb;
    }

    /**
     * Keyed as "listOrder" in camelCase, unlike the other keys, and stored in mOrder.
     */
    @JSONField(name = "listOrder")
    public int getListOrder() {
        return mOrder;
    }

    @JSONField(name = "listOrder")
    public void setListOrder(int order) {
        mOrder = order;
    }
}
