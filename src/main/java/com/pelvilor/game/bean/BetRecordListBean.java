/*
 * Holds one bet record that fastjson fills from short JSON keys, plus a list of child
 * BetRecordBean items that callers add to. Cost and amount are stored exactly as received. getCost
 * and getAmount divide them by 100, while getOriginalCost and getOriginalAmount return the raw
 * values. The JSON keys "b" and "w" are bound to the raw getters and to the setters, so parsing
 * and writing under those keys keep the unscaled numbers. getTheSameContentItem and addItem work
 * on the same list: a caller can look for an item with equal content and add one when none is
 * found.
 */
package com.pelvilor.game.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelvilor.common.bean.BetRecordBean;

import java.util.ArrayList;
import java.util.List;

public class BetRecordListBean {

    private int mID;
    private int mGameID;
    private String mName;
    private String mIssue;
    private String mContent;
    private double mCost;
    private double mAmount;
    private String mStream;
    private String mPlayerUID;
    private String mPlayerName;
    /**
     * Boxed Long rather than long, so it stays null when the "t" key is missing from the JSON.
     */
    private Long mTime;
    private int mState;
    /**
     * Final and created here, so it is never null, and getList always hands out this same live
     * list; anything added through it changes this bean.
     */
    private final List<BetRecordBean> mList = new ArrayList<>();

    @JSONField(name = "id")
    public int getID() {
        return mID;
    }

    @JSONField(name = "id")
    public void setID(int id) {
        mID = id;
    }

    @JSONField(name = "game_id")
    public int getGameID() {
        return mGameID;
    }
    @JSONField(name = "game_id")
    public void setGameID(int gameID) {
        mGameID = gameID;
    }
    @JSONField(name = "name")
    public String getName() {
        return mName;
    }
    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }
    @JSONField(name = "issue")
    public String getIssue() {
        return mIssue;
    }
    @JSONField(name = "issue")
    public void setIssue(String issue) {
        mIssue = issue;
    }
    @JSONField(name = "g")
    public String getContent() {
        return mContent;
    }
    @JSONField(name = "g")
    public void setContent(String content) {
        mContent = content;
    }
    @JSONField(name = "t")
    public Long getTime() {
        return mTime;
    }
    @JSONField(name = "t")
    public void setTime(Long time) {
        mTime = time;
    }
    @JSONField(name = "b")
    public double getOriginalCost() {
        return mCost;
    }
    public double getCost() {
        // Double division, so no truncation: a raw "b" of 1250 gives 12.5.
        return mCost / 100;
    }
    @JSONField(name = "b")
    public void setCost(double cost) {
        mCost = cost;
    }
    public double getAmount() {
        return mAmount/100;
    }
    @JSONField(name = "w")
    public double getOriginalAmount() {
        return mAmount;
    }
    @JSONField(name = "w")
    public void setAmount(double amount) {
        mAmount = amount;
    }
    @JSONField(name = "si")
    public String getStream() {
        return mStream;
    }
    @JSONField(name = "si")
    public void setStream(String stream) {
        mStream = stream;
    }
    @JSONField(name = "i")
    public String getPlayerUID() {
        return mPlayerUID;
    }
    @JSONField(name = "i")
    public void setPlayerUID(String playerUID) {
        mPlayerUID = playerUID;
    }
    @JSONField(name = "n")
    public String getPlayerName() {
        return mPlayerName;
    }
    @JSONField(name = "n")
    public void setPlayerName(String playerName) {
        mPlayerName = playerName;
    }

    public List<BetRecordBean> getList() {
        return mList;
    }
    /**
     * Linear scan that returns the first item whose content equals the argument, or null when
     * nothing matches. It calls equals on each item's content, so an item holding null content
     * throws NullPointerException when it is reached.
     */
    public BetRecordBean getTheSameContentItem(String content) {
        if (mList != null) {
            for (BetRecordBean bean : mList) {
                if (bean.getContent().equals(content)) {
                    return bean;
                }
            }
        }
        return null;
    }
    /**
     * Appends without checking for equal content; getTheSameContentItem is the lookup for that.
     */
    public void addItem(BetRecordBean bean) {
        if (mList != null) {
            mList.add(bean);
        }
    }

    @JSONField(name = "state")
    public int getState() {
        return mState;
    }

    @JSONField(name = "state")
    public void setState(int state) {
        mState = state;
    }
}
