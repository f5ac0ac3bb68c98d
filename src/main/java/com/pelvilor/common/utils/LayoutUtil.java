package com.pelvilor.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.pelvilor.common.R;

public class LayoutUtil {

    /**
     * Puts root in a frame together with a loading view (id R.id.loading, centred, hidden at
     * first) that can be shown over it while data loads; gives the frame.
     */
    public static View wrapViews(Context context, View root) {
        FrameLayout frame = new FrameLayout(context);
        ViewGroup.LayoutParams rootParams = root.getLayoutParams();
        frame.addView(root, rootParams != null ? rootParams : new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar loading = new ProgressBar(context);
        loading.setId(R.id.loading);
        loading.setVisibility(View.GONE);
        frame.addView(loading, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }
}
