/*
 * A JSON-bound data record; each getter and setter pair carries the same annotation key, so
 * reading and writing use one name even where the property name differs.
 */
package com.pelvilor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class MountItemBean {
    private int mId;
    private String mThumb;
    private String mName;
    private String mURL;
    private double mRenew;
    private double mOriginalPrice;
    private int mDay;
    private long mEndTime;
    private int mStatus;
    private String mWords;

    /**
     * The JSON key "id" binds to getID and setID through the annotation, not through the method
     * name.
     */
    @JSONField(name = "id")
    public int getID() {
        return mId;
    }

    @JSONField(name = "id")
    public void setID(int id) {
        mId = id;
    }

    @JSONField(name = "thumb")
    public String getThumb() {
        return mThumb;
    }

    @JSONField(name = "thumb")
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
     * The "swf" key is stored as the URL property; because both accessors carry the key, renaming
     * the Java methods does not change the JSON key.
     */
    @JSONField(name = "swf")
    public String getURL() {
        return mURL;
    }

    @JSONField(name = "swf")
    public void setURL(String URL) {
        mURL = URL;
    }

    /**
     * Prices are held as doubles, so both integer and decimal JSON numbers load; "need_coin" fills
     * the original price and "renew_coin" fills the renewal value below.
     */
    @JSONField(name = "need_coin")
    public double getOriginalPrice() {
        return mOriginalPrice;
    }

    @JSONField(name = "need_coin")
    public void setOriginalPrice(double originalPrice) {
        mOriginalPrice = originalPrice;
    }

    @JSONField(name = "renew_coin")
    public double getRenew() {
        return mRenew;
    }

    @JSONField(name = "renew_coin")
    public void setRenew(double sum) {
        mRenew = sum;
    }

    /**
     * "validity_period" is kept as a whole number in the day property.
     */
    @JSONField(name = "validity_period")
    public int getDay() {
        return mDay;
    }

    @JSONField(name = "validity_period")
    public void setDay(int day) {
        mDay = day;
    }

    @JSONField(name = "end_time")
    public long getEndTime() {
        return mEndTime;
    }

    @JSONField(name = "end_time")
    public void getEndTime(long endTime) {
        mEndTime = endTime;
    }

    @JSONField(name = "status")
    public int getStatus() {
        return mStatus;
    }

    @JSONField(name = "status")
    public void setStatus(int status) {
        mStatus = status;
    }

    @JSONField(name = "words")
    public String getWords() {
        return mWords;
    }

    @JSONField(name = "words")
    public void setWords(String words) {
        mWords = words;
    }
}
