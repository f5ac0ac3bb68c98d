/*
 * Shows a bar whose texts scroll sideways one after another. run() stores a list and either starts
 * the slide-in, whose end posts a handler message, or calls runList directly. runList scrolls the
 * next text through updateText, and each scroll's end, or a fixed delay, posts a message that
 * calls runList again until the list is used up and the bar fades or slides out. Event beans given
 * while an animation runs wait in mEventList, which the hide animation's end drains one at a time.
 */
package com.pelvilor.common.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvilor.common.R;
import com.pelvilor.common.bean.AnnouncementEventBean;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementView extends LinearLayout {
    /**
     * With START_POSITION the text starts at x 0; END_POSITION starts it one screen width to the
     * right.
     */
    private static final int START_POSITION = 1;//文本滚动进入起始位置
    private static final int END_POSITION = 0;//文本滚动结束位置

    private static final int ROLL_END = 1;//文本滚动结束
    private static final int SHOW_END = 0;//公告淡入完成，加载data
    /**
     * MOVE equals ROLL_END, so the delayed MOVE messages from updateText reach the ROLL_END case
     * and call runList.
     */
    private static final int MOVE = 1;//文本滚动消息
    /**
     * mHideMode value that fades the bar out; any other value slides it off to the left.
     */
    private static final int TRANSPARENCY = 0;//通过改变透明度隐藏公告

    protected Context mContext;
    protected float mTextSize = 100;
    protected int mTextColor = -65536;
    protected float mAlpha = 1.0f;
    protected int mIconID = 0;
    /**
     * Scroll time in seconds; 0 or less lets updateText derive it from the text width.
     */
    protected float mDuration;
    protected int mTextStartPosition;
    protected boolean mTextRollHide;
    protected int mHideMode;

    /**
     * 当前公告文本下一个需要显示的数组下标
     */
    protected int mIndex = 0;
    /**
     * 是否需要重复播放
     */
    protected boolean mIsRepeat;
    /**
     * 是否播放显示及隐藏动画
     */
    protected boolean mStartAnimation = false;
    /**
     * 移动速度  （系数 可根据动态来确定）
     */
    protected float mSpeed;
    /**
     * 按钮是否可点击，不可点击时按钮隐藏
     */
    protected boolean mCanClick = false;
    protected String mBtnText = "";
    private View mBaseView;
    private TextView mTextView;
    /**
     * 跟随公告文本滚动而运动的按钮，默认需要设置文字
     */
    private Button mButton;
    protected ImageView mIcon;
    private TextPaint mTextPaint;
    /**
     * 公告公告文本滚动移动动画
     */
    private ValueAnimator mMoveAnimator;
    /**
     * 公告的显示
     */
    private ObjectAnimator mShowAnimator;
    /**
     * 公告的隐藏
     */
    private ObjectAnimator mHideAnimator;

    /**
     * 待播放公告的文本数组
     */
    private String[] mList;
    private List<AnnouncementEventBean> mEventList = new ArrayList<>();
    private int mBackgroundImage;
    private boolean mTextRollEnd;
    private int mHideDelay;
    /**
     * A text held back while the bar was off the window.
     */
    private boolean mHeld;
    /**
     * 获得屏幕宽度
     */
    protected int screenWidth;
    /**
     * 保存文本父容器的宽度，用于计算文本滚动终点
     */
    private int mTextLayoutWidth = 0;
    /**
     * 处理 公告消息
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // SHOW_END comes from the slide-in's end, ROLL_END and MOVE from a finished scroll;
            // both advance to the next text.
            switch (message.what) {
                case SHOW_END:
                case ROLL_END:
                    runList();
                    break;
            }
        }
    };

    public AnnouncementView(Context context) {
        this(context, null);
    }

    public AnnouncementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnnouncementView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater.from(mContext).inflate(R.layout.announcement_view, this, true);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AnnouncementView, defStyle, 0);
        mTextColor = a.getColor(R.styleable.AnnouncementView_textColor, Color.WHITE);
        mTextSize = a.getDimension(R.styleable.AnnouncementView_textSize, 0);
        mIsRepeat = a.getBoolean(R.styleable.AnnouncementView_isRepeat, false);
        mStartAnimation = a.getBoolean(R.styleable.AnnouncementView_startAnimation, false);
        mSpeed = a.getFloat(R.styleable.AnnouncementView_moveSpeed, 0.1f);
        mCanClick = a.getBoolean(R.styleable.AnnouncementView_canClick, false);
        mBackgroundImage = a.getResourceId(R.styleable.AnnouncementView_backgroundImage, R.drawable.bg_live_gift_tip_2);
        mBtnText = a.getString(R.styleable.AnnouncementView_btnText);
        mAlpha = a.getFloat(R.styleable.AnnouncementView_alpha, 1.0f);
        mIconID = a.getResourceId(R.styleable.AnnouncementView_icon, 0);
        mDuration = a.getFloat(R.styleable.AnnouncementView_ann_duration, 0);
        mTextStartPosition = a.getInteger(R.styleable.AnnouncementView_textStartPosition, END_POSITION);
        mTextRollHide = a.getBoolean(R.styleable.AnnouncementView_textRollHide, true);
        mHideMode = a.getInteger(R.styleable.AnnouncementView_hideMode, TRANSPARENCY);
        mTextRollEnd = a.getBoolean(R.styleable.AnnouncementView_textRollEnd, true);
        mHideDelay = a.getInteger(R.styleable.AnnouncementView_hideDelay, 10);
        a.recycle();
        // Screen width must be known before initAnimator, whose animators capture it as start and
        // end values.
        calculateScreenWidth();
        initView();
        initAnimator();
        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        // Uses the size initView just set, so calculateTextWidth measures at the TextView's pixel
        // size.
        mTextPaint.setTextSize(mTextView.getTextSize());
    }

    private void calculateScreenWidth() {
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
    }

    private void initView() {
        mButton = findViewById(R.id.enterBtn);
        mBaseView = findViewById(R.id.announcement_group);
        mTextView = findViewById(R.id.announcement_text);
        mTextView.setTextColor(mTextColor);
        mIcon = findViewById(R.id.icon);
        mTextView.setText("");
        mBaseView.setBackgroundResource(mBackgroundImage);
        // The default textSize of 0 falls back to 14sp; a positive value is taken as pixels.
        if (mTextSize > 0) {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        } else {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        }
        mButton.setText(mBtnText);
        if (!mCanClick) {
            mButton.setVisibility(GONE);
        }
        mBaseView.setAlpha(mAlpha);
        if (mIconID > 0) {
            mIcon.setImageResource(mIconID);
        }

        Drawable[] children = mButton.getCompoundDrawables();
        for (Drawable child : children) {
            if (child != null) {
                int color = 0x844BD0;
                child.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * 重置
     */
    public void reset() {
        // Emptied before the cancels: cancelling mHideAnimator still fires its end listener, which
        // would otherwise start the next queued bean.
        mEventList.clear();
        if (mShowAnimator != null) {
            mShowAnimator.cancel();
        }
        if (mHideAnimator != null) {
            mHideAnimator.cancel();
        }
        if (mMoveAnimator != null) {
            mMoveAnimator.cancel();
        }
        if (mTextView != null) {
            mTextView.setTranslationX(screenWidth);
        }
        if (mBaseView != null) {
            mBaseView.setTranslationX(screenWidth);
        }
        if (mHandler != null) {
            // Runs after the cancels so the delayed MOVE that the move animator's end listener
            // posts during its cancel is also removed.
            mHandler.removeMessages(MOVE);
        }
        mEventList.clear();
        mHeld = false;
    }

    /**
     * A text held back while the bar was off the window (e.g. given before the bar was shown)
     * plays now.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // runList set this when it found the view detached, leaving mIndex untouched, so play
        // resumes at the same text.
        if (mHeld) {
            mHeld = false;
            runList();
        }
    }

    /**
     * 初始化显示以及隐藏的动画
     */
    private void initAnimator() {
        LinearInterpolator interpolator = new LinearInterpolator();
        // Slides the bar in from one screen width to the right over one second; its end posts
        // SHOW_END so runList starts the first text.
        mShowAnimator = ObjectAnimator.ofFloat(mBaseView, "translationX", screenWidth, 0);
        mShowAnimator.setDuration(1000);
        mShowAnimator.setInterpolator(interpolator);
        mShowAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(SHOW_END);
                }
            }
        });

        if (mHideMode == TRANSPARENCY) {
            mHideAnimator = ObjectAnimator.ofFloat(mBaseView, "alpha", 1f, 0f);
        } else {
            mHideAnimator = ObjectAnimator.ofFloat(mBaseView, "translationX", 0, -screenWidth);
        }

        mHideAnimator.setDuration(1000);
        mHideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Puts the bar back at the slide-in's start position and configured alpha before
                // the next run.
                mBaseView.setTranslationX(screenWidth);
                mBaseView.setAlpha(mAlpha);

                // Queued beans are taken out only here; delay=true skips the busy check so the
                // bean plays instead of being queued again.
                if (mEventList.size() > 0) {
                    AnnouncementEventBean bean = mEventList.remove(0);
                    run(bean, true);
                }
            }
        });
    }

    /**
     * 保存文本父容器的宽度，用于计算文本滚动终点
     */
    protected void saveTextOriginalWidth() {
        // Expects the TextView to sit directly in a FrameLayout; before the first layout pass this
        // width is 0.
        FrameLayout parent = (FrameLayout) mTextView.getParent();
        mTextLayoutWidth = parent.getWidth();
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    protected void updateText(String text) {
        saveTextOriginalWidth();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTextView.getLayoutParams();
        mTextView.setText(text);
        int textOriginalWidth = calculateTextWidth(text);
        layoutParams.width = textOriginalWidth;

        // Listeners go first because cancelling a started animator fires onAnimationEnd, which
        // would post a stray MOVE and advance the list twice.
        if (mMoveAnimator != null) {
            mMoveAnimator.removeAllListeners();
            mMoveAnimator.cancel();
        }

        int moveTo;

        if (mTextRollHide) {
            moveTo = -textOriginalWidth;
        } else {
            // Without roll-hide, a text wider than its container stops with its right edge on the
            // container's right edge: container 600, text 900 gives moveTo -300.
            if (textOriginalWidth > mTextLayoutWidth) {
                moveTo = mTextLayoutWidth - textOriginalWidth;
            } else {
                moveTo = 0;
            }
        }

        if (mTextStartPosition == END_POSITION) {
            mMoveAnimator = ObjectAnimator.ofFloat(mTextView, "translationX", screenWidth, moveTo);
        } else {
            mMoveAnimator = ObjectAnimator.ofFloat(mTextView, "translationX", 0, moveTo);
        }

        LinearInterpolator interpolator = new LinearInterpolator();
        mMoveAnimator.setInterpolator(interpolator);

        if (mDuration > 0) {
            mMoveAnimator.setDuration((long) (mDuration * 1000));
        } else {
            //文字总长等于文本长与屏幕宽度之和除以屏幕宽度。
            if (mTextStartPosition != END_POSITION && textOriginalWidth <= screenWidth) {
                mMoveAnimator.setDuration(8000);
            } else {
                // The width ratio uses integer division and rounds down: screen 1080, text 1500,
                // mSpeed 0.5 give 2580/1080 = 2, 2/0.5 = 4, 4 × 2500 = 10000 ms.
                mMoveAnimator.setDuration((long) ((float) ((textOriginalWidth + screenWidth) / screenWidth) / mSpeed) * 2500);
            }
        }

        // With mTextRollEnd the next text waits for the scroll's end plus one second; otherwise it
        // fires mHideDelay seconds after the scroll starts, finished or not.
        if (mTextRollEnd) {
            mMoveAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(MOVE, 1000);
                    }
                }
            });
        } else {
            mHandler.sendEmptyMessageDelayed(MOVE, mHideDelay * 1000);
        }

        mMoveAnimator.start();
    }

    protected int calculateTextWidth(String text) {
        return (int) mTextPaint.measureText(text);
    }

    /**
     * 公告播放公告串
     *
     * @param list 公告字符串数组
     */
    public void run(String[] list) {
        // Array equals compares identity, so only the same array instance is ignored; a new array
        // with equal contents restarts at index 0.
        if (list == null || list.length == 0 || list.equals(mList)) {
            return;
        }
        mBaseView.setAlpha(1);
        this.mIndex = 0;
        this.mList = list;
        // With the slide-in on, the SHOW_END message at its end starts the first text.
        if (mStartAnimation) {
            mShowAnimator.start();
            if (mTextStartPosition == START_POSITION) {
                // Text that starts in place is set before the slide-in so it enters with the bar.
                previewUpdateText();
            }
        } else {
            runList();
        }
    }

    /**
     * 公告播放实体类
     *
     * @param bean  公告实体
     * @param delay 是否立即播放，不加入等待队列
     */
    public void run(AnnouncementEventBean bean, boolean delay) {
        // Without delay, a bean that arrives while the bar slides, scrolls or hides is queued;
        // only the hide animator's end drains the queue, and runList starts that only with
        // mStartAnimation.
        if (!delay) {
            if (mShowAnimator.isRunning()) {
                mEventList.add(bean);
                return;
            } else {
                if ((mMoveAnimator != null && mMoveAnimator.isRunning()) || mHideAnimator.isRunning()) {
                    mEventList.add(bean);
                    return;
                }
            }
        }
        setCanClick(bean.onClick != null);
        if (bean.onClick != null) {
            setBtnClick(bean.onClick);
        }
        // A fresh one-element array, so the identity check in run(String[]) never skips an event.
        run(new String[]{bean.text});
    }

    /**
     * 公告显示前预先更新文本内容
     */
    protected void previewUpdateText() {
        // Sets text and width without scrolling; updateText repeats this when runList reaches the
        // index.
        if (mIndex < mList.length) {
            String text = mList[mIndex];
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTextView.getLayoutParams();
            mTextView.setText(text);
            int textOriginalWidth = calculateTextWidth(text);
            layoutParams.width = textOriginalWidth;
        }
    }

    /**
     * 播放下一条文本，全部播放完毕后隐藏公告
     */
    protected void runList() {
        if (mList == null) {
            return;
        }
        // Off the window (its screen gone) the bar plays no more texts: a repeating list would scroll
        // on for good and keep the screen.
        if (!isAttachedToWindow()) {
            mHeld = true;
            return;
        }
        if (mIndex < mList.length) {
            updateText(mList[mIndex]);
            mIndex++;
            // With repeat, the index wraps as the last text starts, so the bar never hides; with
            // two texts and no repeat, the third call hides it.
            if (mIndex >= mList.length && mIsRepeat) {
                mIndex = 0;
            }
        } else {
            // Without mStartAnimation the bar stays, showing the last text.
            if (mStartAnimation) {
                mHideAnimator.start();
            }
        }
    }

    /**
     * 设置btn点击监听
     *
     * @param onClickListener 按钮点击监听
     */
    public void setBtnClick(OnClickListener onClickListener) {
        if (mButton != null) mButton.setOnClickListener(onClickListener);
    }

    /**
     * 设置按钮可见性
     *
     * @param canClick 是否可点击，不可点击的情况下按钮隐藏
     */
    public void setCanClick(boolean canClick) {
        if (mButton == null) {
            return;
        }
        if (canClick) {
            mButton.setVisibility(VISIBLE);
        } else {
            mButton.setVisibility(GONE);
        }
    }
}
