/*
 * Lifts the cover view by a quarter of the screen width, slides it right by a full width, waits,
 * then hands on to the next link. Each step is started from the previous one's end listener, so
 * start only launches the first animator, and all three are registered so cancel reaches whichever
 * is running.
 */
package com.pelvilor.game.views.shaiBao.chain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import cn.qqtheme.framework.util.ScreenUtils;

import com.pelvilor.common.CommonAppContext;
import com.pelvilor.game.R;

public class DiceCupOpenAnimator extends AnimatorChain {

    private final int WAIT_INTERVAL = 1500;
    private Animator mAnimator;

    public DiceCupOpenAnimator(View root) {
        super(root);
    }

    @Override
    public void create(View root) {
        View cover = root.findViewById(R.id.cover);
        Context context = CommonAppContext.getInstance().getAppContext();
        // The lift is relative to screen width; for a screen 1080 px wide the cover rises to a
        // translationY of -270.
        ObjectAnimator open = ObjectAnimator.ofFloat(cover, "translationY", 0f, -ScreenUtils.widthPixels(context) / 4);
        ObjectAnimator close = ObjectAnimator.ofFloat(cover, "translationX", 0f, ScreenUtils.widthPixels(context));
        TimeAnimator timer = new TimeAnimator();
        timer.setInterpolator(new AccelerateDecelerateInterpolator());
        timer.setDuration(WAIT_INTERVAL);
        open.setDuration(500);
        open.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                close.start();
            }
        });
        close.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                timer.start();
            }
        });
        // The listener ends the wait itself: once more than WAIT_INTERVAL (1500 ms) has passed
        // since the timer started, it cancels the timer and calls runNext, so the next link begins
        // about 1.5 s after the slide ends.
        timer.setTimeListener((animation, totalTime, deltaTime) -> {
            if (totalTime > WAIT_INTERVAL) {
                timer.cancel();
                runNext();
            }
        });
        registerAnimator(open);
        registerAnimator(close);
        registerAnimator(timer);
        mAnimator = open;
    }

    @Override
    public void start() {
        if (null != mAnimator) {
            mAnimator.start();
        }

    }
}
