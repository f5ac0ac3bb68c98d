/*
 * Holds two strings mapped to the JSON keys thumb and href. Each getter and setter pair carries
 * the same fastjson key, so reading and writing use the same names.
 */
package com.pelvilor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AdBean {

    private String mUrl;
    private String mLink;

    @JSONField(name = "thumb")
    public String getUrl() {
        return mUrl;
    }

    @JSONField(name = "thumb")
    public void setUrl(String url) {
        mUrl = url;
    }

    @JSONField(name = "href")
    public String getLink() {
        return mLink;
    }

    @JSONField(name = "href")
    public void setLink(String link) {
        mLink = link;
    }
}
