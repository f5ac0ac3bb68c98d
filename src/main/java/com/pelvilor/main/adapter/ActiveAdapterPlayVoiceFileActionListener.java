/*
 * Relays the end of voice playback from VoiceMediaPlayerUtil to ActiveAdapter by calling its
 * static onVoicePlayEnd with the adapter captured at construction.
 */
package com.pelvilor.main.adapter;

import com.pelvilor.im.utils.VoiceMediaPlayerUtil;

public final class ActiveAdapterPlayVoiceFileActionListener implements VoiceMediaPlayerUtil.ActionListener {
    private final ActiveAdapter adapter;

    public ActiveAdapterPlayVoiceFileActionListener(ActiveAdapter activeAdapter) {
        this.adapter = activeAdapter;
    }

    @Override
    public final void onPlayEnd() {
        ActiveAdapter.onVoicePlayEnd(this.adapter);
    }
}
