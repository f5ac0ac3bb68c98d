/*
 * Banner click listener that passes the clicked banner index, together with the MainGameViewHolder
 * captured at construction, to MainGameViewHolder._lambda$init$1.
 */
package com.pelvilor.main.views;

import com.youth.banner.listener.OnBannerListener;

public final class _$$Lambda$MainGameViewHolder$WiynlT4pi54g8MNFqjXp_w4dxH0 implements OnBannerListener {
    private final MainGameViewHolder f$0;

    public _$$Lambda$MainGameViewHolder$WiynlT4pi54g8MNFqjXp_w4dxH0(MainGameViewHolder mainGameViewHolder) {
        this.f$0 = mainGameViewHolder;
    }

    @Override // com.youth.banner.listener.OnBannerListener
    public final void OnBannerClick(int i) {
        // The index is passed on as received; any range check is left to the delegate.
        MainGameViewHolder._lambda$init$1(this.f$0, i);
    }
}
