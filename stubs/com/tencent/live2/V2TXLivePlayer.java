/*
 * Stand-in for Tencent's live SDK com.tencent.live2.V2TXLivePlayer: the pull player the room
 * screen plays a stream with. startPlay and stopPlay answer 0 when accepted.
 */
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {

    void setObserver(V2TXLivePlayerObserver observer);

    int setRenderView(TXCloudVideoView view);

    int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);

    int startPlay(String url);

    int stopPlay();

    /** 1 while playing, else 0. */
    int isPlaying();

    /** 0 (silent) to 100. */
    int setPlayoutVolume(int volume);

    void showDebugView(boolean show);
}
