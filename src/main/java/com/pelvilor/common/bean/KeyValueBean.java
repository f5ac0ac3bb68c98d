/*
 * Pairs a fixed key and display name with a mutable checked flag.
 */
package com.pelvilor.common.bean;

public class KeyValueBean {
    private final String mName;
    private final String mKey;
    private boolean mChecked;

    /**
     * The parameter order is key first, then name, which is the reverse of the field order;
     * callers must pass them in this order.
     */
    public KeyValueBean(String key, String name) {
        mName = name;
        mKey = key;
    }

    public String getName() {
        return mName;
    }

    public String getKey() {
        return mKey;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
