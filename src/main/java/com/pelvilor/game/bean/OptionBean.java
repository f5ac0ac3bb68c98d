/*
 * Describes one selectable option: group, rate, content, view type, checked state and a
 * toggle-disable flag, all bound to JSON keys. winShow and nameResString carry no annotations and
 * use default property names.
 */
package com.pelvilor.game.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class OptionBean {

    private int mGroup;
    private double mRate;
    /**
     * A public Object field, separate from mContent; getContent() returns mContent and never reads
     * this field.
     */
    public Object getContent;
    private boolean mChecked;
    /**
     * No annotation on the accessors, so fastjson uses the default property name derived from
     * getWinShow.
     */
    private boolean mWinShow;
    private String mContent;
    private int mType;
    /**
     * Bound to "disable_toggle"; primitive, so it is false when the key is absent.
     */
    private boolean mDisableToggle;
    private String mNameResString;

    @JSONField(name = "group")
    public int getGroup() {
        return mGroup;
    }

    @JSONField(name = "group")
    public void setGroup(int mGroup) {
        this.mGroup = mGroup;
    }

    public String getNameResString() {
        return mNameResString;
    }

    public void setNameResString(String nameResString) {
        this.mNameResString = nameResString;
    }

    @JSONField(name = "option_view_type")
    public int getType() {
        return mType;
    }
    @JSONField(name = "option_view_type")
    public void setType(int mType) {
        this.mType = mType;
    }

    @JSONField(name = "rate")
    public double getRate() {
        return mRate;
    }

    @JSONField(name = "rate")
    public void setRate(double mRate) {
        this.mRate = mRate;
    }

    @JSONField(name = "checked")
    public boolean getChecked() {
        return mChecked;
    }
    @JSONField(name = "checked")
    public void setChecked(boolean mChecked) {
        this.mChecked = mChecked;
    }

    public boolean getWinShow() {
        return mWinShow;
    }

    public void setWinShow(boolean winShow) {
        this.mWinShow = winShow;
    }

    @JSONField(name = "content")
    public String getContent() {
        return mContent;
    }

    @JSONField(name = "content")
    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    @JSONField(name = "disable_toggle")
    public boolean getDisableToggle() {
        return mDisableToggle;
    }

    @JSONField(name = "disable_toggle")
    public void setDisableToggle(boolean mDisableToggle) {
        this.mDisableToggle = mDisableToggle;
    }
}
