package com.pelvilor.main.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.ScreenDimenUtil;
import com.pelvilor.common.views.AbsCommonViewHolder;
import com.pelvilor.main.R;

/**
 * One tab page of the main screen. MainActivity builds it on the tab's first visit, adds it to the
 * tab's frame, ties it to its lifecycle, marks it shown and calls loadData() on each visit.
 */
public abstract class AbsMainViewHolder extends AbsCommonViewHolder {

    public AbsMainViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Pads the page's title (R.id.title) by the status bar's height when the bar is taller than
     * 19dp, as BaseFragment does; a page without a title keeps its layout.
     */
    protected void setStatusHeight() {
        View title = findViewById(R.id.title);
        int statusBarHeight = ScreenDimenUtil.getInstance().getStatusBarHeight();
        if (title != null && statusBarHeight > DpUtil.dp2px(19)) {
            title.setPadding(0, statusBarHeight, 0, 0);
        }
    }
}
