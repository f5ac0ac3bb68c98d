/*
 * Holds one item record mapped from JSON through fastjson annotations on its accessors. Each
 * getter and setter pair shares a key, and several keys differ from the Java names: nums feeds
 * count, icon feeds thumb. Numeric fields are primitives, so any key that is never set leaves 0 or
 * false.
 */
package com.pelvilor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class BackpackItemBean {

    private int mID;
    /**
     * Kept separately from mID, which comes from the id key; the two need not match.
     */
    private int mItemID;
    private int mCount;
    private int mItemType;
    private String mThumb;
    private String mName;
    /**
     * Defaults to false until set.
     */
    private boolean mCanUse;

    @JSONField(name = "id")
    public int getID() {
        return mID;
    }

    @JSONField(name = "id")
    public void setID(int ID) {
        mID = ID;
    }

    @JSONField(name = "item_id")
    public int getItemID() {
        return mItemID;
    }

    @JSONField(name = "item_id")
    public void setItemID(int itemID) {
        mItemID = itemID;
    }

    @JSONField(name = "nums")
    public int getCount() {
        return mCount;
    }

    @JSONField(name = "nums")
    public void setCount(int count) {
        mCount = count;
    }

    @JSONField(name = "item_type")
    public int getItemType() {
        return mItemType;
    }

    @JSONField(name = "item_type")
    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    @JSONField(name = "icon")
    public String getThumb() {
        return mThumb;
    }

    @JSONField(name = "icon")
    public void setThumb(String thumb) {
        mThumb = thumb;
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
     * The getter is named getCanUse rather than isCanUse, but the annotation still binds it to
     * can_use.
     */
    @JSONField(name = "can_use")
    public boolean getCanUse() {
        return mCanUse;
    }

    @JSONField(name = "can_use")
    public void setCanUse(boolean canUse) {
        mCanUse = canUse;
    }
}
