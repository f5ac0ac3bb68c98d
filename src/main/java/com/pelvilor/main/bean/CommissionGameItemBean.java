/*
 * Holds one commission level: a name, a minimum and a ratio, all kept as strings and bound to the
 * name, min and ratio keys.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CommissionGameItemBean {
    private String mName;
    private String mMin;
    private String mRatio;

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    @JSONField(name = "min")
    public String getMin() {
        return mMin;
    }

    @JSONField(name = "min")
    public void setMin(String min) {
        mMin = min;
    }

    /**
     * The ratio stays text; nothing here converts it to a number.
     */
    @JSONField(name = "ratio")
    public String getRatio() {
        return mRatio;
    }

    @JSONField(name = "ratio")
    public void setRatio(String ratio) {
        mRatio = ratio;
    }
}
