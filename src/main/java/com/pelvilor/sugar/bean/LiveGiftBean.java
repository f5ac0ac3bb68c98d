/*
 * Holds one gift-list entry as fastjson reads it, plus a checked flag for the list. Only giftName
 * and icon have JSON keys that differ from their field names.
 */
package com.pelvilor.sugar.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A gift of the room's gift list: its price in coins (diamonds), its picture and animation
 * (swftype 0 GIF, 1 SVGA; empty swf for a plain gift), and type 3 for a gift drawn on the pad.
 */
public class LiveGiftBean {

    private String id;
    /**
     * Type 3 marks a drawn gift; other values are kept as given.
     */
    private int type;
    private int mark;
    @JSONField(name = "giftname")
    private String giftName;
    /**
     * The price is kept as a string, so any sum or comparison must parse it first.
     */
    private String needcoin;
    @JSONField(name = "gifticon")
    private String icon;
    private String swf;
    private int swftype;
    private float swftime;
    /**
     * Both the field and the getter carry serialize = false, so the flag is left out when the bean
     * is written as JSON.
     */
    @JSONField(serialize = false)
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getNeedcoin() {
        return needcoin;
    }

    public void setNeedcoin(String needcoin) {
        this.needcoin = needcoin;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSwf() {
        return swf;
    }

    public void setSwf(String swf) {
        this.swf = swf;
    }

    public int getSwftype() {
        return swftype;
    }

    public void setSwftype(int swftype) {
        this.swftype = swftype;
    }

    public float getSwftime() {
        return swftime;
    }

    public void setSwftime(float swftime) {
        this.swftime = swftime;
    }

    @JSONField(serialize = false)
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
