/*
 * Shows three dice-like images, each one of six faces, and animates a roll until final faces
 * arrive. startDice sets a rolling flag and calls dicing, which picks random faces and starts a
 * short timer; the timer's finish shows those faces and calls dicing again. setAllResult clears
 * the flag and cancels the timer to end that loop, then shows the given faces. Detaching from the
 * window cancels the timer, and attaching again restarts a roll that was still flagged.
 */
package com.pelvilor.game.views.yxx;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvilor.game.R;
import com.pelvilor.game.bean.LotteryRecordBean;
import com.pelvilor.game.interfaces.GameResultView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameYxxResultView extends FrameLayout implements GameResultView {

    private final Context mContext;
    /**
     * The slot order here is the result order, and the length sets how many faces are shown and
     * rolled.
     */
    private final int[] mListCount = {
            R.id.img1,
            R.id.img2,
            R.id.img3,
    };
    /**
     * A result r selects index r - 1, so valid results run from 1 to 6.
     */
    private final int[] mImgResCount = {
            R.drawable.icon_game_yuxiaxie_fish,
            R.drawable.icon_game_yuxiaxie_shrimp,
            R.drawable.icon_game_yuxiaxie_huru,
            R.drawable.icon_game_yuxiaxie_coin,
            R.drawable.icon_game_yuxiaxie_crab,
            R.drawable.icon_game_yuxiaxie_chicken,
    };

    private final List<ImageView> mImgList = new ArrayList<>();
    /**
     * Holds the faces picked by the last dicing step, so the next step can compare each slot
     * against them.
     */
    private List<Integer> mRandomList = new ArrayList<>();
    private boolean mIsDicing = false;

    private CountDownTimer mCountDownTimer;

    public GameYxxResultView(final Context context) {
        super(context);
        mContext = context;
        init();
    }

    protected void init() {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        final View view = inflater.inflate(R.layout.game_result_view, this, true);
        for (int i = 0; i < mListCount.length; i++) {
            final ImageView imageView = view.findViewById(mListCount[i]);
            mImgList.add(imageView);
            // nextInt(6) + 1 gives 1 to 6, so every slot starts on a valid face.
            updateResult(i, new Random().nextInt(mImgResCount.length) + 1);
        }
        // An empty list only stops any roll and keeps the random starting faces.
        setAllResult(new ArrayList<>());
    }

    @Override
    public void updateResult(int pos, int result) {
        // For example, a result of 1 reads index 0; results outside 1 to 6 throw
        // ArrayIndexOutOfBoundsException.
        mImgList.get(pos).setImageResource(mImgResCount[result - 1]);
    }

    @Override
    public void setAllResult(List<Integer> results) {
        mIsDicing = false;
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
        if (results.size() != 0) {
            for (int i = 0; i < results.size(); i++) {
                updateResult(i, results.get(i));
            }
        }
    }

    @Override
    public void startDice() {
        // A fresh empty list means the first step only records its picks and does no repeat check.
        mRandomList = new ArrayList<>();
        mIsDicing = true;
        dicing();
    }

    private void dicing() {
        if (!mIsDicing) return;
        final List<Integer> randomList = new ArrayList<>();
        for (int i = 0; i < mListCount.length; i++) {
            int result = new Random().nextInt(mImgResCount.length) + 1;
            //判断是否一致
            if (mRandomList.size() != mListCount.length) {
                mRandomList.add(result);
            } else {
                if (mRandomList.get(i) == result) {
                    if (result == 1) {
                        result += 1;
                    } else {
                        result -= 1;
                    }
                }
            }
            randomList.add(result);
        }
        // These faces are shown when the timer finishes and are also compared in the next step.
        mRandomList = randomList;

        // onFinish runs after about 50 ms, so the faces change roughly twenty times a second.
        mCountDownTimer = new CountDownTimer(50, 1000) {

            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                if (!mIsDicing) {
                    return;
                }
                for (int i = 0; i < mRandomList.size(); i++) {
                    updateResult(i, mRandomList.get(i));
                }
                dicing();
            }
        }.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A roll resumes only if detaching cleared its timer; a live timer means the loop is still
        // running.
        if (mIsDicing && mCountDownTimer == null) {
            dicing();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // mIsDicing stays set, so nulling the timer lets onAttachedToWindow restart the roll.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setExtraData(LotteryRecordBean lotteryRecordBean) {

    }

}
