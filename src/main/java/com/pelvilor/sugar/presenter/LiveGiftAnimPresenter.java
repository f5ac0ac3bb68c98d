/*
 * Drives the room's gift effects. showGiftAnim inflates a banner that removes itself after
 * BANNER_TIME, and queues a gift with a non-empty swf for a full-screen animation; playNext takes
 * one at a time, fetches its file through GifCacheUtil and plays it as SVGA or GIF. The finish,
 * failure and missing-view paths all go through onAnimEnd, which hides both views and calls
 * playNext while mPlaying holds. mPlayToken ties asynchronous callbacks to the play that started
 * them, and cancelAllAnim clears the queue and pending handler posts.
 */
package com.pelvilor.sugar.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.utils.GifCacheUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.MD5Util;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.GlobalGiftBean;
import com.pelvilor.sugar.bean.LiveReceiveGiftBean;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.util.LinkedList;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * The gifts of the room: each gift shows a banner ("name sent gift xN"); a gift with an animation
 * (swftype 0 GIF, 1 SVGA) also plays it full screen, one after the other. A gift of every room
 * runs along the top, and the room's title shows for a moment when the room opens.
 */
public class LiveGiftAnimPresenter {

    private static final int BANNER_TIME = 3000;

    private final Context mContext;
    private final ViewGroup mBannerGroup;
    private final TextView mTitle;
    private final GifImageView mGifImageView;
    private final SVGAImageView mSVGAImageView;
    private final ViewGroup mGlobalContainer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LinkedList<LiveReceiveGiftBean> mAnimQueue = new LinkedList<>();
    private boolean mPlaying;
    /**
     * Raised on every playNext; a file or decode callback whose captured token no longer matches
     * belongs to an older play and is ignored.
     */
    private int mPlayToken;
    /**
     * Kept as a single instance so the GIF end is one handler post, which cancelAllAnim's
     * removeCallbacksAndMessages clears along with the rest.
     */
    private final Runnable mEndGif = this::onAnimEnd;

