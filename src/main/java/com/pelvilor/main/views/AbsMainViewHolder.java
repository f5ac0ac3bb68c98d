package com.pelvilor.main.views;

import android.content.Context;
import android.view.ViewGroup;

import com.pelvilor.common.views.AbsViewHolder;

/**
 * A page of the main screen; the screen tells it whether it is the one shown.
 */
public abstract class AbsMainViewHolder extends AbsViewHolder {

    private boolean mShowed;

    public AbsMainViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    public void setShowed(boolean showed) {
        mShowed = showed;
    }

    public boolean isShowed() {
        return mShowed;
    }
}
