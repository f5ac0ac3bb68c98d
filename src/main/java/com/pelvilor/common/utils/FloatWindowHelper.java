package com.pelvilor.common.utils;

import com.pelvilor.common.R;

/**
 * Keeps to one voice room at a time: while a voice room plays on in the floating window, no
 * other room opens and no live starts over it.
 */
public class FloatWindowHelper {

    private static boolean sVoicePlaying;

    /**
     * Set by the floating window while it keeps a voice room playing.
     */
    public static void setVoicePlaying(boolean voicePlaying) {
        sVoicePlaying = voicePlaying;
    }

    /**
     * Whether the user may go on; if not, says why.
     *
     * @param enterRoom true before opening a room, false before starting a live
     */
    public static boolean checkVoice(boolean enterRoom) {
        if (!sVoicePlaying) {
            return true;
        }
        if (enterRoom) {
            ToastUtil.show(R.string.voice_room_playing_enter);
        } else {
            ToastUtil.show(R.string.voice_room_playing_live);
        }
        return false;
    }
}
