/*
 * Holds one received-gift broadcast as fastjson reads it, plus drawing data for a drawn gift. Most
 * fields map by name, while giftId, giftCount, giftName and giftIcon take lower-case JSON keys.
 * The drawn points are kept out of JSON in both directions, so code that builds or reads a drawn
 * gift must set them with setPointList. drawWidth and drawHeight still travel as ordinary JSON
 * numbers.
 */
package com.pelvilor.sugar.bean;

import android.graphics.PointF;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A gift given in the room, as the room's server broadcasts it: who gave it, which gift how many
 * times, its animation, and the anchor's votes after it. A drawn gift (type 3) also carries the
 * points drawn and the pad's size.
 */
public class LiveReceiveGiftBean {

    private String uid;
    private String avatar;
    private String userNiceName;
    private int level;
    /**
     * The gift is named by "giftid", so the key differs from the field name.
     */
    @JSONField(name = "giftid")
    private String giftId;
    private int type;
    private int mark;
    @JSONField(name = "giftcount")
    private int giftCount;
    @JSONField(name = "giftname")
    private String giftName;
    @JSONField(name = "gifticon")
    private String giftIcon;
    private String swf;
    private int swftype;
    private float swftime;
    /**
     * The anchor's new vote total arrives as a string and is kept that way.
     */
    private String votes;
    /**
     * Excluded from reading and from writing, so parsing a broadcast leaves this null.
     */
    @JSONField(serialize = false, deserialize = false)
    private List<PointF> pointList;
    /**
     * Kept with the points so they can be related to the pad they were drawn on; both stay 0 when
     * their keys are missing.
     */
    private float drawWidth;
    private float drawHeight;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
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

    public String getSwf() {
        return swf;
    }

    public void setSwf(String swf) {
        this.swf = swf;
    }

    public int getSwftype() {
        return swftype;
    }

    public void setSwftype(int swftype) {
        this.swftype = swftype;
    }

    public float getSwftime() {
        return swftime;
    }

    public void setSwftime(float swftime) {
        this.swftime = swftime;
    }

    public String getVotes() {
        return votes;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }

    /**
     * Repeated on the getter and setter so fastjson also skips the property when it works through
     * accessors.
     */
    @JSONField(serialize = false, deserialize = false)
    public List<PointF> getPointList() {
        return pointList;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setPointList(List<PointF> pointList) {
        this.pointList = pointList;
    }

    public float getDrawWidth() {
        return drawWidth;
    }

    public void setDrawWidth(float drawWidth) {
        this.drawWidth = drawWidth;
    }

    public float getDrawHeight() {
        return drawHeight;
    }

    public void setDrawHeight(float drawHeight) {
        this.drawHeight = drawHeight;
    }
}
