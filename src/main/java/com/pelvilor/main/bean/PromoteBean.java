/*
 * Holds one promotion entry for fastjson, with the JSON keys set on the accessors. The key content
 * is read and written through getStatus and setStatus, which store it in mContent.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class PromoteBean {
    private String mImage;
    private String mTitle;
    private String mContent;
    private String mLink;

    /**
     * The empty constructor lets fastjson create an instance before calling the annotated setters.
     */
    public PromoteBean() {

    }

    @JSONField(name = "image")
    public String getImage() {
        return mImage;
    }

    @JSONField(name = "image")
    public void setImage(String mImage) {
        this.mImage = mImage;
    }

    @JSONField(name = "title")
    public String getTitle() {
        return mTitle;
    }

    @JSONField(name = "title")
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Returns the text stored under the key content; the method name and the key differ, so search
     * for the key content when tracing where it is used.
     */
    @JSONField(name = "content")
    public String getStatus() {
        return mContent;
    }

    @JSONField(name = "content")
    public void setStatus(String mContent) {
        this.mContent = mContent;
    }

    @JSONField(name = "link")
    public String getLink() {
        return mLink;
    }

    @JSONField(name = "link")
    public void setLink(String link) {
        this.mLink = link;
    }
}
