/*
 * Banner click listener bound to one BannerDialog. Each click's position is forwarded, together
 * with that dialog, to BannerDialog._lambda$initViewPager$0.
 */
package com.pelvilor.main.dialog;

import com.youth.banner.listener.OnBannerListener;

public final class _$$Lambda$BannerDialog$8ZXbEApfQJsvzvFGM5E4GoTpcIQ implements OnBannerListener {
    /**
     * The captured dialog, fixed at construction.
     */
    private final BannerDialog bannerDialog;

    public _$$Lambda$BannerDialog$8ZXbEApfQJsvzvFGM5E4GoTpcIQ(BannerDialog bannerDialog) {
        this.bannerDialog = bannerDialog;
    }

    @Override
    public final void OnBannerClick(int i) {
        BannerDialog._lambda$initViewPager$0(this.bannerDialog, i);
    }
}
