/*
 * Stand-in for the Tencent live SDK's pusher implementation (com.tencent.live2.impl
 * .V2TXLivePusherImpl). No camera and no stream here: starting the camera reports its first
 * picture on the main thread, starting a push to an rtmp:// or trtc:// address succeeds and sends
 * nothing.
 */
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.liteav.device.TXDeviceManager;

public class V2TXLivePusherImpl extends V2TXLivePusher {

    private static final int ERROR_INVALID_PARAMETER = -2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TXDeviceManager mDeviceManager = new TXDeviceManager();
    private V2TXLivePusherObserver mObserver;
    private boolean mCamera;
    private boolean mPushing;

    public V2TXLivePusherImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
        mObserver = observer;
    }

    /**
     * The view is ignored and nothing is drawn, unlike the SDK, which renders the camera preview
     * into it.
     */
    @Override
    public int setRenderView(View view) {
        return 0;
    }

    @Override
    public int startCamera(boolean frontCamera) {
        if (!mCamera) {
            mCamera = true;
            mDeviceManager.switchCamera(frontCamera);
            mHandler.post(() -> {
                if (mCamera && mObserver != null) {
                    mObserver.onCaptureFirstVideoFrame();
                }
            });
        }
        return 0;
    }

    @Override
    public int stopCamera() {
        mCamera = false;
        return 0;
    }

    /**
     * The microphone and audio calls change nothing in this stub and only answer 0, whereas the
     * SDK opens, closes or mutes the device.
     */
    @Override
    public int startMicrophone() {
        return 0;
    }

    @Override
    public int stopMicrophone() {
        return 0;
    }

    @Override
    public int pauseAudio() {
        return 0;
    }

    @Override
    public int resumeAudio() {
        return 0;
    }

    @Override
    public int startPush(String url) {
        if (url == null || !(url.startsWith("rtmp://") || url.startsWith("trtc://"))) {
            return ERROR_INVALID_PARAMETER;
        }
        mPushing = true;
        return 0;
    }

    @Override
    public int stopPush() {
        mPushing = false;
        return 0;
    }

    @Override
    public int isPushing() {
        return mPushing ? 1 : 0;
    }

    @Override
    public void showDebugView(boolean isShow) {
    }

    @Override
    public TXDeviceManager getDeviceManager() {
        return mDeviceManager;
    }
}
