package com.pelvilor.main.custom;

/**
 * Runnable that calls ActiveLikeImage._lambda$startAnim$0 with the instance passed in.
 */
public final class _$$Lambda$ActiveLikeImage$kzCtGLz2hlORhW6UZSPXzkcKb70 implements Runnable {
    private final ActiveLikeImage activeLikeImage;

    public _$$Lambda$ActiveLikeImage$kzCtGLz2hlORhW6UZSPXzkcKb70(ActiveLikeImage activeLikeImage) {
        this.activeLikeImage = activeLikeImage;
    }

    public final void run() {
        ActiveLikeImage._lambda$startAnim$0(this.activeLikeImage);
    }
}
