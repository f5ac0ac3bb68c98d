/*
 * Stand-in for Tencent's live SDK com.tencent.rtmp.ui.TXCloudVideoView: the view a player renders
 * into. The stand-in players draw nothing, so it is a plain frame holding an empty child view.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    private final View mVideoView;
    private boolean mClearLastFrame;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new View(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The surface the picture is drawn on. */
    public View getVideoView() {
        return mVideoView;
    }

    /** Whether a stop blanks the view instead of keeping the last frame. */
    public void clearLastFrame(boolean clear) {
        mClearLastFrame = clear;
    }
}
