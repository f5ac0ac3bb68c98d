/*
 * Wraps one text value that fastjson reads from and writes to the str key through the annotated
 * getter and setter.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AnnouncementBean {
    private String mStr;

    @JSONField(name = "str")
    public String getStr() {
        return mStr;
    }

    @JSONField(name = "str")
    public void setStr(String str) {
        this.mStr = str;
    }
}
