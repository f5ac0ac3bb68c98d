/*
 * Shows three dice faces and, once the third face is set, their sum with big/small and odd/even
 * badges. startDice runs a roll animation that draws new random faces on each timer finish until
 * setAllResult stops it and draws the real values. Detaching pauses the timer, and reattaching
 * resumes it while a roll is still flagged. Faces and the running sum are written only through
 * updateResult, whose indexes must come in order 0, 1, 2.
 */
package com.pelvilor.game.views.fastThree;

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

public class GameFastThreeResultView extends FrameLayout implements GameResultView {

    protected View mView;
    protected Context mContext;

    /**
     * The length of this array (3) sets how many dice are drawn and rolled.
     */
    private final int[] mImgIdList = new int[]{R.id.img1, R.id.img2, R.id.img3};
    private TextView mStateSum;
    private TextView mStateBigSmall;
    private TextView mStateOddEven;
    private final int[] mStateIds = new int[]{R.id.state1, R.id.state2, R.id.state3};
    private List<ImageView> mImgList;
    /**
     * Indexed by face value minus one, so faces must be 1 to 6.
     */
    private final int[] mDiceResIds = new int[]{
            R.drawable.icon_dice_1,
            R.drawable.icon_dice_2,
            R.drawable.icon_dice_3,
            R.drawable.icon_dice_4,
            R.drawable.icon_dice_5,
            R.drawable.icon_dice_6};
    /**
     * Running total, complete only after index 2 has been written.
     */
    private int mDiceSum;
    /**
     * True from startDice until setAllResult; each timer finish checks it before drawing or
     * scheduling again.
     */
    private boolean mIsDiceing;
    /**
     * Holds the faces of the last roll frame, so each die can be kept from repeating its value in
     * the next frame.
     */
    private List<Integer> mRamdonList;
    private CountDownTimer mCountDownTimer;

    public GameFastThreeResultView(Context context) {
        super(context);
        mImgList = new ArrayList<>();
        mRamdonList = new ArrayList<>();
        mIsDiceing = false;
        mContext = context;
        init();
    }

    private void init() {
        setView();
        mDiceSum = 0; // init sum
        mStateSum = mView.findViewById(mStateIds[0]);
        mStateBigSmall = mView.findViewById(mStateIds[1]);
        mStateOddEven = mView.findViewById(mStateIds[2]);
        for (int i = 0; i < mImgIdList.length; i++) {
            ImageView imageView = mView.findViewById(mImgIdList[i]);
            mImgList.add(imageView);
            Random r = new Random();
            // Starts with random faces so the view is not blank; the sum badges follow from these.
            updateResult(i, r.nextInt(6) + 1);
        }
        // An empty list only clears the roll flag and returns, leaving the random faces in place.
        setAllResult(new ArrayList<>());
    }


    protected void setView() {
        mView = LayoutInflater.from(mContext)
                .inflate(R.layout.game_result_view_fast_three, this, true);
    }

    @Override
    public void updateResult(int index, int value) {
        // A value outside 1..6 throws ArrayIndexOutOfBoundsException.
        mImgList.get(index).setImageResource(mDiceResIds[value - 1]);
        if (index == 0) {
            // Index 0 resets the sum, so a new result replaces the old total instead of adding to
            // it.
            mDiceSum = value;
        } else if (index == 1) {
            mDiceSum += value;
        } else if (index == 2) {
            mDiceSum += value;
            mStateSum.setText(String.valueOf(mDiceSum)); // add sum
            // add big or small
            if (mDiceSum <= 10) {
                mStateBigSmall.setBackgroundResource(R.drawable.kuaisan_states_small);
                mStateBigSmall.setText(WordUtil.getString(R.string.fast_three_bet_small));
            } else {
                mStateBigSmall.setBackgroundResource(R.drawable.kuaisan_states_big);
                mStateBigSmall.setText(WordUtil.getString(R.string.fast_three_bet_big));
            }
            // add odd or even
            if (mDiceSum % 2 == 1) {
                mStateOddEven.setBackgroundResource(R.drawable.kuaisan_states_odd);
                mStateOddEven.setText(WordUtil.getString(R.string.fast_three_bet_odd));
            } else {
                mStateOddEven.setBackgroundResource(R.drawable.kuaisan_states_even);
                mStateOddEven.setText(WordUtil.getString(R.string.fast_three_bet_even));
            }
        }
    }

    @Override
    public void setAllResult(List<Integer> allResultList) {
        mIsDiceing = false;
        if (mCountDownTimer != null) {
            // Cancelling here keeps a pending roll frame from overwriting the real result.
            mCountDownTimer.cancel();
        }
        // do nothing when result is empty.
        if (allResultList.size() == 0) return;
        // A list shorter than three updates those faces but leaves the badges from before, since
        // they are set only at index 2.
        for (int i = 0; i < allResultList.size(); i++) {
            updateResult(i, allResultList.get(i));
        }
    }

    @Override
    public void startDice() {
        // A fresh empty list makes the first frame record its faces without the repeat check.
        mRamdonList = new ArrayList<>();
        mIsDiceing = true;
        diceing();
    }

    private void diceing() {
        if (!mIsDiceing) return;
        List<Integer> tmpResult = new ArrayList<>();
        for (int i = 0; i < mImgIdList.length; i++) {
            Random r = new Random();
            int num = r.nextInt(6) + 1;
            // prevent the same number
            if (mRamdonList.size() != mImgIdList.length) {
                mRamdonList.add(num);
            } else if (mRamdonList.get(i) == num) {
                if (num == 1) {
                    num++;
                } else {
                    num--;
                }
            }
            tmpResult.add(num);
        }
        mRamdonList = tmpResult;
        // onFinish runs after about 50 ms, draws the frame and calls diceing again, so frames
        // chain every 50 ms or so until the flag is cleared.
        mCountDownTimer = new CountDownTimer(50, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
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
        // The timer was cancelled on detach but the flag stayed set, so the roll restarts here
        // with a new timer.
        if (mIsDiceing) {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            diceing();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops frames while off screen without clearing mIsDiceing.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setExtraData(LotteryRecordBean betRecordBean) {
    }
}
