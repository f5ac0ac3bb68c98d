/*
 * Displays a countdown as mm:ss in a TextView, and when it runs out shows 00:00 and emits an
 * optional EventUtil event. The text colour is read from the textColor styleable attribute in init
 * and applied once the child layout is added in onFinishInflate. setTime replaces any running
 * CountDownTimer with a new one for the given duration and starts it. stop() cancels it, and
 * getTime() reports the time left at the last tick.
 */
package com.pelvilor.game.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.icu.text.DecimalFormat;
import android.os.CountDownTimer;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.game.R;

public class GameTimer extends FrameLayout {
    private Context mContext;

    public GameTimer(Context context) {
        super(context);
    }

    public GameTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs, 0);
    }

    public GameTimer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated without attaching, then added with MATCH_PARENT params so the timer layout
        // fills this frame.
        View view = LayoutInflater.from(mContext).inflate(R.layout.game_object_timer, this, false);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(view);
        mTextView = findViewById(R.id.timer);
        mTextView.setTextColor(mTextColor);
    }

    protected int mTextColor;

    private TextView mTextView;
    private long startTime;
    private long mMillisUntilFinished;
    private CountDownTimer mCountDownTimer;

    private void init(AttributeSet attrs, int defStyleAttr) {
        startTime = 0;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GameTimer, defStyleAttr, 0);
        // Falls back to #6BC34D when the attribute is not set.
        mTextColor = a.getColor(R.styleable.GameTimer_textColor, Color.parseColor("#6BC34D"));
    }

    public void setTextColor(@ColorInt int color) {
        if (null == mTextView) {
            return;
        }

        // A colour of 0 restores the attribute colour, so fully transparent can't be set through
        // this method.
        if (color == 0) {
            mTextView.setTextColor(mTextColor);
        } else {
            mTextView.setTextColor(color);
        }

    }

    public void setTime(long time, String event) {
        startTime = time;
        // The old timer is cancelled so two timers never write to the same TextView.
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
        TextView targetView = findViewById(R.id.timer);
        // Ticks every 1000 ms. Example: 125000 ms left gives minute 125000/60000 % 60 = 2 and
        // second 125 % 60 = 5, shown as 02:05; minutes are taken modulo 60, so whole hours are not
        // shown.
        mCountDownTimer = new CountDownTimer(startTime, 1000) {
            public void onTick(long millisUntilFinished) {
                long intFormat = 60 * 1000;
                DecimalFormat formatter = new DecimalFormat("00");
                long minute  = millisUntilFinished/intFormat % 60;//需除於1000
                long second = (millisUntilFinished/1000)%60;
                mMillisUntilFinished = millisUntilFinished;
                targetView.setText(formatter.format(minute) + ":" + formatter.format(second));
            }

            public void onFinish() {
                targetView.setText("00:00");
                // Null or empty event names emit nothing; the payload is always null.
                if (!TextUtils.isEmpty(event)) {
                    EventUtil.getInstance().emit(event, null);
                }
            }
        };
        start();
    }

    public void setTimeColor(@ColorInt int color) {
        TextView targetView = findViewById(R.id.timer);
        targetView.setTextColor(color);
    }

    /**
     * Returns 0 before the first tick; after onFinish it keeps the last tick's value rather than
     * 0.
     */
    public Long getTime() {
        return mMillisUntilFinished;
    }

    /**
     * Requires an earlier setTime call, which creates mCountDownTimer.
     */
    public void start() {
        mCountDownTimer.start();
    }

    public void stop() {
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
    }

}
