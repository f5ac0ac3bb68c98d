package com.pelvilor.sugar.views;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.sugar.interfaces.ILinkMicViewHolder;

import java.util.function.Consumer;

/**
 * The player of a room's stream. The error listener gets the player's error code, the playing
 * listener the player's details once it is connected.
 */
public abstract class LiveRoomPlayViewHolder extends AbsViewHolder implements ILinkMicViewHolder {

    protected Consumer<Integer> mErrorListener;
    protected Consumer<Bundle> mPlayingListener;

    public LiveRoomPlayViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    public void setErrorListener(Consumer<Integer> errorListener) {
        mErrorListener = errorListener;
    }

    public void setPlayingListener(Consumer<Bundle> playingListener) {
        mPlayingListener = playingListener;
    }

    public abstract void play(String url);

    public abstract void stopPlay();

    /**
     * Stops the player only, leaving the views as they are.
     */
    public void stopPlayer() {
    }

    public void pausePlay() {
    }

    public void resumePlay() {
    }

    public void hideCover() {
    }

    public void setCover(String url) {
    }

    public void setCover(int resId) {
    }

    /** Where a link-mic viewer's small picture goes. */
    @Override
    public ViewGroup getSmallContainer() {
        return null;
    }

    /** Where the other anchor's picture goes in an anchor link or PK. */
    @Override
    public ViewGroup getRightContainer() {
        return null;
    }

    @Override
    public ViewGroup getPkContainer() {
        return null;
    }

    /** Shrinks the picture to the left half, for an anchor link or PK. */
    @Override
    public void changeToLeft() {
    }

    @Override
    public void changeToBig() {
    }
}
