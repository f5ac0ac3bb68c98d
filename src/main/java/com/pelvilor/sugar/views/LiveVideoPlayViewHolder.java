/*
 * Wraps a looping TXVodPlayer bound to the layout's video view and listens to its events to flag
 * the end of the video. play starts a non-empty address, stop either pauses or stops it, and the
 * screen's pause and resume only resume a video that onPause itself paused. release stops the
 * player and drops it, after which every call returns early.
 */
package com.pelvilor.sugar.views;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.live.R;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Plays a room's video file (an address that is no live stream), over and over, into
 * R.id.video_view of the subclass's layout. It pauses with the screen.
 */
public abstract class LiveVideoPlayViewHolder extends AbsViewHolder implements ITXVodPlayListener {

    private TXVodPlayer mPlayer;
    /** The video reached its end (event 2006). */
    protected boolean mEnd;
    /**
     * Set only when onPause paused a playing video, so onResume does not restart a video that was
     * stopped or paused in other ways.
     */
    private boolean mPaused;

    public LiveVideoPlayViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void init() {
        TXCloudVideoView videoView = (TXCloudVideoView) findViewById(R.id.video_view);
        mPlayer = new TXVodPlayer(mContext);
        mPlayer.setPlayerView(videoView);
        mPlayer.setVodListener(this);
        mPlayer.setLoop(true);
    }

    public void play(String url) {
        // Nothing happens before init has made the player, after release, or for an empty address.
        if (mPlayer == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Each new play clears the end flag left by the previous video.
        mEnd = false;
        mPlayer.startVodPlay(url);
    }

    /**
     * pause keeps the place to resume from; otherwise the video is stopped.
     */
    public void stop(boolean pause) {
        if (mPlayer == null) {
            return;
        }
        if (pause) {
            mPlayer.pause();
        } else {
            mPlayer.stopPlay(true);
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int e, Bundle bundle) {
        if (e == TXVodPlayer.PLAY_EVT_PLAY_END) {
            mEnd = true;
        }
    }

    @Override
    public void onPause() {
        // Only a video that is playing is paused here and marked for resuming.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPaused = true;
            mPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        // mPaused is cleared before resuming, so a second onResume does nothing.
        if (mPaused && mPlayer != null) {
            mPaused = false;
            mPlayer.resume();
        }
    }

    @Override
    public void onDestroy() {
        release();
    }

    @Override
    public void release() {
        if (mPlayer != null) {
            // The listener is removed as well, so no more events reach this holder.
            mPlayer.stopPlay(true);
            mPlayer.setVodListener(null);
        }
        // With the player null, play, stop, onPause and onResume all return early.
        mPlayer = null;
    }
}
