/*
 * Each play adds a new LiveLightView at the parent's bottom right, animates it up, sideways and
 * out of sight together, then removes it; mRunning keeps the running sets so release can stop
 * them.
 */
package com.pelvilor.sugar.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.custom.LiveLightView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The room's light: each play() lets one heart of a random colour rise from the bottom right of
 * the room and fade out.
 */
public class LiveLightAnimPresenter {

    private static final int[] HEARTS = {R.drawable.live_heart_1, R.drawable.live_heart_2, R.drawable.live_heart_3,
            R.drawable.live_heart_4, R.drawable.live_heart_5, R.drawable.live_heart_6};

    private final Context mContext;
    private final ViewGroup mParent;
    private final Random mRandom = new Random();
    private final List<AnimatorSet> mRunning = new ArrayList<>();

    public LiveLightAnimPresenter(Context context, ViewGroup parent) {
        mContext = context;
        mParent = parent;
    }

    public void play() {
        if (mParent == null) {
            return;
        }
        LiveLightView heart = new LiveLightView(mContext);
        // Picks one of the six heart drawables with equal chance.
        heart.setImageResource(HEARTS[mRandom.nextInt(HEARTS.length)]);
        int size = DpUtil.dp2px(30);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.RIGHT;
        params.rightMargin = DpUtil.dp2px(40);
        // The bottom margin adds LiveLightView.sOffsetY to 60 dp, so every heart starts from the
        // same raised point.
        params.bottomMargin = DpUtil.dp2px(60) + LiveLightView.sOffsetY;
        mParent.addView(heart, params);
        float rise = -DpUtil.dp2px(250);
        AnimatorSet set = new AnimatorSet();
        // In 2000 ms the heart rises 250 dp, drifts sideways by up to 30 dp either way because
        // nextFloat minus 0.5 lies between -0.5 and 0.5, and fades to transparent.
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "translationY", 0, rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0, (mRandom.nextFloat() - 0.5f) * DpUtil.dp2px(60)),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        set.setDuration(2000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mRunning.remove(set);
                mParent.removeView(heart);
            }
        });
        mRunning.add(set);
        set.start();
    }

    public void release() {
        // Iterates a copy because cancel runs each end listener, which removes the set from
        // mRunning and the heart from the parent while the loop is still going.
        for (AnimatorSet set : new ArrayList<>(mRunning)) {
            set.cancel();
        }
        mRunning.clear();
    }
}
