/*
 * Shows one enter-room banner at a time. enterRoom queues the bean and starts showNext only when
 * nothing is showing, and each banner's end calls showNext again until the queue is empty. A slide
 * animator chains into a fade animator, and mAnimator holds whichever one is running so cancelAnim
 * can stop it.
 */
package com.pelvilor.sugar.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.common.bean.LiveChatBean;
import com.pelvilor.sugar.bean.LiveEnterRoomBean;
import com.pelvilor.live.R;

import java.util.LinkedList;

/**
 * The banner of a user entering the room ("name entered the room"): it slides in from the right,
 * stays a moment and fades; users who enter meanwhile wait their turn.
 */
public class LiveEnterRoomAnimPresenter {

    private final TextView mBanner;
    private final LinkedList<LiveEnterRoomBean> mQueue = new LinkedList<>();
    private ObjectAnimator mAnimator;
    /**
     * True from the moment a banner starts until showNext finds the queue empty or cancelAnim
     * runs; it stops a second enterRoom call from starting a parallel banner.
     */
    private boolean mShowing;

    public LiveEnterRoomAnimPresenter(Context context, View contentView) {
        mBanner = contentView.findViewById(R.id.enter_room_text);
    }

    public void enterRoom(LiveEnterRoomBean bean) {
        if (mBanner == null || bean == null) {
            return;
        }
        mQueue.add(bean);
        if (!mShowing) {
            showNext();
        }
    }

    private void showNext() {
        // An empty queue ends the chain: the banner is hidden and moved back so the next enterRoom
        // starts from a clean view.
        LiveEnterRoomBean bean = mQueue.poll();
        if (bean == null) {
            mShowing = false;
            resetAnimView();
            return;
        }
        mShowing = true;
        LiveChatBean line = bean.getLiveChatBean();
        mBanner.setText(line.getUserNiceName() + " " + line.getContent());
        mBanner.setAlpha(1f);
        mBanner.setVisibility(View.VISIBLE);
        // Before layout the root width is 0, so a fixed 600 px start is used; on a 1080 px wide
        // root the banner starts 1080 px to the right and slides to 0 in 500 ms.
        float width = mBanner.getRootView().getWidth();
        mAnimator = ObjectAnimator.ofFloat(mBanner, "translationX", width > 0 ? width : 600, 0);
        mAnimator.setDuration(500);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Animator.cancel calls onAnimationCancel before onAnimationEnd, so this flag
                // keeps a cancelled slide from starting the fade and the next banner.
                if (mCancelled) {
                    return;
                }
                mAnimator = ObjectAnimator.ofFloat(mBanner, "alpha", 1f, 0f);
                // After the slide the banner stays 1500 ms, then fades over 400 ms, so each banner
                // takes about 2.4 s before the next one starts.
                mAnimator.setStartDelay(1500);
                mAnimator.setDuration(400);
                mAnimator.addListener(new AnimatorListenerAdapter() {
                    private boolean mCancelled2;

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        mCancelled2 = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!mCancelled2) {
                            showNext();
                        }
                    }
                });
                mAnimator.start();
            }
        });
        mAnimator.start();
    }

    /** Stops the banner and forgets who was waiting. */
    public void cancelAnim() {
        mQueue.clear();
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mShowing = false;
    }

    public void resetAnimView() {
        if (mBanner != null) {
            mBanner.setVisibility(View.INVISIBLE);
            mBanner.setTranslationX(0);
            mBanner.setAlpha(1f);
        }
    }

    public void release() {
        cancelAnim();
    }
}
