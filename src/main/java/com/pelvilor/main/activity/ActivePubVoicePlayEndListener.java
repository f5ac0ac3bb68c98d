/*
 * Calls ActivePubActivity.lambdaPlayVoiceFile for the held activity each time VoiceMediaPlayerUtil
 * reports playback ended; the event itself carries no data.
 */
package com.pelvilor.main.activity;

import com.pelvilor.im.utils.VoiceMediaPlayerUtil;

/**
 * 描述: 音频播放完成的回调
 */
public final class ActivePubVoicePlayEndListener implements VoiceMediaPlayerUtil.ActionListener {

    private final ActivePubActivity activity;

    public ActivePubVoicePlayEndListener(ActivePubActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlayEnd() {
        ActivePubActivity.lambdaPlayVoiceFile(activity);
    }
}
