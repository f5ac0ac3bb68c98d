/*
 * Shows a draw result across three text slots, each showing one slice of a number, and can run a
 * rolling animation before the real value comes. startDice sets the rolling flag and starts
 * random, which makes one raw number per slot, shows them after about 50 ms by way of a
 * CountDownTimer, and then calls itself again. setAllResult clears the flag and cancels the timer,
 * so the loop stops. Detaching cancels the timer but keeps the flag, and attaching again restarts
 * the loop. setExtraData saves a record and shows a button that opens it in a detail dialog.
 */
package com.pelvilor.game.views.tai;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.utils.L;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.LotteryRecordBean;
import com.pelvilor.game.fragment.TaiHistoryRecordDetailDialogFragment;
import com.pelvilor.game.interfaces.GameResultView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameTaiResultView extends FrameLayout implements GameResultView, View.OnClickListener {

    /**
     * Slot ids in display order; a slot's index decides which slice updateResult shows.
     */
    private final int mListCount[] = new int[]{R.id.num1, R.id.num2, R.id.num3};

    private final Context mContext;
    private View mView;

    // 文字列表
    private final List<TextView> mTextList = new ArrayList<>();
    private ImageView mBtnDetail;

    public GameTaiResultView(Context context) {
        super(context);

        mContext = context;
        init();
    }

    protected void init() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.game_result_view_tai, this, true);

        for (int i = 0; i < mListCount.length; i++) {
            TextView textView = mView.findViewById(mListCount[i]);
            mTextList.add(textView);
            // Each slot starts as zeros: "000", "00" and "000".
            updateResult(i, 0);
        }
        mBtnDetail = mView.findViewById(R.id.detail_btn);
        mBtnDetail.setVisibility(View.GONE);
        setAllResult(new ArrayList<>());
    }

    @Override
    public void updateResult(int i, int number) {
        TextView textView = mTextList.get(i);
        // Splits an eight-digit number 3-2-3, e.g. for 12345678 slot 0 shows 12345678 / 100000 =
        // "123", slot 1 shows 45678 / 1000 = "45" and slot 2 shows "678".
        String num = i == 0 ? String.format("%03d", number / 100000)
                : i == 1 ? String.format("%02d", number % 100000 / 1000)
                : String.format("%03d", number % 1000);
        textView.setText(num);
    }

    @Override
    public void setAllResult(List<Integer> result) {
        mIsRamdoning = false;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        // Only a one-element list is shown, with the same number given to every slot so each shows
        // its slice; an empty list, as init passes, just stops the animation.
        if (result.size() == 1) {            // 单个数字
            for (int i = 0; i < mTextList.size(); i++) {
                updateResult(i, result.get(0));
            }
        }
    }

    // region ramdon

    private List<Integer> mRamdonList = new ArrayList<>();
    private boolean mIsRamdoning = false;

    @Override
    public void startDice() {
        // Emptying the list makes the first random pass fill it instead of comparing against old
        // values.
        mRamdonList = new ArrayList<>();
        mIsRamdoning = true;
        random();
    }

    @Override
    public void setExtraData(LotteryRecordBean bean) {
        if (bean != null) {
            mBean = bean;
            mBtnDetail.setOnClickListener(this);
            mBtnDetail.setVisibility(View.VISIBLE);
        }
    }

    private void random() {
        if (!mIsRamdoning) {
            return;
        }
        // 每个位置生成一个随机数
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < mListCount.length; i++) {
            // Raw values run from 0 to 99999998 and go through the 3-2-3 split like a real result.
            int num = new Random().nextInt(99999999);
            if (mRamdonList.size() != mListCount.length) {
                mRamdonList.add(num);
            } else if (mRamdonList.get(i) == num) {
                if (num == 0) {
                    num = num + 1;
                } else {
                    num = num - 1;
                }
            }
            list.add(num);
        }
        mRamdonList = list;

        // Used as a one-shot delay of about 50 ms; onFinish shows the values and schedules the
        // next round only while the flag is still set.
        mCountDownTimer = new CountDownTimer(50L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (mIsRamdoning) {
                    for (int i = 0; i < mRamdonList.size(); i++) {
                        updateResult(i, mRamdonList.get(i));
                    }
                    random();
                }
            }
        }.start();
    }

    // endregion

    private CountDownTimer mCountDownTimer;

    public void setTextSize(int fontSize) {
        for (TextView textView : mTextList) {
            textView.setTextSize(fontSize);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag outlives a detach, so a view that was rolling starts again when it is shown
        // again.
        if (mIsRamdoning) {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            random();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag is left set here, which lets onAttachedToWindow resume the animation.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    private LotteryRecordBean mBean;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.detail_btn) {
            if (mBean == null) {
                return;
            }
            try {
                // The context must be an AbsActivity for the cast; if the cast or the dialog call
                // throws, the error is only logged.
                FragmentManager fragmentManager = ((AbsActivity)mContext).getSupportFragmentManager();
                TaiHistoryRecordDetailDialogFragment fragment = new TaiHistoryRecordDetailDialogFragment(mBean);
                fragment.show(fragmentManager, "TaiHistoryRecordDetailDialogFragment");
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }

    }
}
