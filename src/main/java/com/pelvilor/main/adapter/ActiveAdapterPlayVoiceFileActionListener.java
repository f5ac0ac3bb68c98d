package com.pelvilor.main.adapter;

import com.pelvilor.im.utils.VoiceMediaPlayerUtil;

/**
 * Notified when voice playback ends, and relays that event to the adapter passed in.
 */
public final class ActiveAdapterPlayVoiceFileActionListener implements VoiceMediaPlayerUtil.ActionListener {
    private final ActiveAdapter f$0;

    public ActiveAdapterPlayVoiceFileActionListener(ActiveAdapter activeAdapter) {
        this.f$0 = activeAdapter;
    }

    @Override
    public final void onPlayEnd() {
        ActiveAdapter._lambda$playVoiceFile$8(this.f$0);
    }
}
