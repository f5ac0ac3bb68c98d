package com.pelvilor.sugar.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.live.R;

/**
 * The bottom bar of a room (audience, voice room audience): its buttons click through onClick,
 * and the red point shows the unread message count where the bar has one.
 */
public abstract class AbsLiveViewHolder extends AbsViewHolder implements View.OnClickListener {

    private TextView mRedPoint;

    public AbsLiveViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void init() {
        mRedPoint = (TextView) findViewById(R.id.red_point);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * "0" or nothing hides the red point.
     */
    public void setUnReadCount(String unReadCount) {
        if (mRedPoint == null) {
            return;
        }
        if (TextUtils.isEmpty(unReadCount) || "0".equals(unReadCount)) {
            mRedPoint.setVisibility(View.INVISIBLE);
        } else {
            mRedPoint.setText(unReadCount);
            mRedPoint.setVisibility(View.VISIBLE);
        }
    }
}