    public LiveGiftAnimPresenter(Context context, View contentView, GifImageView gifImageView, SVGAImageView svgaImageView, ViewGroup liveGiftPrizePoolContainer) {
        mContext = context;
        mBannerGroup = contentView.findViewById(R.id.gift_banner_group);
        mTitle = contentView.findViewById(R.id.title_anim);
        mGifImageView = gifImageView;
        mSVGAImageView = svgaImageView;
        mGlobalContainer = liveGiftPrizePoolContainer;
        if (mSVGAImageView != null) {
            mSVGAImageView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {
                }

                @Override
                public void onFinished() {
                    // An SVGA reaching its end moves the queue on just as a GIF timeout does.
                    onAnimEnd();
                }

                @Override
                public void onRepeat() {
                }

                @Override
                public void onStep(int frame, double percentage) {
                }
            });
        }
    }

    public void showGiftAnim(LiveReceiveGiftBean bean) {
        showBanner(bean);
        // Every gift gets a banner; only one with an animation url enters the queue, and a play
        // starts only if none is running, so animations play one after the other.
        if (!TextUtils.isEmpty(bean.getSwf())) {
            mAnimQueue.add(bean);
            if (!mPlaying) {
                playNext();
            }
        }
    }

    private void showBanner(LiveReceiveGiftBean bean) {
        if (mBannerGroup == null) {
            return;
        }
        View banner = LayoutInflater.from(mContext).inflate(R.layout.view_live_gift_banner, mBannerGroup, false);
        ImgLoader.displayAvatar(mContext, bean.getAvatar(), (ImageView) banner.findViewById(R.id.avatar));
        ((TextView) banner.findViewById(R.id.name)).setText(bean.getUserNiceName());
        ((TextView) banner.findViewById(R.id.content)).setText(String.format(WordUtil.getString(R.string.live_gift_sent), bean.getGiftName()));
        ImgLoader.display(mContext, bean.getGiftIcon(), (ImageView) banner.findViewById(R.id.gift_icon));
        ((TextView) banner.findViewById(R.id.count)).setText("x" + bean.getGiftCount());
        mBannerGroup.addView(banner);
        // The lambda holds this banner view, so each banner is removed on its own 3000 ms timer
        // however many are showing.
        mHandler.postDelayed(() -> mBannerGroup.removeView(banner), BANNER_TIME);
    }

    private void playNext() {
        LiveReceiveGiftBean bean = mAnimQueue.poll();
        if (bean == null) {
            mPlaying = false;
            return;
        }
        mPlaying = true;
        int token = ++mPlayToken;
        // The cache name is the url's MD5 plus an extension chosen by swftype, so the same url
        // maps to the same file name each time; swftype 1 gives .svga, any other value .gif.
        String name = MD5Util.getMD5(bean.getSwf()) + (bean.getSwftype() == 1 ? ".svga" : ".gif");
        GifCacheUtil.getFile(name, bean.getSwf(), file -> {
            // The fetch may finish after cancelAllAnim or after a newer play began; either case
            // drops this result.
            if (!mPlaying || token != mPlayToken) {
                return;
            }
            // A null file counts as a finished animation so the queue does not stall.
            if (file == null) {
                onAnimEnd();
            } else if (bean.getSwftype() == 1) {
                playSVGA(file, token);
            } else {
                playGif(file, bean.getSwftime());
            }
        });
    }

    private void playSVGA(File file, int token) {
        if (mSVGAImageView == null) {
            onAnimEnd();
            return;
        }
        try {
            new SVGAParser(mContext).decodeFromInputStream(new FileInputStream(file), file.getName(), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (!mPlaying || token != mPlayToken) {
                        return;
                    }
                    mSVGAImageView.setVisibility(View.VISIBLE);
                    mSVGAImageView.setImageDrawable(new SVGADrawable(videoItem));
                    mSVGAImageView.startAnimation();
                }

                @Override
                public void onError() {
                    // Only the token is checked here: after a cancel, onAnimEnd just hides the
                    // views because mPlaying is already false.
                    if (token == mPlayToken) {
                        onAnimEnd();
                    }
                }
            }, true);
        } catch (Exception e) {
            // A file that cannot be opened also ends this play and moves on.
            L.e(e.toString());
            onAnimEnd();
        }
    }

    private void playGif(File file, float seconds) {
        if (mGifImageView == null) {
            onAnimEnd();
            return;
        }
        try {
            mGifImageView.setImageDrawable(new GifDrawable(file));
            mGifImageView.setVisibility(View.VISIBLE);
            // A GIF has no end callback here, so its length comes from swftime, at least 1 s: 0.5
            // becomes 1000 ms and 3.2 becomes 3200 ms.
            mHandler.postDelayed(mEndGif, (long) (Math.max(seconds, 1) * 1000));
        } catch (Throwable e) {
            L.e(e.toString());
            onAnimEnd();
        }
    }

    private void onAnimEnd() {
        if (mSVGAImageView != null) {
            mSVGAImageView.stopAnimation(true);
            mSVGAImageView.setVisibility(View.INVISIBLE);
        }
        if (mGifImageView != null) {
            mGifImageView.setImageDrawable(null);
            mGifImageView.setVisibility(View.INVISIBLE);
        }
        // When called from cancelAllAnim after mPlaying is cleared, this only hides the views and
        // starts nothing.
        if (mPlaying) {
            playNext();
        }
    }

    /** A gift given in another room, running along the top of this one. */
    public void showGlobalGift(GlobalGiftBean bean) {
        if (mGlobalContainer == null) {
            return;
        }
        TextView text = new TextView(mContext);
        text.setSingleLine(true);
        text.setTextColor(mContext.getResources().getColor(R.color.live_chat_notice));
        text.setBackgroundResource(R.color.live_chat_bg);
        // Four values fill the format string in order: sender, anchor, gift name, count.
        text.setText(String.format(WordUtil.getString(R.string.live_global_gift), bean.getUserName(), bean.getAnchorName(), bean.getGiftName(), bean.getGiftCount()));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        mGlobalContainer.addView(text, params);
        float width = mContext.getResources().getDisplayMetrics().widthPixels;
        // Starting at the screen width and ending at minus that width, the text enters at the
        // right edge and leaves past the left over 8 s; the end listener then removes it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(text, "translationX", width, -width);
        animator.setDuration(8000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mGlobalContainer.removeView(text);
            }
        });
        animator.start();
    }

    /** The room's title, shown for a moment. */
    public void showLiveTitleAnim(String title) {
        if (mTitle == null) {
            return;
        }
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
        // The title hides after BANNER_TIME, 3000 ms; a call made meanwhile sets new text, but the
        // earlier post still hides it on its own schedule.
        mHandler.postDelayed(() -> mTitle.setVisibility(View.GONE), BANNER_TIME);
    }

    /** Stops what plays and drops what waits (the room changes). */
    public void cancelAllAnim() {
        mAnimQueue.clear();
        mPlaying = false;
        // Drops the GIF timeout, the banner removals and the title hide that are still pending;
        // the views they would have removed are cleared just below.
        mHandler.removeCallbacksAndMessages(null);
        if (mBannerGroup != null) {
            mBannerGroup.removeAllViews();
        }
        if (mTitle != null) {
            mTitle.setVisibility(View.GONE);
        }
        onAnimEnd();
    }

    public void release() {
        cancelAllAnim();
    }
}
