/*
 * Stand-in for Tencent's live SDK com.tencent.rtmp.TXVodPlayer: a video player that decodes and
 * shows nothing. A play of an address is accepted and, on the main thread, reports loading (2007)
 * and then playing (2004); an empty address is refused (-1). Pause and resume keep the place.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener mListener;
    private TXCloudVideoView mView;
    private boolean mLoop;
    private String mUrl;
    private boolean mPlaying;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        mView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        mListener = listener;
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    private void report(int event) {
        if (mListener != null) {
            mListener.onPlayEvent(this, event, new Bundle());
        }
    }

    public int startVodPlay(String url) {
        mHandler.removeCallbacksAndMessages(null);
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        mUrl = url;
        mPlaying = true;
        mHandler.post(() -> {
            report(PLAY_EVT_PLAY_LOADING);
            report(PLAY_EVT_PLAY_BEGIN);
        });
        return 0;
    }

    public void pause() {
        mPlaying = false;
    }

    public void resume() {
        if (mUrl != null && !mPlaying) {
            mPlaying = true;
            mHandler.post(() -> report(PLAY_EVT_PLAY_BEGIN));
        }
    }

    /** clearLastFrame: blank the view instead of keeping the last picture. */
    public int stopPlay(boolean clearLastFrame) {
        mHandler.removeCallbacksAndMessages(null);
        mPlaying = false;
        mUrl = null;
        return 0;
    }

    public boolean isPlaying() {
        return mPlaying;
    }
}
