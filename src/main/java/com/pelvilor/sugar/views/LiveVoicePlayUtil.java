package com.pelvilor.sugar.views;

/**
 * Holds the voice room's player across screens: kept alive, it plays on after the room closes (in
 * the float window); released, it stops. No voice player exists yet (the live rooms come later),
 * so nothing plays and release has nothing to free.
 */
public class LiveVoicePlayUtil {

    private static LiveVoicePlayUtil sInstance;

    private boolean mKeepAlive;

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
     * Stops the player unless it is kept alive. No player exists yet, so nothing is stopped.
     */
    public void release() {
    }
}
