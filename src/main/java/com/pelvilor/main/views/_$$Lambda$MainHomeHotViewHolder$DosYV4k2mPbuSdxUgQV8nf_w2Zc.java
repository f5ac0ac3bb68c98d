/*
 * Banner click listener for MainHomeHotViewHolder that sends the clicked index, together with the
 * captured holder, to MainHomeHotViewHolder._lambda$init$0.
 */
package com.pelvilor.main.views;

import com.youth.banner.listener.OnBannerListener;

public final class _$$Lambda$MainHomeHotViewHolder$DosYV4k2mPbuSdxUgQV8nf_w2Zc implements OnBannerListener {
    private final MainHomeHotViewHolder f$0;

    public _$$Lambda$MainHomeHotViewHolder$DosYV4k2mPbuSdxUgQV8nf_w2Zc(MainHomeHotViewHolder mainHomeHotViewHolder) {
        this.f$0 = mainHomeHotViewHolder;
    }

    @Override // com.youth.banner.listener.OnBannerListener
    public final void OnBannerClick(int i) {
        // The index is forwarded without bounds checking.
        MainHomeHotViewHolder._lambda$init$0(this.f$0, i);
    }
}
