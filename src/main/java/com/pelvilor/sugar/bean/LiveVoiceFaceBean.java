/*
 * Pairs an int index with an int image resource value. The only constructor sets both, and the
 * setters can change them later; the class does nothing else with them.
 */
package com.pelvilor.sugar.bean;

public class LiveVoiceFaceBean {
    private int mIndex;
    private int mImageRes;

    public LiveVoiceFaceBean(int index, int imageRes)
    {
        mIndex = index;
        mImageRes = imageRes;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public int getImageRes() {
        return mImageRes;
    }

    public void setImageRes(int imageRes) {
        this.mImageRes = imageRes;
    }
}
