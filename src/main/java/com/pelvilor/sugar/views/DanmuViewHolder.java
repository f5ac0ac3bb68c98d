/*
 * Runs one danmu across the room. show fills the avatar, name and text, puts the view on its lane
 * and animates its translationX in a straight line over DURATION, from the parent's right edge to
 * just past its left edge. When the animation ends, the view is taken off its parent, mIdle turns
 * true and the ActionListener gets onCanNext, so the owner can pass this holder the next danmu.
 * release clears the listener before it cancels, so a released holder asks for nothing.
 */
package com.pelvilor.sugar.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.LiveDanMuBean;

/**
 * One danmu crossing the room from right to left on its lane. It is idle again once across, so
 * the presenter can give it the next danmu.
 */
public class DanmuViewHolder extends AbsViewHolder {

    /**
     * Each crossing takes 8000 ms whatever its length, so a wider danmu covers more pixels per
     * millisecond: the distance is the parent width plus the danmu width.
     */
    private static final int DURATION = 8000;

    private ImageView mAvatar;
    private TextView mName;
    private TextView mContent;
    private ValueAnimator mAnimator;
    /**
     * Starts true so a fresh holder can be picked; it is false from show until the animation ends
     * or release runs.
     */
    private boolean mIdle = true;
    /**
     * Start and end X in pixels, set by show before the animator starts and read on every frame.
     */
    private float mFrom;
    private float mTo;
    private ActionListener mActionListener;

    public DanmuViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_danmu;
    }

    @Override
    public void init() {
        mAvatar = findViewById(R.id.avatar);
        mName = findViewById(R.id.name);
        mContent = findViewById(R.id.content);
        // Created once and reused for every show; the 0..1 fraction is turned into pixels by
        // onInitAnimationUpdate.
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.setDuration(DURATION);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new DanmuViewHolderAnimatorListener(this));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also fires after cancel(), so cancel() frees the holder and still
                // calls onCanNext.
                removeFromParent();
                mIdle = true;
                if (mActionListener != null) {
                    mActionListener.onCanNext(DanmuViewHolder.this);
                }
            }
        });
    }

    /** Moves the danmu along as the animation runs. */
    static void onInitAnimationUpdate(DanmuViewHolder holder, ValueAnimator animation) {
        // Worked example: parent 1080 px wide, danmu 300 px wide, f = 0.5 gives 1080 + (-300 -
        // 1080) * 0.5 = 390.
        float f = (float) animation.getAnimatedValue();
        holder.mContentView.setTranslationX(holder.mFrom + (holder.mTo - holder.mFrom) * f);
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public boolean isIdle() {
        return mIdle;
    }

    /** Shows bean on lane (0 the top one) and starts it across. */
    public void show(LiveDanMuBean bean, int lane) {
        mIdle = false;
        ImgLoader.displayAvatar(mContext, bean.getAvatar(), mAvatar);
        mName.setText(bean.getUserNiceName());
        mContent.setText(bean.getContent());
        addToParent();
        // Lanes are 40 dp apart, so lane 2 sits 80 dp below the top.
        mContentView.setTranslationY(lane * DpUtil.dp2px(40));
        // Measuring before layout gives the full text width, which mTo needs.
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The parent can still be 0 wide before its first layout; the screen width is used then.
        mFrom = mParentView.getWidth() > 0 ? mParentView.getWidth() : mContext.getResources().getDisplayMetrics().widthPixels;
        mTo = -mContentView.getMeasuredWidth();
        // The view is placed off screen before start so the first frame does not show it at its
        // old position.
        mContentView.setTranslationX(mFrom);
        mAnimator.start();
    }

    public void cancel() {
        mAnimator.cancel();
    }

    @Override
    public void release() {
        // Cleared before cancel so the onAnimationEnd that cancel triggers does not ask for
        // another danmu.
        mActionListener = null;
        mAnimator.cancel();
        removeFromParent();
        mIdle = true;
    }

    public interface ActionListener {
        void onCanNext(DanmuViewHolder holder);
    }
}
