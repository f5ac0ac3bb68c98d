/*
 * Plays a live stream with Tencent's V2TXLivePlayer into a TXCloudVideoView, and lays a cover
 * image over it that shows while stopped or paused and fades out once frames play. init must run
 * first: it finds the views, creates the player, and registers an observer that passes errors and
 * connection info to inherited listeners. It also subscribes to the "log_mode" event, which
 * toggles the player's debug overlay. Pausing uses two flags, mPaused for the host lifecycle and
 * mPausedPlay for an explicit pause, and audio is unmuted only when the other flag is clear.
 * release unregisters the event, cancels pending work and nulls the player, so later calls that
 * check mPlayer do nothing.
 */
package com.pelvilor.sugar.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.DateFormatUtil;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.PerformanceAnalysisUtils;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.activity.LiveActivity;
import com.pelvilor.sugar.dialog.LiveLogDialogFragment;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 腾讯云直播拉流播放
 */
public class LivePlayTxViewHolder extends LiveRoomPlayViewHolder {

    private static final String TAG = "LiveTxPlayViewHolder";
    /**
     * Drawn over the video. hideCover only fades its alpha to 0, so pausePlay and stopPlay reset
     * alpha to 1 to show it again.
     */
    private ImageView mCover;
    private TXCloudVideoView mVideoView;
    private ViewGroup mSmallContainer;
    private ViewGroup mRightContainer;
    private ViewGroup mPkContainer;
    private V2TXLivePlayer mPlayer;
    private String mUrl;
    /**
     * Set only when startPlay returned 0 in play, and it gates onLinkMicTxAccEvent.
     */
    private boolean mStarted;
    /**
     * Created lazily by setAnchorLinkMic. stopPlay and release drop its pending layout changes.
     */
    private Handler mHandler;
    /**
     * True between onPause and onResume.
     */
    private boolean mPaused;
    /**
     * True between pausePlay and resumePlay, so repeated calls to either do nothing.
     */
    private boolean mPausedPlay;
    /**
     * Built on the first enable in onLinkMicTxAccEvent and reused afterwards.
     */
    private HttpCallback mGetTxLinkMicAccUrlCallback;

