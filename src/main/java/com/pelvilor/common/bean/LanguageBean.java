/*
 * Holds a country, variant and name mapped from JSON through fastjson keys of the same names. It
 * also holds a local checked flag.
 */
package com.pelvilor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class LanguageBean {
    private String mCountry;
    private String mVariant;
    private String mName;
    /**
     * Has no JSON key annotation, so it is set only through setChecked and starts as false.
     */
    private boolean mChecked;

    @JSONField(name = "country")
    public String getCountry() {
        return mCountry;
    }

    @JSONField(name = "country")
    public void setCountry(String country) {
        mCountry = country;
    }

    @JSONField(name = "variant")
    public String getVariant() {
        return mVariant;
    }

    @JSONField(name = "variant")
    public void setVariant(String variant) {
        mVariant = variant;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    /**
     * Unannotated boolean accessor for the local selection state.
     */
    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
