/*
 * Holds four values read from JSON. Here the fastjson keys sit on the private fields rather than
 * on the accessors. The keys are im_note, gift_val, im_id and card_desc, and the accessors read
 * and write those fields directly.
 */
package com.pelvilor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class LiveReadyCardInfo {
    /**
     * Key in snake_case; the Java field uses camelCase.
     */
    @JSONField(name = "im_note")
    private String imNote;

    /**
     * Stored as given, with no scaling, unlike the money readers elsewhere.
     */
    @JSONField(name = "gift_val")
    private double giftVal;

    /**
     * Primitive int, so it reads 0 when the key never arrives.
     */
    @JSONField(name = "im_id")
    private int imId;

    @JSONField(name = "card_desc")
    private String cardDesc;

    public void setImNote(String note) {
        imNote = note;
    }

    public String getImNote() {
        return imNote;
    }

    public void setGiftVal(double val) {
        giftVal = val;
    }

    public double getGiftVal() {
        return giftVal;
    }

    public void setImId(int id) {
        imId = id;
    }

    public int getImId() {
        return imId;
    }

    public void setCardDesc(String desc) {
        cardDesc = desc;
    }

    public String getCardDesc() {
        return cardDesc;
    }
}
