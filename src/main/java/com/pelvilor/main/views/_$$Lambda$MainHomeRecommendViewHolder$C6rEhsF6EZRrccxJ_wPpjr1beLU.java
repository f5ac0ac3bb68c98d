/*
 * Banner click listener that forwards the clicked index, together with the
 * MainHomeRecommendViewHolder captured at construction, to
 * MainHomeRecommendViewHolder._lambda$init$0.
 */
package com.pelvilor.main.views;

import com.youth.banner.listener.OnBannerListener;

public final class _$$Lambda$MainHomeRecommendViewHolder$C6rEhsF6EZRrccxJ_wPpjr1beLU implements OnBannerListener {
    private final MainHomeRecommendViewHolder f$0;

    public _$$Lambda$MainHomeRecommendViewHolder$C6rEhsF6EZRrccxJ_wPpjr1beLU(MainHomeRecommendViewHolder mainHomeRecommendViewHolder) {
        this.f$0 = mainHomeRecommendViewHolder;
    }

    @Override // com.youth.banner.listener.OnBannerListener
    public final void OnBannerClick(int i) {
        // The index is passed through without any range check.
        MainHomeRecommendViewHolder._lambda$init$0(this.f$0, i);
    }
}
