package com.pelvilor.game.utils;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.pelvilor.common.CommonAppContext;

/**
 * The games' sound effects, shared by every game of a room. A sound is a raw resource id: it is
 * loaded on first use and played once loaded; an id of 0 plays nothing.
 */
public class GameSoundPool {

    private SoundPool mSoundPool;
    /** Raw resource id to the pool's sound id. */
    private final SparseIntArray mSounds = new SparseIntArray();

    public void play(int id) {
        if (id == 0) {
            return;
        }
        if (mSoundPool == null) {
            mSoundPool = new SoundPool.Builder()
                    .setMaxStreams(4)
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                    .build();
            mSoundPool.setOnLoadCompleteListener((pool, soundId, status) -> {
                if (status == 0) {
                    pool.play(soundId, 1f, 1f, 1, 0, 1f);
                }
            });
        }
        int soundId = mSounds.get(id);
        if (soundId == 0) {
            mSounds.put(id, mSoundPool.load(CommonAppContext.getInstance(), id, 1));
        } else {
            mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }

    public void release() {
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
        mSounds.clear();
    }
}
