/*
 * Carries one entry's index, URL, name, ping flag and average time string, each bound to a JSON
 * key by annotations on its accessors.
 */
package com.pelvilor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class PingBean {
    private int mIndex;
    private String mURL;
    private String mName;
    private boolean mPing;
    private String mAvgTime;

    @JSONField(name = "index")
    public void setIndex(int index) {
        mIndex = index;
    }

    @JSONField(name = "index")
    public int getIndex() {
        return mIndex;
    }

    @JSONField(name = "url")
    public void setURL(String url) {
        mURL = url;
    }

    @JSONField(name = "url")
    public String getURL() {
        return mURL;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "ping")
    public void setPing(boolean ping) {
        mPing = ping;
    }

    /**
     * Named getPing rather than isPing; the annotation still ties it to the "ping" key.
     */
    @JSONField(name = "ping")
    public boolean getPing() {
        return mPing;
    }

    /**
     * The average time stays text, so any numeric use needs parsing by the caller.
     */
    @JSONField(name = "avg_time")
    public void setAvgTime(String avgTime) {
        mAvgTime = avgTime;
    }

    @JSONField(name = "avg_time")
    public String getAvgTime() {
        return mAvgTime;
    }
}
