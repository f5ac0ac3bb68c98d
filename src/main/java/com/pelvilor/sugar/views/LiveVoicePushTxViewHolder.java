package com.pelvilor.sugar.views;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.live.R;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.sugar.interfaces.LivePushListener;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.impl.V2TXLivePusherImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音直播间 主播推流: the anchor's voice under the room's cover, with the room's mics in its
 * container. The anchor's stream takes in the voices of the users on the mics (the mix), so those
 * who only listen hear them all.
 */
public class LiveVoicePushTxViewHolder extends AbsViewHolder {

    private ImageView mCover;
    private ViewGroup mContainer;
    private V2TXLivePusher mPusher;
    private LivePushListener mLivePushListener;
    private String mStream;
    /**
     * The users' streams the mix should take in; the server's answer names those it took.
     */
    List<String> mMixStreams;
    List<String> mMixed;
    Handler mHandler;

    public LiveVoicePushTxViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_voice_push_tx;
    }

    @Override
    public void init() {
        mCover = (ImageView) findViewById(R.id.cover);
        mContainer = (ViewGroup) findViewById(R.id.voice_container);
        mMixStreams = new ArrayList<>();
        mMixed = new ArrayList<>();
        mHandler = new Handler();
        mPusher = new V2TXLivePusherImpl(mContext);
    }

    /**
     * Where the room's mics go.
     */
    public ViewGroup getContainer() {
        return mContainer;
    }

    public void setLivePushListener(LivePushListener livePushListener) {
        mLivePushListener = livePushListener;
    }

    public void setCover(String url) {
        ImgLoader.displayBlur(mContext, url, mCover);
    }

    /**
     * The room's stream, which the mix belongs to.
     */
    public void setStream(String stream) {
        mStream = stream;
    }

    public String getStream() {
        return mStream;
    }

    public void startPush(String pushUrl) {
        if (mPusher == null || TextUtils.isEmpty(pushUrl)) {
            return;
        }
        mPusher.startMicrophone();
        if (mLivePushListener != null) {
            mLivePushListener.onPreviewStart();
        }
        int r = mPusher.startPush(pushUrl);
        if (mLivePushListener != null) {
            if (r == 0) {
                mLivePushListener.onPushStart();
            } else {
                mLivePushListener.onPushFailed(String.valueOf(r));
            }
        }
    }

    /**
     * The anchor's own mic off (true) or on.
     */
    public void setPushMute(boolean mute) {
        if (mPusher != null) {
            if (mute) {
                mPusher.pauseAudio();
            } else {
                mPusher.resumeAudio();
            }
        }
    }

    /**
     * The users' streams to mix into the anchor's: call it whenever a user on a mic starts to push
     * or leaves.
     */
    public void setMixStreams(List<String> userStreams) {
        mMixStreams = new ArrayList<>(userStreams);
        LiveHttpUtil.voiceRoomMixStream(mStream, mMixStreams, new LiveVoicePushTxViewHolderMixStreamCallback(this));
    }

    @Override
    public void release() {
        LiveHttpUtil.cancel("voiceRoomMixStream");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        if (mPusher != null) {
            mPusher.stopMicrophone();
            mPusher.stopPush();
        }
        mPusher = null;
        mLivePushListener = null;
    }
}
