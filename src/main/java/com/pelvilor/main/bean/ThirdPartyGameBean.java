/*
 * Describes one third-party game entry for display: ids, names, balance, image, list position,
 * layout type and an optional tree of sub-types. fastjson binds each property through annotations
 * on both accessors. The image layout arrives as the integer imgType and stays an int, and
 * ViewType.getTypeByValue turns it into an enum when a caller needs one.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ThirdPartyGameBean {

    private String mGameId;
    private String mAgentName;
    private String mGameName;
    private double mBalance;
    private String mThumb;
    private int mOrder;
    private String mKey;
    private int mViewType;
    /**
     * Holds nested ThirdPartyTypeBean entries. It stays null when the JSON has no subTypeList key,
     * so callers must check it before iterating.
     */
    private ThirdPartyTypeBean[] mSubTypeList;

    @JSONField(name = "gameId")
    public String getGameID() {
        return mGameId;
    }

    @JSONField(name = "gameId")
    public void setGameID(String id) {
        mGameId = id;
    }

    @JSONField(name = "agentName")
    public String getAgentName() {
        return mAgentName;
    }

    @JSONField(name = "agentName")
    public void setAgentName(String agentName) {
        mAgentName = agentName;
    }

    @JSONField(name = "gameName")
    public String getGameName() {
        return mGameName;
    }

    @JSONField(name = "gameName")
    public void setGameName(String gameName) {
        mGameName = gameName;
    }

    @JSONField(name = "imgType")
    public int getViewType() {
        return mViewType;
    }

    @JSONField(name = "imgType")
    public void setViewType(int type) {
        mViewType = type;
    }

    @JSONField(name = "balance")
    public double getBalance() {
        return mBalance;
    }

    @JSONField(name = "balance")
    public void setBalance(double balance) {
        mBalance = balance;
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
     * Shares mGameName with the gameName accessors, so the keys gameName and localizeName
     * overwrite each other during parsing and whichever is applied later wins. getName and
     * getGameName therefore always return the same value.
     */
    @JSONField(name = "localizeName")
    public String getName() {
        return mGameName;
    }

    @JSONField(name = "localizeName")
    public void setName(String name) {
        mGameName = name;
    }

    @JSONField(name = "subTypeList")
    public ThirdPartyTypeBean[] getSubTypeList() {
        return mSubTypeList;
    }

    @JSONField(name = "subTypeList")
    public void setSubTypeList(ThirdPartyTypeBean[] list) {
        mSubTypeList = list;
    }

    public enum ViewType {
        NONE(-1),
        ICON(0),
        BANNER(1),
        FULL_ICON(2);

        private final int value;


        ViewType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans every constant in turn and returns NONE when nothing matches. For example, 1 gives
         * BANNER and 7 gives NONE, so -1 and any unknown value both end up as NONE.
         */
        public static ViewType getTypeByValue(int value) {
            for (ViewType one : ViewType.values())
                if (one.getValue() == value) return one;
            return NONE;
        }
    }
}
