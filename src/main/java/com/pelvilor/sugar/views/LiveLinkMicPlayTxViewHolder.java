/*
 * Plays one linked stream in a small window. init builds the player on the video view with an
 * observer whose onError calls retry. play records the url as current and starts it, calling retry
 * if the start returns non-zero. retry keeps a single pending LiveLinkMicPlayTxViewHolderRunnable
 * carrying that url and posts it after RETRY_DELAY. release clears the handler, stops and drops
 * the player, forgets the url and takes the window off its parent, and after that play does
 * nothing.
 */
package com.pelvilor.sugar.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.live.R;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 连麦 拉流播放: the stream of the viewer or the anchor linked with the room, in a small window over
 * the room's picture. A stream that fails is played again after a while.
 */
public class LiveLinkMicPlayTxViewHolder extends AbsViewHolder {

    /**
     * Tries repeat every 3000 ms with no cap, as long as errors keep coming.
     */
    private static final int RETRY_DELAY = 3000;

    private TXCloudVideoView mVideoView;
    private TextView mName;
    private View mBtnClose;
    private V2TXLivePlayer mPlayer;
    private Handler mHandler;
    private String mUrl;

    public LiveLinkMicPlayTxViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_link_mic_play_tx;
    }

    @Override
    public void init() {
        mVideoView = (TXCloudVideoView) findViewById(R.id.video_view);
        mName = (TextView) findViewById(R.id.name);
        mBtnClose = findViewById(R.id.btn_close_link_mic);
        // Handler() binds to the looper of the thread running init, so init has to run on a thread
        // that has one, such as the main thread.
        mHandler = new Handler();
        mPlayer = new V2TXLivePlayerImpl(mContext);
        mPlayer.setRenderView(mVideoView);
        mPlayer.setObserver(new V2TXLivePlayerObserver() {
            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                retry();
            }
        });
    }

    public void play(String url) {
        if (mPlayer == null || TextUtils.isEmpty(url)) {
            return;
        }
        mUrl = url;
        // A new play drops any pending retry, so a retry scheduled for the old url does not fire.
        mHandler.removeCallbacksAndMessages(null);
        if (mPlayer.startPlay(url) != 0) {
            retry();
        }
    }

    private void retry() {
        if (mHandler != null && !TextUtils.isEmpty(mUrl)) {
            // Clearing first keeps at most one retry pending; errors less than 3 s apart push it
            // back.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new LiveLinkMicPlayTxViewHolderRunnable(this, mUrl), RETRY_DELAY);
        }
    }

    /**
     * Plays the url again unless another one plays by now.
     */
    static void onPlayRun(LiveLinkMicPlayTxViewHolder holder, String url) {
        // Does nothing after release (player null, url null) or when mUrl has changed since the
        // retry was scheduled.
        if (holder.mPlayer != null && url.equals(holder.mUrl)) {
            // The player is stopped before play starts it again.
            holder.mPlayer.stopPlay();
            holder.play(url);
        }
    }

    public void setName(String name) {
        mName.setText(name);
    }

    /**
     * The close button, shown to the anchor, ends the link.
     */
    public void setOnCloseClickListener(View.OnClickListener listener) {
        // A null listener hides the button; a listener shows it.
        mBtnClose.setVisibility(listener != null ? View.VISIBLE : View.GONE);
        mBtnClose.setOnClickListener(listener);
    }

    @Override
    public void release() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mPlayer != null) {
            mPlayer.stopPlay();
        }
        // With the player null, play and onPlayRun both return at once.
        mPlayer = null;
        mUrl = null;
        removeFromParent();
    }
}
