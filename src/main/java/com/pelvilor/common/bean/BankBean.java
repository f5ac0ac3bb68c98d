/*
 * Holds an id, code, name and icon mapped from JSON. Each getter and setter pair shares one
 * fastjson key, which here matches the Java name.
 */
package com.pelvilor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class BankBean {

    /**
     * Primitive int, so it reads 0 when the id key was never set.
     */
    private int mID;
    private String mCode;
    private String mName;
    /**
     * Passed through as the raw string from the icon key; nothing here checks it.
     */
    private String mIcon;

    @JSONField(name = "id")
    public int getID() {
        return mID;
    }

    @JSONField(name = "id")
    public void setID(int ID) {
        mID = ID;
    }

    @JSONField(name = "code")
    public String getCode() {
        return mCode;
    }

    @JSONField(name = "code")
    public void setCode(String code) {
        mCode = code;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    @JSONField(name = "icon")
    public String getIcon() {
        return mIcon;
    }

    @JSONField(name = "icon")
    public void setIcon(String icon) {
        mIcon = icon;
    }
}
