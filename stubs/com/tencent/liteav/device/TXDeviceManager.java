/*
 * Stand-in for the Tencent live SDK's camera controls (com.tencent.liteav.device.TXDeviceManager).
 * No camera here: it keeps which camera is chosen; the torch lights only with the back camera, as
 * on a phone.
 */
package com.tencent.liteav.device;

public class TXDeviceManager {

    private boolean mFrontCamera = true;

    public int switchCamera(boolean frontCamera) {
        mFrontCamera = frontCamera;
        return 0;
    }

    /**
     * Whether the torch was switched as asked.
     */
    public boolean enableCameraTorch(boolean enable) {
        return !enable || !mFrontCamera;
    }
}
