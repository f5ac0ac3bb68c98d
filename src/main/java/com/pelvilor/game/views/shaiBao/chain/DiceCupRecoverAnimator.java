/*
 * Puts the cover back. After a 1500 ms start delay it slides in from one screen width to the right
 * to translationX 0, then drops from a quarter width above to translationY 0, and only then calls
 * runNext. start launches only the first slide; the drop is started from that slide's end
 * listener.
 */
package com.pelvilor.game.views.shaiBao.chain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import cn.qqtheme.framework.util.ScreenUtils;

import com.pelvilor.common.CommonAppContext;
import com.pelvilor.game.R;

public class DiceCupRecoverAnimator extends AnimatorChain {

    private Animator mAnimator;

    public DiceCupRecoverAnimator(View root) {
        super(root);
    }

    @Override
    public void create(View root) {
        View cover = root.findViewById(R.id.cover);
        Context context = CommonAppContext.getInstance().getAppContext();
        ObjectAnimator open = ObjectAnimator.ofFloat(cover, "translationX", ScreenUtils.widthPixels(context), 0f);
        open.setStartDelay(1500);
        // Starts from the same -width/4 offset that DiceCupOpenAnimator leaves the cover at, e.g.
        // -270 for a 1080 px screen.
        ObjectAnimator close = ObjectAnimator.ofFloat(cover, "translationY", -ScreenUtils.widthPixels(context) / 4, 0f);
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
                runNext();
            }
        });
        registerAnimator(close);
        registerAnimator(open);
        mAnimator = open;
    }

    @Override
    public void start() {
        if (null != mAnimator) {
            mAnimator.start();
        }
    }
}
