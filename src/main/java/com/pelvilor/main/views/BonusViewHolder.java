/*
 * setData must run before a sign-in. It fills mList and mDay and inflates one view per bean into
 * mDayViews, in the same order. sign sends a single request, guarded by mSigning. On success it
 * disables the button and chains three timed steps: a 400 ms pulse of today's view, an 800 ms rise
 * of the coins, then a 300 ms fade of the whole pop-up, whose end listener removes it. A refusal
 * or an error clears mSigning so the user can try again. Today is found by matching each bean's
 * day with mDay, not by its position.
 */
package com.pelvilor.main.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.BonusBean;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily sign-in pop-up over the main screen: the days of the bonus with their coins, today's
 * day marked. Signing in takes today's coins; today's day then pulses, the coins won rise and
 * fade, and the pop-up fades out and removes itself.
 */
public class BonusViewHolder extends AbsViewHolder {

    private LinearLayout mDays;
    private TextView mCountDay;
    private TextView mBtnSign;
    private TextView mCoin;
    /**
     * Index i holds the view built for mList.get(i).
     */
    private final List<View> mDayViews = new ArrayList<>();
    private List<BonusBean> mList;
    /**
     * The day that today's sign-in takes, matched against BonusBean.getDay().
     */
    private int mDay;
    /**
     * Stays true after a success, so no second request is sent; only a refusal or an error resets
     * it.
     */
    private boolean mSigning;

    public BonusViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_bonus;
    }

    @Override
    public void init() {
        mDays = findViewById(R.id.days);
        mCountDay = findViewById(R.id.count_day);
        mCoin = findViewById(R.id.coin);
        mBtnSign = findViewById(R.id.btn_sign);
        mBtnSign.setOnClickListener(v -> sign());
        findViewById(R.id.btn_close).setOnClickListener(v -> removeFromParent());
    }

    /**
     * @param day      the day that today's sign-in takes (1 for the first of the list)
     * @param countDay the days signed in a row so far
     */
    public void setData(List<BonusBean> list, int day, String countDay) {
        mList = list;
        mDay = day;
        mCountDay.setText(String.format(WordUtil.getString(R.string.bonus_count_day), countDay));
        mDays.removeAllViews();
        mDayViews.clear();
        // With a null list the row stays empty, no today's view is found to pulse, and the coin
        // text gets an empty value.
        if (list == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (BonusBean bean : list) {
            View item = inflater.inflate(R.layout.item_bonus, mDays, false);
            ((TextView) item.findViewById(R.id.day)).setText(String.format(WordUtil.getString(R.string.bonus_day), bean.getDay()));
            ((TextView) item.findViewById(R.id.coin)).setText(bean.getCoin());
            // Today's day is selected, the days taken before it are faded.
            item.setSelected(bean.getDay() == day);
            // With day 3, days 1 and 2 are faded to half, day 3 is selected and later days stay
            // fully opaque.
            item.setAlpha(bean.getDay() < day ? 0.5f : 1f);
            mDays.addView(item);
            mDayViews.add(item);
        }
    }

    public void show() {
        addToParent();
    }

    private void sign() {
        // Taps are ignored while a request is pending or after a success.
        if (mSigning) {
            return;
        }
        mSigning = true;
        MainHttpUtil.getBonus(new SignCallback());
    }

    class SignCallback extends HttpCallback {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (code == 0) {
                // Disabled as well as flagged, so the signed state is visible.
                mBtnSign.setEnabled(false);
                mBtnSign.setText(R.string.bonus_signed);
                playSuccessAnim();
            } else {
                mSigning = false;
                ToastUtil.show(msg);
            }
        }

        @Override
        public void onError() {
            mSigning = false;
        }
    }

    private View todayView() {
        if (mList != null) {
            // Bounded by both sizes; they stay equal because setData fills them together.
            for (int i = 0; i < mList.size() && i < mDayViews.size(); i++) {
                if (mList.get(i).getDay() == mDay) {
                    return mDayViews.get(i);
                }
            }
        }
        return null;
    }

    private BonusBean todayBean() {
        if (mList != null) {
            for (BonusBean bean : mList) {
                if (bean.getDay() == mDay) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Today's day swells and settles, then the coins show.
     */
    private void playSuccessAnim() {
        // Scale goes 1 → 1.25 → 1 over 400 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.25f, 1f);
        animator.setDuration(400);
        animator.addUpdateListener(new BonusViewHolderTodayScaleUpdateListener(this));
        animator.start();
        // The delay equals the animator's duration, so the coins show as the pulse ends; the
        // timing comes from the post, not from the animator's end.
        mContentView.postDelayed(this::showCoin, 400);
    }

    static void onTodayScaleUpdate(BonusViewHolder holder, ValueAnimator animation) {
        View today = holder.todayView();
        if (today != null) {
            // The value is a Float because the animator was made with ofFloat.
            float scale = (float) animation.getAnimatedValue();
            today.setScaleX(scale);
            today.setScaleY(scale);
        }
    }

    /**
     * The coins won rise from the panel and fade, then the pop-up goes.
     */
    private void showCoin() {
        BonusBean bean = todayBean();
        // Empty coin value when no bean matches mDay.
        mCoin.setText(String.format(WordUtil.getString(R.string.bonus_coin), bean == null ? "" : bean.getCoin()));
        mCoin.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(new BonusViewHolderCoinRiseUpdateListener(this));
        animator.start();
        // Same timing pattern: the fade starts as the rise ends.
        mContentView.postDelayed(this::playHideAnim, 800);
    }

    static void onCoinRiseUpdate(BonusViewHolder holder, ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        // With a coin 40px tall, at fraction 0.5 it sits at -40px with alpha 0.75; at the end it
        // is at -80px with alpha 0.5.
        holder.mCoin.setTranslationY(-holder.mCoin.getHeight() * 2 * fraction);
        holder.mCoin.setAlpha(1f - fraction * 0.5f);
    }

    private void playHideAnim() {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(300);
        animator.addUpdateListener(new BonusViewHolderHideAlphaUpdateListener(this));
        // The end listener removes the pop-up once the fade is done.
        animator.addListener(new BonusViewHolderHideEndListener(this));
        animator.start();
    }

    static void onHideAlphaUpdate(BonusViewHolder holder, ValueAnimator animation) {
        // Fades the whole content view, not only the coin.
        holder.mContentView.setAlpha((float) animation.getAnimatedValue());
    }
}
