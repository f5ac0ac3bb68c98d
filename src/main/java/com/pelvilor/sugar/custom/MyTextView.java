/*
 * Shows one impression bean as a rounded label whose colours follow the bean's checked flag.
 * setBean must come first: it stores the bean, tags the view with it and paints it. setChecked
 * then only writes the flag into that same bean and repaints, so the bean object itself holds the
 * picked state.
 */
package com.pelvilor.sugar.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.sugar.bean.ImpressBean;

/**
 * An impression's label: its word (with its count once given) on its colour, filled when picked
 * and outlined when not.
 */
public class MyTextView extends TextView {

    private ImpressBean mBean;

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBean(ImpressBean bean) {
        mBean = bean;
        setTag(bean);
        // A count of 0 or less shows the name alone; for example, name "Kind" with nums 3 reads
        // "Kind 3", and with nums 0 reads "Kind".
        setText(bean.getNums() > 0 ? bean.getName() + " " + bean.getNums() : bean.getName());
        refresh();
    }

    /** Picks or unpicks the impression. */
    public void setChecked(boolean checked) {
        if (mBean != null) {
            mBean.setIsChecked(checked ? 1 : 0);
            refresh();
        }
    }

    public boolean isChecked() {
        return mBean != null && mBean.getIsChecked() == 1;
    }

    private void refresh() {
        // An empty colour falls back to grey. refresh reads mBean without a check, so it runs only
        // from setBean or after setChecked's null test.
        int color = TextUtils.isEmpty(mBean.getColour()) ? Color.GRAY : Color.parseColor(mBean.getColour());
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(DpUtil.dp2px(12));
        bg.setStroke(DpUtil.dp2px(1), color);
        bg.setColor(isChecked() ? color : Color.TRANSPARENT);
        setBackground(bg);
        setTextColor(isChecked() ? Color.WHITE : color);
    }
}
