/*
 * Shows one total number, hides its title at start, and can roll random values before the final
 * total is set. startDice sets the flag and starts a chain of timers of about 50 ms, each showing
 * a new random value and then starting the next. setTotal clears the flag and cancels the timer,
 * which ends the chain. The timer is cancelled when the view is detached and restarted on attach
 * while the flag is still set.
 */
package com.pelvilor.game.views.tai;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvilor.game.R;

import java.util.Random;

public class GameTaiTotalView extends FrameLayout {

    private final Context mContext;

    private TextView number;
    private TextView title;

    private boolean mIsRandoming = false;

    public GameTaiTotalView(Context context) {
        super(context);

        mContext = context;
        init();
    }

    protected void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.game_result_view_tai_total, this, true);
        title = view.findViewById(R.id.title);
        number = view.findViewById(R.id.num);
        setTotal(0);
        // The title stays hidden unless setTitleVisible(true) is called.
        setTitleVisible(false);
    }

    public void setTitleVisible(boolean visible) {
        if (title != null) {
            if (visible) {
                title.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
            }
        }
    }

    public void setTotal(int count) {
        mIsRandoming = false;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        // The animation is stopped even for a negative count, but the text is only updated for
        // values of zero or more.
        if (count >= 0) {
            // Final totals have no padding, e.g. 1234 shows as "1234".
            String numText = String.format("%d", count);
            number.setText(numText);
        }
    }

    public void startDice() {
        mIsRandoming = true;
        random();
    }

    private void random() {
        if (!mIsRandoming) {
            return;
        }

        // Works as a one-shot delay of about 50 ms; each onFinish starts the next timer while the
        // flag is set.
        mCountDownTimer = new CountDownTimer(50L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (mIsRandoming) {
                    int num = new Random().nextInt(99999999);
                    // Rolling values are padded to eight digits, e.g. 1234 shows as "00001234".
                    String numText = String.format("%08d", num);
                    number.setText(numText);
                    random();
                }
            }
        }.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow leaves the flag set, so an animation that was running starts again
        // here.
        if (mIsRandoming) {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            random();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    private CountDownTimer mCountDownTimer;
}
