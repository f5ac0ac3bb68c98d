package com.pelvilor.main.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.pelvilor.main.R;

/**
 * The like heart of a post: shows whether the user likes it, and pops when a like is given.
 */
public class ActiveLikeImage extends AppCompatImageView {

    private static final long ANIM_DURATION = 150;

    public ActiveLikeImage(Context context) {
        this(context, null);
    }

    public ActiveLikeImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLiked(false);
    }

    public void setLiked(boolean liked) {
        setImageResource(liked ? R.mipmap.icon_active_like_1 : R.mipmap.icon_active_like_0);
    }

    /**
     * Grows the heart, then brings it back to its size.
     */
    public void startAnim() {
        animate().cancel();
        animate().scaleX(1.4f).scaleY(1.4f).setDuration(ANIM_DURATION)
                .withEndAction(new ActiveLikeImageShrinkBackRunnable(this))
                .start();
    }

    static void shrinkBack(ActiveLikeImage image) {
        image.animate().scaleX(1f).scaleY(1f).setDuration(ANIM_DURATION).start();
    }
}
