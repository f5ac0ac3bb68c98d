/*
 * Draws the list's items into an offscreen layer opened in onDraw, then in onDrawOver masks that
 * layer's top strip with a gradient and closes it. The two calls pair up in each frame, and mLayer
 * carries the save count from one to the other.
 */
package com.pelvilor.sugar.custom;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.pelvilor.common.utils.DpUtil;

/**
 * Fades the top edge of a list out, so lines scrolling up dissolve instead of being cut off.
 */
public class TopGradual extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight = DpUtil.dp2px(30);
    private int mLayer;

    public TopGradual() {
        // DST_IN keeps what is already drawn only as far as the gradient's alpha goes: fully
        // transparent at the top, fully opaque 30dp down and below.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mPaint.setShader(new LinearGradient(0, 0, 0, mHeight, 0x00000000, 0xFF000000, Shader.TileMode.CLAMP));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        mLayer = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), null);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        c.drawRect(0, 0, parent.getWidth(), mHeight, mPaint);
        // Restoring to the saved count composites the masked layer back onto the list's canvas.
        c.restoreToCount(mLayer);
    }
}
