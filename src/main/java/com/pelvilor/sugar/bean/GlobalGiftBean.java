/*
 * Holds one gift broadcast as fastjson reads it, with no logic of its own; each JSONField maps a
 * lower-case wire key onto a camel-case field.
 */
package com.pelvilor.sugar.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A gift shown in every room (Sendplatgift): who gave it to which anchor, in which room.
 */
public class GlobalGiftBean {

    @JSONField(name = "uname")
    private String userName;
    @JSONField(name = "liveuid")
    private String liveUid;
    /**
     * The anchor's name arrives under "livename", so the field name and the key differ.
     */
    @JSONField(name = "livename")
    private String anchorName;
    @JSONField(name = "giftname")
    private String giftName;
    /**
     * The icon is kept as given under "gifticon"; nothing here loads or checks it.
     */
    @JSONField(name = "gifticon")
    private String giftIcon;
    /**
     * Parsed as a number, unlike the string fields; a missing key leaves it at 0.
     */
    @JSONField(name = "giftcount")
    private int giftCount;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLiveUid() {
        return liveUid;
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }
}
