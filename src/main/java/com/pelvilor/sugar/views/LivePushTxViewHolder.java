package com.pelvilor.sugar.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.live.R;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.sugar.interfaces.ILinkMicViewHolder;
import com.pelvilor.sugar.interfaces.LivePushListener;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 腾讯云直播推流: the anchor's camera preview (from init on) and its push. A push that fails is
 * tried again while the server still has the room live, at most twice, 3 s apart; after that the
 * listener hears of the failure. Link mic and PK show the other streams in its corners.
 */
public class LivePushTxViewHolder extends AbsViewHolder implements ILinkMicViewHolder {

    private static final String TAG = "LivePushTxViewHolder";
    static final int RETRY_DELAY = 3000;

    private TXCloudVideoView mVideoView;
    private ViewGroup mSmallContainer;
    private ViewGroup mRightContainer;
    private ViewGroup mPkContainer;
    V2TXLivePusher mPusher;
    LivePushListener mLivePushListener;
    final Handler mHandler = new Handler();
    String mPushUrl;
    String mStream;
    private boolean mFrontCamera = true;
    private boolean mFlashOpen;
    private boolean mDebugMode;
    private EventListener mLogEventListener;

    public LivePushTxViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_push_tx;
    }

    @Override
    public void init() {
        mVideoView = findViewById(R.id.video_view);
        mSmallContainer = findViewById(R.id.small_container);
        mRightContainer = findViewById(R.id.right_container);
        mPkContainer = findViewById(R.id.pk_container);
        mPusher = new V2TXLivePusherImpl(mContext);
        mPusher.setRenderView(mVideoView);
        mPusher.setObserver(new V2TXLivePusherObserver() {
            @Override
            public void onError(int code, String msg, Bundle extraInfo) {
                L.e(TAG, "推流错误: " + code + " " + msg);
                onPushError(msg);
            }

            @Override
            public void onCaptureFirstVideoFrame() {
                if (mLivePushListener != null) {
                    mLivePushListener.onPreviewStart();
                }
            }
        });
        mPusher.startCamera(mFrontCamera);
        mPusher.startMicrophone();
        // Each "log_mode" event shows or hides the pusher's debug view.
        mLogEventListener = new LivePushTxViewHolderEventListener(this);
        EventUtil.getInstance().on("log_mode", mLogEventListener);
    }

    static void onInitEvent(LivePushTxViewHolder holder, Object[] args) {
        if (holder.mPusher != null) {
            holder.mDebugMode = !holder.mDebugMode;
            holder.mPusher.showDebugView(holder.mDebugMode);
        }
    }

    public void setLivePushListener(LivePushListener livePushListener) {
        mLivePushListener = livePushListener;
    }

    /**
     * Pushes the camera to pushUrl, the push address of the live stream.
     */
    public void startPush(String pushUrl, String stream) {
        mPushUrl = pushUrl;
        mStream = stream;
        if (!tryPush(pushUrl)) {
            checkLive(new LivePushTxViewHolderRetryLiveCheckCallback(this));
        }
    }

    /**
     * One try of the push; true when it started (the listener hears so).
     */
    boolean tryPush(String pushUrl) {
        if (mPusher == null) {
            return true;
        }
        int result = mPusher.startPush(pushUrl);
        L.e(TAG, "推流结果: " + result);
        if (result != 0) {
            return false;
        }
        if (mLivePushListener != null) {
            mLivePushListener.onPushStart();
        }
        return true;
    }

    /**
     * Asks the server whether the anchor's room is still live before a push is tried again.
     */
    void checkLive(HttpCallback callback) {
        LiveHttpUtil.checkLive(CommonAppConfig.getInstance().getUid(), mStream, callback);
    }

    /**
     * The listener hears of the failure; msg null for "the push failed".
     */
    void onPushError(String msg) {
        if (mLivePushListener != null) {
            mLivePushListener.onPushFailed(msg != null ? msg : mContext.getString(R.string.live_push_failed));
        }
    }

    /**
     * Front to back camera or back; the flash goes off with the back camera.
     */
    public void switchCamera() {
        if (mPusher == null) {
            return;
        }
        mFrontCamera = !mFrontCamera;
        mPusher.getDeviceManager().switchCamera(mFrontCamera);
        mFlashOpen = false;
    }

    /**
     * The flash on or off; it lights only with the back camera.
     */
    public void toggleFlash() {
        if (mPusher == null) {
            return;
        }
        if (mFrontCamera) {
            ToastUtil.show(R.string.live_open_flash_tip);
            return;
        }
        if (mPusher.getDeviceManager().enableCameraTorch(!mFlashOpen)) {
            mFlashOpen = !mFlashOpen;
        }
    }

    @Override
    public ViewGroup getSmallContainer() {
        return mSmallContainer;
    }

    @Override
    public ViewGroup getRightContainer() {
        return mRightContainer;
    }

    @Override
    public ViewGroup getPkContainer() {
        return mPkContainer;
    }

    /**
     * The preview takes the left half (an anchor linked beside it).
     */
    @Override
    public void changeToLeft() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mVideoView.getLayoutParams();
        params.width = mVideoView.getWidth() / 2;
        params.height = DpUtil.dp2px(250);
        params.topMargin = DpUtil.dp2px(130);
        mVideoView.setLayoutParams(params);
    }

    @Override
    public void changeToBig() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mVideoView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.topMargin = 0;
        mVideoView.setLayoutParams(params);
    }

    @Override
    public void release() {
        EventUtil.getInstance().off("log_mode", mLogEventListener);
        mLogEventListener = null;
        mHandler.removeCallbacksAndMessages(null);
        LiveHttpUtil.cancel("checkLive");
        if (mPusher != null) {
            mPusher.stopPush();
            mPusher.stopCamera();
            mPusher.stopMicrophone();
            if (mDebugMode) {
                mPusher.showDebugView(false);
            }
        }
        mPusher = null;
        mLivePushListener = null;
    }

    @Override
    public void onDestroy() {
        release();
    }
}
