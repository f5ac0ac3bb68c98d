/*
 * Stand-in for the Tencent live SDK's pusher observer (com.tencent.live2.V2TXLivePusherObserver):
 * the events of a pusher, each ignored unless overridden.
 */
package com.tencent.live2;

import android.os.Bundle;

public abstract class V2TXLivePusherObserver {

    public void onError(int code, String msg, Bundle extraInfo) {
    }

    /**
     * The camera gave its first picture: the preview shows.
     */
    public void onCaptureFirstVideoFrame() {
    }
}
