/*
 * Keeps one MediaPlayer, created fresh by each startPlay and torn down by releasePlayer, so
 * mPlayer is non-null only between a start and its end or stop. Playback begins in the prepared
 * callback after prepareAsync. Completion, a player error and a failed setDataSource all go
 * through onEnd, which releases the player and then calls the listener. stopPlay releases without
 * calling the listener, and release also drops the listener.
 */
package com.pelvilor.im.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.pelvilor.common.utils.L;

/**
 * Plays one voice recording (a local path or a url) at a time; the listener hears when it ends,
 * also when it could not be played.
 */
public class VoiceMediaPlayerUtil {

    private MediaPlayer mPlayer;
    /**
     * Set true as soon as the source is accepted, before preparing finishes, so isPlaying is
     * already true while the clip loads.
     */
    private boolean mPlaying;
    private ActionListener mActionListener;

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /**
     * Stops what plays and plays path.
     */
    public void startPlay(String path) {
        stopPlay();
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnPreparedListener(MediaPlayer::start);
        mPlayer.setOnCompletionListener(mp -> onEnd());
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            onEnd();
            // Returning true marks the error as handled, so MediaPlayer does not also fire the
            // completion listener and onEnd does not run twice.
            return true;
        });
        try {
            mPlayer.setDataSource(path);
            mPlaying = true;
            mPlayer.prepareAsync();
        } catch (Exception e) {
            L.e("voice play failed: " + e);
            onEnd();
        }
    }

    private void onEnd() {
        releasePlayer();
        if (mActionListener != null) {
            mActionListener.onPlayEnd();
        }
    }

    public void stopPlay() {
        releasePlayer();
    }

    private void releasePlayer() {
        mPlaying = false;
        if (mPlayer != null) {
            try {
                mPlayer.stop();
            } catch (Exception ignored) {
                // not started yet
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void release() {
        mActionListener = null;
        releasePlayer();
    }

    public interface ActionListener {
        void onPlayEnd();
    }
}
