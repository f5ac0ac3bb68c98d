/*
 * Holds display data for one promotional card: a background image, a title, content text and a
 * link, each with its own color string, plus a link background, a tag, an icon position and a QR
 * code URL. Every property except the QR code URL is bound to a JSON key by @JSONField on both its
 * getter and its setter. All values stay strings, and the bean does no parsing of colors or
 * positions.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class BeanExpress {
    private String mQRCodeURL;
    private String mBackground;
    private String mTitle;
    private String mTitleColor;
    private String mContent;
    private String mContentColor;
    private String mLink;
    private String mLinkColor;
    private String mLinkBackground;
    private String mTag;
    private String mIconPosition;

    /**
     * Not annotated with a JSON key, unlike every other property here; the value is set and read
     * only through this setter and getQrcodeURL.
     */
    public void setQRCodeURL(String url) {
        mQRCodeURL = url;
    }

    public String getQrcodeURL() {
        return mQRCodeURL;
    }

    /**
     * The background comes from the image key, not from a key named background.
     */
    @JSONField(name = "image")
    public void setBackground(String background) {
        mBackground = background;
    }

    @JSONField(name = "image")
    public String getBackground() {
        return mBackground;
    }

    @JSONField(name = "title")
    public void setTitle(String title) {
        mTitle = title;
    }

    @JSONField(name = "title")
    public String getTitle() {
        return mTitle;
    }

    @JSONField(name = "title_color")
    public void setTitleColor(String color) {
        mTitleColor = color;
    }

    @JSONField(name = "title_color")
    public String getTitleColor() {
        return mTitleColor;
    }

    @JSONField(name = "content")
    public void setContent(String content) {
        mContent = content;
    }

    @JSONField(name = "content")
    public String getContent() {
        return mContent;
    }

    @JSONField(name = "content_color")
    public void setContentColor(String color) {
        mContentColor = color;
    }

    @JSONField(name = "content_color")
    public String getContentColor() {
        return mContentColor;
    }

    @JSONField(name = "link")
    public void setLink(String link) {
        mLink = link;
    }

    @JSONField(name = "link")
    public String getLink() {
        return mLink;
    }

    @JSONField(name = "link_color")
    public void setLinkColor(String color) {
        mLinkColor = color;
    }

    @JSONField(name = "link_color")
    public String getLinkColor() {
        return mLinkColor;
    }

    @JSONField(name = "link_background")
    public void setLinkBackground(String background) {
        mLinkBackground = background;
    }

    @JSONField(name = "link_background")
    public String getLinkBackground() {
        return mLinkBackground;
    }

    @JSONField(name = "tag")
    public void setTag(String tag) {
        mTag = tag;
    }

    @JSONField(name = "tag")
    public String getTag() {
        return mTag;
    }

    /**
     * Kept as a raw string from icon_position; nothing here checks it against a fixed set of
     * values.
     */
    @JSONField(name = "icon_position")
    public void setIconPosition(String iconPosition) {
        mIconPosition = iconPosition;
    }

    @JSONField(name = "icon_position")
    public String getIconPosition() {
        return mIconPosition;
    }

}
