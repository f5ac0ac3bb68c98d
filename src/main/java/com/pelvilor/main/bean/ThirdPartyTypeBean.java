/*
 * Describes one node of a game category tree: localized name, image, list order, numeric id, image
 * layout type, key and child nodes. fastjson binds each property through annotations on both
 * accessors. Because subTypeList holds further ThirdPartyTypeBean instances, parsing recurses to
 * whatever depth the JSON has.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ThirdPartyTypeBean {
    private String mName;
    private String mThumb;
    private int mOrder;
    private int mType;
    private int mViewType;
    private String mKey;
    /**
     * Stays null when the JSON omits subTypeList, so a recursive walk must stop on null as well as
     * on an empty array.
     */
    private ThirdPartyTypeBean[] mSubTypeList;

    @JSONField(name = "localizeName")
    public String getName() {
        return mName;
    }

    @JSONField(name = "localizeName")
    public void setName(String name) {
        mName = name;
    }

    @JSONField(name = "img")
    public String getThumb() {
        return mThumb;
    }

    @JSONField(name = "img")
    public void setThumb(String thumb) {
        mThumb = thumb;
    }

    @JSONField(name = "listOrder")
    public int getListOrder() {
        return mOrder;
    }

    @JSONField(name = "listOrder")
    public void setListOrder(int order) {
        mOrder = order;
    }

    @JSONField(name = "name")
    public String getKey() {
        return mKey;
    }

    @JSONField(name = "name")
    public void setKey(String key) {
        mKey = key;
    }

    /**
     * The JSON key id is exposed as type, so getType returns the server's id value.
     */
    @JSONField(name = "id")
    public int getType() {
        return mType;
    }

    @JSONField(name = "id")
    public void setType(int type) {
        mType = type;
    }

    @JSONField(name = "subTypeList")
    public ThirdPartyTypeBean[] getSubTypeList() {
        return mSubTypeList;
    }

    @JSONField(name = "subTypeList")
    public void setSubTypeList(ThirdPartyTypeBean[] list) {
        mSubTypeList = list;
    }

    @JSONField(name = "imgType")
    public int getViewType() {
        return mViewType;
    }

    @JSONField(name = "imgType")
    public void setViewType(int type) {
        mViewType = type;
    }
}
