/*
 * Stand-in for the Tencent live SDK's pusher (com.tencent.live2.V2TXLivePusher), which can't be had
 * here: a device and a network stream. The stand-in captures and sends nothing; it keeps the state
 * its calls set (camera, microphone, pushing) and reports as the SDK does (0 for done). The render
 * view may be any View (the SDK's takes its own video view among others).
 */
package com.tencent.live2;

import android.view.View;

import com.tencent.liteav.device.TXDeviceManager;

public abstract class V2TXLivePusher {

    public abstract void setObserver(V2TXLivePusherObserver observer);

    public abstract int setRenderView(View view);

    public abstract int startCamera(boolean frontCamera);

    public abstract int stopCamera();

    public abstract int startMicrophone();

    public abstract int stopMicrophone();

    /**
     * Mutes the microphone in the stream (the push goes on).
     */
    public abstract int pauseAudio();

    public abstract int resumeAudio();

    /**
     * Starts sending to url: 0, or -2 for an address that is no push address.
     */
    public abstract int startPush(String url);

    public abstract int stopPush();

    /**
     * 1 while pushing, else 0.
     */
    public abstract int isPushing();

    public abstract void showDebugView(boolean isShow);

    public abstract TXDeviceManager getDeviceManager();
}
