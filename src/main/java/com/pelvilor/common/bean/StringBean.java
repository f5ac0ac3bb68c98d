/*
 * Pairs a string key with a checked flag that the constructor sets to false; the flag is a boxed
 * Boolean, so setChecked accepts null.
 */
package com.pelvilor.common.bean;

public class StringBean {
    private String mKey;
    private Boolean mChecked;

    public StringBean(String key) {
        mChecked = false;
        mKey = key;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public Boolean getChecked() {
        return mChecked;
    }

    public void setChecked(Boolean checked) {
        mChecked = checked;
    }
}
