/*
 * Shows three dice faces with their total and big/small and odd/even labels, and can animate a
 * roll. updateResult draws one die and builds the total across positions 0, 1, 2, refreshing the
 * labels only at position 2, so positions must arrive in that order. startDice runs a loop:
 * diceing picks faces and starts a 50 ms CountDownTimer whose onFinish draws them and calls
 * diceing again. The loop continues until setAllResult clears the flag and cancels the timer.
 * Detaching cancels the timer, and reattaching resumes the loop if a roll is still running.
 */
package com.pelvilor.game.views.shaiBao;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.LotteryRecordBean;
import com.pelvilor.game.interfaces.GameResultView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * @des 骰宝开奖结果
 */
public class GameShaiBaoResultView extends FrameLayout implements GameResultView {
    protected Context mContext;
    protected View mView;
    private final int[] mImgIds = {R.id.img1, R.id.img2, R.id.img3};
    private final int[] mStateIds = {R.id.state1, R.id.state2, R.id.state3};
    /**
     * Face images indexed by value minus one, so values must be 1 to 6.
     */
    private final int[] mImgResCount = {R.drawable.icon_dice_1, R.drawable.icon_dice_2, R.drawable.icon_dice_3, R.drawable.icon_dice_4, R.drawable.icon_dice_5, R.drawable.icon_dice_6};
    private List<ImageView> mImgList = new ArrayList<>();
    /**
     * Faces picked in the previous animation step, compared against to avoid repeating a face on
     * the same die.
     */
    private List<Integer> mRamdonList = new ArrayList<>();
    private boolean mIsDiceing = false;
    private CountDownTimer mCountDownTimer;
    private int mDiceSum;
    private TextView mStateSum;
    private TextView mStateBigSmall;
    private TextView mStateOddEven;

    public GameShaiBaoResultView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        setView();
        mDiceSum = 0;
        mStateSum = mView.findViewById(mStateIds[0]);
        mStateBigSmall = mView.findViewById(mStateIds[1]);
        mStateOddEven = mView.findViewById(mStateIds[2]);

        for (int i = 0; i < mImgIds.length; i++) {
            ImageView img = mView.findViewById(mImgIds[i]);
            mImgList.add(img);
            // Random starting faces keep the view from showing blank dice before a result arrives.
            updateResult(i, new Random().nextInt(6) + 1);
        }
        // An empty list only resets the rolling flag and timer; it draws nothing.
        setAllResult(new ArrayList<>());
    }

    protected void setView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.game_result_view_fast_three, this, true);
    }

    @Override
    public void updateResult(int pos, int value) {
        mImgList.get(pos).setImageResource(mImgResCount[value - 1]);
        // Position 0 resets the running total, so a new result never adds onto the previous one.
        if (pos == 0) {
            mDiceSum = value;
        } else if (pos == 1) {
            mDiceSum += value;
        } else if (pos == 2) {
            mDiceSum += value;
            mStateSum.setText(String.valueOf(mDiceSum));

            // Three dice total 3 to 18: 3–10 is small and 11–18 is big, for example 2+3+5=10 is
            // small.
            if (mDiceSum <= 10) {
                mStateBigSmall.setBackgroundResource(R.drawable.kuaisan_states_small);
                mStateBigSmall.setText(WordUtil.getString(R.string.shai_bao_option_small));
            } else {
                mStateBigSmall.setBackgroundResource(R.drawable.kuaisan_states_big);
                mStateBigSmall.setText(WordUtil.getString(R.string.shai_bao_option_big));
            }

            // Example: a total of 11 is odd and big, while 10 is even.
            if (mDiceSum % 2 == 1) {
                mStateOddEven.setBackgroundResource(R.drawable.kuaisan_states_odd);
                mStateOddEven.setText(WordUtil.getString(R.string.shai_bao_option_one));
            } else {
                mStateOddEven.setBackgroundResource(R.drawable.kuaisan_states_even);
                mStateOddEven.setText(WordUtil.getString(R.string.shai_bao_option_pair));
            }
        }
    }

    @Override
    public void setAllResult(List<Integer> dices) {
        mIsDiceing = false;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (dices.size() == 0) {
            return;
        }
        // More than three values would go past the three dice images.
        for (int i = 0; i < dices.size(); i++) {
            updateResult(i, dices.get(i));
        }
    }

    @Override
    public void startDice() {
        // Emptied so the first step fills it without any repeat check.
        mRamdonList = new ArrayList<>();
        mIsDiceing = true;
        diceing();
    }

    // Rolls random faces repeatedly while dicing, never showing the same face twice in a row on one die
    private void diceing() {
        int ramdonNumber;
        if (!mIsDiceing) {
            return;
        }
        List<Integer> ramdon = new ArrayList<>();
        for (int i = 0; i < mImgIds.length; i++) {
            ramdonNumber = new Random().nextInt(6) + 1;
            if (mRamdonList.size() != mImgIds.length) {
                mRamdonList.add(ramdonNumber);
            } else {
                if (mRamdonList.get(i) == ramdonNumber) {
                    // A repeated face moves by one and stays within 1–6, for example 1 becomes 2
                    // and 4 becomes 3.
                    ramdonNumber = ramdonNumber == 1 ? ramdonNumber + 1 : ramdonNumber - 1;
                }
            }
            ramdon.add(ramdonNumber);
        }
        mRamdonList = ramdon;
        mCountDownTimer = new CountDownTimer(50, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Checked again because setAllResult may stop the roll while this timer is
                // running.
                if (mIsDiceing) {
                    for (int i = 0; i < mRamdonList.size(); i++) {
                        updateResult(i, mRamdonList.get(i));
                    }
                    diceing();
                }
            }
        }.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A null timer here means detaching stopped a running roll, so the loop restarts once.
        if (mIsDiceing && mCountDownTimer == null) {
            diceing();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // Cleared so onAttachedToWindow can tell that the loop needs restarting.
            mCountDownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setExtraData(LotteryRecordBean bean) {

    }
}
