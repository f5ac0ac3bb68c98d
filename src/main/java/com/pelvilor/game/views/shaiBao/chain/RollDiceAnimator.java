/*
 * Shakes the dice cup. The whole root view swings up and right and back, while the view found by
 * R.id.root (cup) tilts by 15 degrees, and all three animators are launched together by start.
 * Only the Y animator has an end listener, so it alone triggers runNext; the other two share its
 * duration and repeat count.
 */
package com.pelvilor.game.views.shaiBao.chain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import cn.qqtheme.framework.util.ScreenUtils;

import com.pelvilor.common.CommonAppContext;
import com.pelvilor.game.R;

public class RollDiceAnimator extends AnimatorChain {

    private ObjectAnimator mStartTranslationYAnimator;
    private ObjectAnimator mStartTranslationXAnimator;
    private ObjectAnimator mStartRotationAnimator;

    public RollDiceAnimator(View root) {
        super(root);
    }

    @Override
    public void create(View root) {
        View cup = root.findViewById(R.id.root);
        // The starting offsets are captured once, at construction, so every run returns the root
        // to where it was then. The peak offsets are absolute values, not added to these.
        float preY = root.getTranslationY();
        float preX = root.getTranslationX();
        mStartTranslationYAnimator = ObjectAnimator.ofFloat(root, "translationY", preY, -ScreenUtils.widthPixels(CommonAppContext.getInstance()) / 3, preY);
        mStartTranslationXAnimator = ObjectAnimator.ofFloat(root, "translationX", preX, ScreenUtils.widthPixels(CommonAppContext.getInstance()) / 3, preX);
        mStartRotationAnimator = ObjectAnimator.ofFloat(cup, "rotation", 0f, 15f, 0f);
        // A repeat count of 2 plays each animator three times, so runNext fires after 3 × 1250 ms
        // = 3750 ms.
        int repeatCount = 2;
        mStartTranslationYAnimator.setRepeatCount(repeatCount);
        mStartTranslationXAnimator.setRepeatCount(repeatCount);
        mStartRotationAnimator.setRepeatCount(repeatCount);
        long delay = 1250;
        mStartTranslationYAnimator.setDuration(delay);
        mStartTranslationXAnimator.setDuration(delay);
        mStartRotationAnimator.setDuration(delay);
        mStartTranslationYAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                runNext();
            }
        });
        registerAnimator(mStartTranslationYAnimator);
        registerAnimator(mStartTranslationXAnimator);
        registerAnimator(mStartRotationAnimator);
    }

    @Override
    public void start() {
        mStartTranslationYAnimator.start();
        mStartTranslationXAnimator.start();
        mStartRotationAnimator.start();
    }
}
