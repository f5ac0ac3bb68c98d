package com.pelvilor.main.views;

import android.content.Context;
import android.view.ViewGroup;

import com.pelvilor.common.views.AbsCommonViewHolder;

/**
 * One tab page of the main screen. MainActivity builds it on the tab's first visit, adds it to the
 * tab's frame, ties it to its lifecycle, marks it shown and calls loadData() on each visit.
 */
public abstract class AbsMainViewHolder extends AbsCommonViewHolder {

    public AbsMainViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }
}
