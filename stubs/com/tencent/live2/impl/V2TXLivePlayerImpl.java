/*
 * Stand-in for Tencent's live SDK com.tencent.live2.impl.V2TXLivePlayerImpl: a player that
 * decodes nothing and shows nothing. A play of a stream address (rtmp, http(s) flv/m3u8, webrtc,
 * trtc) is accepted and, on the main thread, connects and reports its first frame of a portrait
 * 720x1280 picture; any other address is refused (-2) and reported as an error.
 */
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {

    /** The SDK's code of a refused parameter. */
    private static final int ERR_INVALID_PARAMETER = -2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver mObserver;
    private TXCloudVideoView mRenderView;
    private V2TXLiveDef.V2TXLiveFillMode mFillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
    private String mUrl;
    private boolean mPlaying;
    private int mVolume = 100;
    private boolean mDebugView;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        mObserver = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        mRenderView = view;
        return 0;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        mFillMode = mode;
        return 0;
    }

    private static boolean isStreamUrl(String url) {
        if (url == null) {
            return false;
        }
        return url.startsWith("rtmp://") || url.startsWith("webrtc://") || url.startsWith("trtc://")
                || ((url.startsWith("http://") || url.startsWith("https://")) && (url.contains("flv") || url.contains("m3u8")));
    }

    @Override
    public int startPlay(String url) {
        mHandler.removeCallbacksAndMessages(null);
        if (!isStreamUrl(url)) {
            mPlaying = false;
            mHandler.post(() -> {
                if (mObserver != null) {
                    mObserver.onError(this, ERR_INVALID_PARAMETER, "unsupported address: " + url, new Bundle());
                }
            });
            return ERR_INVALID_PARAMETER;
        }
        mUrl = url;
        mPlaying = true;
        mHandler.post(() -> {
            if (mObserver != null && mPlaying) {
                mObserver.onConnected(this, new Bundle());
                mObserver.onVideoResolutionChanged(this, 720, 1280);
                mObserver.onVideoPlaying(this, true, new Bundle());
            }
        });
        return 0;
    }

    @Override
    public int stopPlay() {
        mHandler.removeCallbacksAndMessages(null);
        mPlaying = false;
        return 0;
    }

    @Override
    public int isPlaying() {
        return mPlaying ? 1 : 0;
    }

    @Override
    public int setPlayoutVolume(int volume) {
        mVolume = volume;
        return 0;
    }

    @Override
    public void showDebugView(boolean show) {
        mDebugView = show;
    }
}
