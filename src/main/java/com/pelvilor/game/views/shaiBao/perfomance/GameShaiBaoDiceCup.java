/*
 * Shows a dice cup animation and the three dice faces of a round. init links a roll animator to a
 * cup-open animator, so starting the first one plays both in order. The last animator's finish
 * hides this view and calls the callback stored by run. run resets the cover and the cup, starts
 * the chain and sets each die image from its point. The view stays hidden until animationStart
 * makes it visible.
 */
package com.pelvilor.game.views.shaiBao.perfomance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvilor.common.callback.Callback;
import com.pelvilor.common.utils.L;
import com.pelvilor.game.R;
import com.pelvilor.game.views.shaiBao.chain.AnimatorChain;
import com.pelvilor.game.views.shaiBao.chain.DiceCupOpenAnimator;
import com.pelvilor.game.views.shaiBao.chain.RollDiceAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * 遊戲骰寶塞子區域
 */
public class GameShaiBaoDiceCup extends FrameLayout {
    protected Context mContext;
    protected View mView;
    /**
     * Set by run and kept until release; animationEnd calls it each time the chain finishes.
     */
    private Callback mAnimationEnd;
    private View mCover;
    private final int[] mImageViewResIds = new int[]{R.id.img1, R.id.img2, R.id.img3};
    /**
     * Indexed by point minus one, so points must be from 1 to 6.
     */
    private final int[] mDicesResIds = new int[]{R.drawable.dice_1, R.drawable.dice_2, R.drawable.dice_3, R.drawable.dice_4, R.drawable.dice_5, R.drawable.dice_6};
    private final List<ImageView> mImageViewList = new ArrayList<>();
    private View mDiceCupView;
    private final List<AnimatorChain> mAnimatorList = new ArrayList<>();

    public GameShaiBaoDiceCup(Context context) {
        super(context);
        this.mContext = context;

        init();
    }

    /**
     * 初始化
     */
    public void init() {
        //初始化UI
        mView = LayoutInflater.from(mContext).inflate(R.layout.game_view_sb_dice_cup, this, true);

        //取得每個元件
        mDiceCupView = mView.findViewById(R.id.root);
        mCover = mView.findViewById(R.id.cover);
        for (int res : mImageViewResIds) {
            mImageViewList.add(mView.findViewById(res));
        }

        createChain(
                new RollDiceAnimator(mView),
                new DiceCupOpenAnimator(mView)
        );
        // The view starts hidden, with the cover and the cup at their rest positions.
        resetAllUI();
        setVisibility(INVISIBLE);
    }


    /**
     * 執行動畫
     */
    public void run(List<Integer> points, Callback callback) {
        // A null or empty list returns before the callback is stored, so that callback is never
        // called.
        if (points == null || points.size() == 0) return;

        mAnimationEnd = callback;
        resetAllUI();

        if (mAnimatorList.size() > 0) {
            // Only the first animator is started; the rest run through the links set in
            // createChain.
            mAnimatorList.stream().findFirst().get().start();
        }
        //顯示點數
        try {
            // Example: points [2, 5, 6] show dice_2, dice_5 and dice_6. A fourth point, or a point
            // outside 1 to 6, throws; the exception is logged and the view is hidden, while the
            // started chain is not cancelled.
            for (int i = 0; i < points.size(); i++) {
                mImageViewList.get(i).setImageResource(mDicesResIds[points.get(i) - 1]);
            }
        } catch (Exception e) {
            L.e(e.toString());
            setVisibility(INVISIBLE);
        }

    }

    private void createChain(AnimatorChain... animatorChain) {
        if (animatorChain == null || animatorChain.length == 0) return;
        int size = animatorChain.length;
        for (int i = 0; i < size; i++) {
            AnimatorChain chain = animatorChain[i];
            // Each animator is linked from its predecessor, so with the two built in init the roll
            // hands over to the cup opening. Only the last animator gets the finish callback that
            // calls animationEnd.
            int next = i - 1;
            if (next >= 0) {
                animatorChain[next].setNext(chain);
            }
            if (i == size - 1) {
                chain.setFinishCallBack(b -> animationEnd());
            }

            mAnimatorList.add(chain);
        }
    }

    /**
     * 動畫開始
     */
    protected void animationStart() {
        setVisibility(VISIBLE);
    }

    /**
     * 動畫結束
     */
    protected void animationEnd() {
        // The view is hidden before the callback runs, and any exception thrown by the callback is
        // logged and goes no further.
        setVisibility(INVISIBLE);
        try {
            if (mAnimationEnd != null) {
                mAnimationEnd.callback();
            }
        } catch (Exception e) {
            L.e(e.toString());
        }
    }


    /**
     * 重置畫面
     */
    public void resetAllUI() {
        // Moves the cover back to its origin, cancels running animators and unrotates the cup, so
        // that each run starts from the same pose.
        mCover.setTranslationX(0);
        mCover.setTranslationY(0);
        for (AnimatorChain chain : mAnimatorList) chain.cancel();
        if (mDiceCupView != null) mDiceCupView.setRotation(0);

    }

    public void release() {
        mAnimationEnd = null;
        if (mAnimatorList != null) {
            for (AnimatorChain chain : mAnimatorList) chain.release();
        }

        // With the list empty, a later run still sets the dice images but starts no animation, so
        // its callback never fires.
        mAnimatorList.clear();
    }

}
