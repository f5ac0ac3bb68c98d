package com.pelvilor.sugar.views;

/**
 * Holds the voice room's player across screens: kept alive, it plays on after the room closes (in
 * the float window); released, it stops.
 */
public class LiveVoicePlayUtil {

    private static LiveVoicePlayUtil sInstance;

    private boolean mKeepAlive;
    /**
     * Stops the player that plays on without its room; null when none does.
     */
    private Runnable mKeptPlayer;

    public static LiveVoicePlayUtil getInstance() {
        if (sInstance == null) {
            synchronized (LiveVoicePlayUtil.class) {
                if (sInstance == null) {
                    sInstance = new LiveVoicePlayUtil();
                }
            }
        }
        return sInstance;
    }

    private LiveVoicePlayUtil() {
    }

    public void setKeepAlive(boolean keepAlive) {
        mKeepAlive = keepAlive;
    }

    /**
     * Called by the voice room's player as its room closes. Kept alive, the player plays on and
     * stop is how to end it later (a player kept before is stopped first); returns false when the
     * player is not kept and has to stop itself.
     */
    public boolean keep(Runnable stop) {
        if (!mKeepAlive) {
            return false;
        }
        stopKept();
        mKeptPlayer = stop;
        return true;
    }

    /**
     * Whether a voice room plays on without its room.
     */
    public boolean isPlaying() {
        return mKeptPlayer != null;
    }

    /**
     * Stops the player unless it is kept alive.
     */
    public void release() {
        if (!mKeepAlive) {
            stopKept();
        }
    }

    private void stopKept() {
        Runnable stop = mKeptPlayer;
        mKeptPlayer = null;
        if (stop != null) {
            stop.run();
        }
    }
}
