/*
 * Adds a blurred or resource cover image to the room's on-demand video player (TXVodPlayer),
 * fading it over 500 ms as playback stops, starts or buffers. init calls the parent first and then
 * finds the cover, and player events are handled by the parent before the cover reacts.
 */
package com.pelvilor.sugar.views;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.live.R;
import com.tencent.rtmp.TXVodPlayer;

/**
 * 直播间内的点播视频播放
 */

public class LiveRoomVideoPlayViewHolder extends LiveVideoPlayViewHolder {

    private ImageView mCover;

    public LiveRoomVideoPlayViewHolder(Context context, ViewGroup parentView){
        super(context,parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_room_video_play;
    }

    @Override
    public void init() {
        // The parent sets up its views before the cover lookup.
        super.init();
        mCover = (ImageView) findViewById(R.id.cover);
    }

    public void hideCover() {
        if (mCover != null) {
            mCover.animate().alpha(0f).setDuration(500).start();
        }
    }

    public void showCover() {
        if (mCover != null) {
            mCover.animate().alpha(1f).setDuration(500).start();
        }
    }

    public void setCover(String url) {
        if (mCover != null) {
            ImgLoader.displayBlur(mContext, url, mCover);
        }
    }

    public void setCover(int resId) {
        if (mCover != null) {
            mCover.setImageResource(resId);
        }
    }


    @Override
    public void stop(boolean pause) {
        super.stop(pause);
        if (mCover != null) {
            showCover();
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int e, Bundle bundle) {
        super.onPlayEvent(player, e, bundle);
        switch (e) {
            case 2004: // 开始播放
                // Skipped once the inherited mEnd flag is set, so the cover stays up after the
                // video ends.
                if(!mEnd){
                    hideCover();
                }
                break;
            case 2007: // 加载中
                // Buffering brings the cover back until the next start event. Other events change
                // nothing here.
                showCover();
                break;
        }
    }
}
