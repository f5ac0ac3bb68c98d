package com.pelvilor.sugar.views;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.utils.L;
import com.pelvilor.live.R;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;

/**
 * 语音直播间 拉流播放: the room's sound under its cover, with the room's mics in its container. While
 * the viewer is on a mic it plays the anchor's low-latency stream instead. A room left for the float
 * window plays on (LiveVoicePlayUtil), so the player holds the application's context.
 */
public class LiveVoicePlayTxViewHolder extends LiveRoomPlayViewHolder {

    private static final String TAG = "LiveVoicePlayTxViewHolder";
    private ImageView mCover;
    private ViewGroup mContainer;
    private V2TXLivePlayer mPlayer;
    private String mUrl;
    private String mAccUrl;

    public LiveVoicePlayTxViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_voice_play_tx;
    }

    @Override
    public void init() {
        mCover = (ImageView) findViewById(R.id.cover);
        mContainer = (ViewGroup) findViewById(R.id.voice_container);
        mPlayer = new V2TXLivePlayerImpl(CommonAppContext.getInstance());
        mPlayer.setObserver(new V2TXLivePlayerObserver() {
            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                if (mErrorListener != null) {
                    mErrorListener.accept(code);
                }
            }

            @Override
            public void onConnected(V2TXLivePlayer player, Bundle extraInfo) {
                super.onConnected(player, extraInfo);
                if (mPlayingListener != null) {
                    mPlayingListener.accept(extraInfo);
                }
            }
        });
    }

    /**
     * Where the room's mics go.
     */
    public ViewGroup getContainer() {
        return mContainer;
    }

    @Override
    public void play(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return;
        }
        mUrl = playUrl;
        startPlay();
    }

    private void startPlay() {
        if (mPlayer != null) {
            mPlayer.stopPlay();
            int r = mPlayer.startPlay(mAccUrl != null ? mAccUrl : mUrl);
            L.e(TAG, "play----->" + r);
        }
    }

    /**
     * 上麦后播放主播的低延时伴音流，下麦后（null）恢复普通拉流
     */
    public void changeAccStream(String accUrl) {
        mAccUrl = TextUtils.isEmpty(accUrl) ? null : accUrl;
        if (!TextUtils.isEmpty(mUrl)) {
            startPlay();
        }
    }

    @Override
    public void stopPlay() {
        stopPlayer();
    }

    @Override
    public void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.stopPlay();
        }
    }

    @Override
    public void pausePlay() {
        if (mPlayer != null) {
            mPlayer.setPlayoutVolume(0);
        }
    }

    @Override
    public void resumePlay() {
        if (mPlayer != null) {
            mPlayer.setPlayoutVolume(100);
        }
    }

    /**
     * Kept alive (the float window), the player plays on and LiveVoicePlayUtil stops it later;
     * otherwise it stops now.
     */
    @Override
    public void release() {
        V2TXLivePlayer player = mPlayer;
        mPlayer = null;
        if (player == null) {
            return;
        }
        player.setObserver(null);
        if (!LiveVoicePlayUtil.getInstance().keep(player::stopPlay)) {
            player.stopPlay();
        }
    }

    @Override
    public void hideCover() {
    }

    @Override
    public void setCover(String url) {
        ImgLoader.displayBlur(mContext, url, mCover);
    }

    @Override
    public void setCover(int resId) {
        mCover.setImageResource(resId);
    }

    @Override
    public ViewGroup getSmallContainer() {
        return null;
    }

    @Override
    public ViewGroup getRightContainer() {
        return null;
    }

    @Override
    public ViewGroup getPkContainer() {
        return null;
    }

    @Override
    public void changeToLeft() {
    }

    @Override
    public void changeToBig() {
    }

    /**
     * The room's sound goes on while the screen is covered, as it does in the float window.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