    private LiveLogDialogFragment mLiveLogDialogFragment;
    /**
     * Timestamped entries from addLog, handed to the dialog as a JSON array when showLogDialog
     * opens it.
     */
    private final List<String> mLogList = new ArrayList<>();
    private EventListener mLogEventListener;
    /**
     * Holds the last value passed to mute, where true means volume 0.
     */
    private boolean mPlayAudioFlag = true;
    /**
     * Flipped by each "log_mode" event.
     */
    private boolean mDebugMode = false;
    public LivePlayTxViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_play_tx;
    }

    @Override
    public void init() {
        mSmallContainer = (ViewGroup) findViewById(R.id.small_container);
        mRightContainer = (ViewGroup) findViewById(R.id.right_container);
        mPkContainer = (ViewGroup) findViewById(R.id.pk_container);

        mCover = (ImageView) findViewById(R.id.cover);
        mVideoView = (TXCloudVideoView) findViewById(R.id.video_view);
        // 开启自动清除最后一帧画面，以免切换视频源的时候残留最后一帧画面。
        mVideoView.clearLastFrame(true);

        // 创建 player 对象
        mPlayer = new V2TXLivePlayerImpl(mContext);
        mPlayer.setRenderView(mVideoView);
        // The null check stops a late event from touching a released player.
        mLogEventListener  = os -> {
            if(mPlayer!=null){
                mDebugMode = !mDebugMode;
                mPlayer.showDebugView(mDebugMode);
            }
        };
        mPlayer.setObserver(new V2TXLivePlayerObserver() {
            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                // Only the SDK error code is forwarded. The message and extra bundle are dropped.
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

            @Override
            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                super.onVideoPlaying(player, firstPlay, extraInfo);
                // Fires on each playing callback, not just the first, so the cover fades after
                // every reload too.
                hideCover();
            }

            @Override
            public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                super.onVideoLoading(player, extraInfo);
            }

            @Override
            public void onVideoResolutionChanged(V2TXLivePlayer player, int width, int height) {
                super.onVideoResolutionChanged(player, width, height);
                // Portrait frames fill the view and crop edges, while landscape or square frames
                // fit whole. For example, 720x1280 gets Fill, and 1280x720 or 720x720 gets Fit.
                if(height>width){//竖屏
                    mPlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill);
                }else{
                    mPlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit);
                }
            }
        });
        // Paired with the off call in release, which uses the same listener instance.
        EventUtil.getInstance().on("log_mode",mLogEventListener);
    }
    /**
     * Records only when the "save_device_status" preference or the app debug mode is on. An entry
     * becomes "[time]:msg", is kept in mLogList and is pushed to an open dialog.
     */
    private void addLog(String msg){
        if(!SpUtil.getInstance().getBooleanValue("save_device_status")){
            if(!CommonAppConfig.getInstance().getDebugMode()){
                return;
            }
        }
        msg = String.format("[%1$s]:%2$s", DateFormatUtil.getCurrentTimeString(),msg);
        mLogList.add(msg);
        if(mLiveLogDialogFragment!=null){
            mLiveLogDialogFragment.addLog(msg);
        }
    }
    /**
     * Uses the same gate as addLog, but builds a fresh list each call and replaces the dialog's
     * contents instead of appending. Each bundle key k is labelled by WordUtil.getString("PULL_" +
     * k), and each system-info entry by "STATE_" + key. Nothing is stored, so without an open
     * dialog the list is discarded.
     */
    public void onNetStatus(Bundle netInfo) {
        if(!SpUtil.getInstance().getBooleanValue("save_device_status")){
            if(!CommonAppConfig.getInstance().getDebugMode()){
                return;
            }
        }
        Set<String> keys = netInfo.keySet();
        List<String> logList = new ArrayList<>();
        for(String key : keys){
            logList.add(WordUtil.getString("PULL_"+key) + ":" + netInfo.get(key));
        }
        Map<Integer,String> infoMap = PerformanceAnalysisUtils.getSystemInfo(mContext);
        infoMap.forEach((key, value) -> {
            logList.add(WordUtil.getString("STATE_"+key) + ":" + value);
        });
        if(mLiveLogDialogFragment!=null){
            mLiveLogDialogFragment.refresh(logList);
        }
    }
    /**
     * 隐藏封面
     */
    @Override
    public void hideCover() {
        if (mCover != null) {
            mCover.animate().alpha(0f).setDuration(500).start();
        }
    }

    /**
     * 设置封面
     */
    @Override
    public void setCover(String url) {
        if (mCover != null) {
            ImgLoader.displayBlur(mContext, url, mCover);
        }
    }

    @Override
    public void setCover(int resId) {
        if (mCover != null) {
            mCover.setImageResource(resId);
        }
    }

    /**
     * 暂停播放
     */
    @Override
    public void pausePlay() {
        // Playback keeps running: the stream is only silenced and covered. Mute is skipped when
        // onPause has already muted it.
        if (!mPausedPlay) {
            mPausedPlay = true;
            if (!mPaused) {
                mute(true);
            }
            if (mCover != null) {
                mCover.setAlpha(1f);
                if (mCover.getVisibility() != View.VISIBLE) {
                    mCover.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 继续播放
     */
    @Override
    public void resumePlay() {
        // While the host is paused the unmute is skipped, and onResume unmutes later because
        // mPausedPlay is now false.
        if (mPausedPlay) {
            mPausedPlay = false;
            if (!mPaused) {
                if (mPlayer != null) {
                    mute(false);
                }
            }
            hideCover();
        }
    }

    /**
     * 开始播放
     */
    @Override
    public void play(String playUrl) {
        // A null or empty URL is ignored, leaving mStarted and mUrl unchanged.
        if (TextUtils.isEmpty(playUrl)) {
            return;
        }
        try {
            if (mPlayer != null) {
                if (mVideoView != null) {
                    // Re-shows the inner view that stopPlay hid.
                    if (mVideoView.getVideoView() != null) {
                        mVideoView.getVideoView().setVisibility(View.VISIBLE);
                    }
                }
                int r = mPlayer.startPlay(playUrl);
                L.e("串流播放結果:"+r);
                // Only a return of 0 counts as started. Any other code leaves mUrl at its previous
                // value.
                if (r == 0) {
                    mStarted = true;
                    mUrl = playUrl;
                }
            }
            L.e(TAG, "play----url--->" + playUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束播放
     */
    @Override
    public void stopPlay() {
        // Cancels pending setAnchorLinkMic layout changes, raises the cover and hides the inner
        // video view, whereas stopPlayer only stops the stream.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mCover != null) {
            mCover.setAlpha(1f);
            if (mCover.getVisibility() != View.VISIBLE) {
                mCover.setVisibility(View.VISIBLE);
            }
        }
        if (mVideoView != null) {
            if (mVideoView.getVideoView() != null) {
                mVideoView.getVideoView().setVisibility(View.GONE);
            }
        }

        stopPlayer();
    }

    @Override
    public void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.stopPlay();
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        EventUtil.getInstance().off("log_mode",mLogEventListener);
        mLogEventListener = null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        LiveHttpUtil.cancel("getTxLinkMicAccUrl");
        if (mPlayer != null) {
            mPlayer.stopPlay();
            // The overlay is switched off only if a "log_mode" event turned it on.
            if(mDebugMode){
                mPlayer.showDebugView(false);
            }
        }
        mPlayer = null;
        L.e(TAG, "release------->");
        if(mLiveLogDialogFragment!=null){
            mLiveLogDialogFragment.dismiss();
        }
        mLiveLogDialogFragment = null;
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
     * 缩小
     */
    @Override
    public void changeToLeft() {
        if (mVideoView != null) {
            // Needs a FrameLayout parent for this cast. Width is half the current measured width,
            // so 1080px becomes 540px, and a second call gives 270px. changeToBig restores
            // MATCH_PARENT with no margin.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mVideoView.getLayoutParams();
            params.width = mVideoView.getWidth() / 2;
            params.height = DpUtil.dp2px(250);
            params.topMargin = DpUtil.dp2px(130);
            mVideoView.setLayoutParams(params);
        }
    }

    /**
     * 放大
     */
    @Override
    public void changeToBig() {
        if (mVideoView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mVideoView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.topMargin = 0;
            mVideoView.setLayoutParams(params);
        }
    }

    @Override
    public void onResume() {
        // Unmutes only when onPause muted the player and no explicit pausePlay is in force.
        if (!mPausedPlay && mPaused) {
            if (mPlayer != null) {
                mute(false);
            }
        }
        mPaused = false;
    }

    @Override
    public void onPause() {
        // If pausePlay already muted the player, this call only records the lifecycle state.
        if (!mPausedPlay) {
            if (mPlayer != null) {
                mute(true);
            }
        }
        mPaused = true;
    }

    /**
     * 切换连麦低延时流：开启时获取低延时地址播放，关闭时恢复原播放地址
     */
    public void onLinkMicTxAccEvent(boolean linkMicAccEnable) {
        // Requires an earlier successful play. The current stream is stopped first. When enabled,
        // the server is asked for a signed low-latency URL derived from mUrl. When disabled, mUrl
        // restarts, and because mUrl is never overwritten, toggling back always returns to the
        // original stream.
        if (mStarted) {
            if (mPlayer != null && !TextUtils.isEmpty(mUrl)) {
                mPlayer.stopPlay();
                if (linkMicAccEnable) {
                    if (mGetTxLinkMicAccUrlCallback == null) {
                        mGetTxLinkMicAccUrlCallback = new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String[] info) {
                                // The player stays stopped unless code is 0, info has an entry,
                                // and that entry's JSON has a non-empty "streamUrlWithSignature".
                                if (code == 0 && info.length > 0) {
                                    JSONObject obj = JSON.parseObject(info[0]);
                                    if (obj != null) {
                                        String url = obj.getString("streamUrlWithSignature");
                                        if (!TextUtils.isEmpty(url)) {
                                            // The player may have been released while the request
                                            // was pending.
                                            if (mPlayer != null) {
                                                L.e(TAG, "低延时流----->" + url);
                                                mPlayer.startPlay(url);
                                            }
                                        }
                                    }
                                }
                            }
                        };
                    }
                    LiveHttpUtil.getTxLinkMicAccUrl(mUrl, mGetTxLinkMicAccUrlCallback);
                } else {
                    mPlayer.startPlay(mUrl);
                }
            }
        }
    }

    /**
     * 主播连麦和断开连麦都会调用此方法，延时调整播放画面布局
     */
    public void setAnchorLinkMic(boolean linkMic, int delay) {
        // Each call posts a new delayed change and does not cancel earlier ones. For example,
        // linkMic true with delay 500 moves the video to the top after 500 ms, at 250dp high with
        // a 130dp top margin. Width is left as it is.
        if (mVideoView == null) {
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(() -> {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mVideoView.getLayoutParams();
            if (linkMic) {
                params.height = DpUtil.dp2px(250);
                params.topMargin = DpUtil.dp2px(130);
                params.gravity = Gravity.TOP;
            } else {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.topMargin = 0;
                params.gravity = Gravity.CENTER;
            }
            mVideoView.setLayoutParams(params);
        }, delay);
    }

    public void showLogDialog(){
        // Skips once the activity has saved its state, because showing a fragment then would
        // throw. The casts assume mContext is a LiveActivity.
        if(((LiveActivity)mContext).getSupportFragmentManager().isStateSaved()) {
            return;
        }
        this.mLiveLogDialogFragment = new LiveLogDialogFragment();
        Bundle bundle = new Bundle();
        // The dialog starts with the URL under "name" and a snapshot of mLogList. Later entries
        // reach it through addLog and refresh.
        bundle.putString("name",mUrl);
        bundle.putString("log", JSON.toJSONString(mLogList));
        this.mLiveLogDialogFragment.setArguments(bundle);
        mLiveLogDialogFragment.show(((LiveActivity)mContext).getSupportFragmentManager(),"LiveLogDialogFragment");
    }

    private void mute(boolean audio) {
        // Applies the volume whether or not the stream is playing yet, so it also holds once
        // playback starts.
        if (mPlayer != null) {
            mPlayAudioFlag = audio;
            if (mPlayAudioFlag) {
                mPlayer.setPlayoutVolume(0);
            } else {
                mPlayer.setPlayoutVolume(100);
            }
        }
    }

}
