package com.pelvilor.common.views;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A view holder shown as one page among others: it knows whether it is the page on screen and
 * whether it loads its data for the first time.
 */
public abstract class AbsCommonViewHolder extends AbsViewHolder {

    private boolean mFirstLoadData = true;
    private boolean mShowed;

    public AbsCommonViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * True on the first call only.
     */
    protected boolean isFirstLoadData() {
        if (mFirstLoadData) {
            mFirstLoadData = false;
            return true;
        }
        return false;
    }

    public boolean isShowed() {
        return mShowed;
    }

    public void setShowed(boolean showed) {
        mShowed = showed;
    }
}
