/*
 * Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAImageView: an ImageView that plays an
 * SVGADrawable. The stand-in renderer shows nothing: a started animation ends on the next frame
 * and tells its callback onFinished.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private SVGACallback mCallback;
    private boolean mAnimating;
    private final Runnable mFinish = () -> {
        mAnimating = false;
        if (mCallback != null) {
            mCallback.onFinished();
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    public boolean isAnimating() {
        return mAnimating;
    }

    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        removeCallbacks(mFinish);
        mAnimating = true;
        // The finish is posted at once here, so onStep and onRepeat never arrive; SVGAPlayer steps
        // through the drawable's frames, calling onStep for each and onRepeat between loops.
        post(mFinish);
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    public void stopAnimation(boolean clear) {
        removeCallbacks(mFinish);
        mAnimating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }
}
