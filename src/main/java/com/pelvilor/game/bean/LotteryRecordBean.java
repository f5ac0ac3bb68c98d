/*
 * Holds one draw record: "recipeId" maps to the title and "dice" to an array of result numbers.
 * extraData has no annotation, so it uses the default property name.
 */
package com.pelvilor.game.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class LotteryRecordBean {


    private String mTitle;
    /**
     * Boxed Integer elements, so single entries can be null. The setter stores the array reference
     * without copying it.
     */
    private Integer[] mResult;
    private String mExtraData;

    @JSONField(name = "dice")
    public Integer[] getResult() {
        return mResult;
    }
    @JSONField(name = "dice")
    public void setResult(Integer[] result) {
        mResult = result;
    }

    @JSONField(name = "recipeId")
    public String getTitle() {
        return mTitle;
    }

    @JSONField(name = "recipeId")
    public void setTitle(String title) {
        mTitle = title;
    }

    public String getExtraData() {
        return mExtraData;
    }

    public void setExtraData(String extraData) {
        mExtraData = extraData;
    }

}
