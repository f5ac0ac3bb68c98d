package com.pelvilor.main.custom;

/**
 * Runnable that calls ActiveLikeImage.shrinkBack with the instance passed in.
 */
public final class ActiveLikeImageShrinkBackRunnable implements Runnable {
    private final ActiveLikeImage activeLikeImage;

    public ActiveLikeImageShrinkBackRunnable(ActiveLikeImage activeLikeImage) {
        this.activeLikeImage = activeLikeImage;
    }

    public final void run() {
        ActiveLikeImage.shrinkBack(this.activeLikeImage);
    }
}
