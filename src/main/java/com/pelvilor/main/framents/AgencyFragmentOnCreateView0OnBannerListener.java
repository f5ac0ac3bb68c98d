/*
 * OnBannerListener from the youth banner library that turns each banner click into a call to
 * AgencyFragment._lambda$onCreateView$0, passing the captured fragment and the int that the click
 * reports.
 */
package com.pelvilor.main.framents;

import com.youth.banner.listener.OnBannerListener;

public final class AgencyFragmentOnCreateView0OnBannerListener implements OnBannerListener {
    private final AgencyFragment fragment;

    public AgencyFragmentOnCreateView0OnBannerListener(AgencyFragment agencyFragment) {
        this.fragment = agencyFragment;
    }

    @Override
    public final void OnBannerClick(int i) {
        AgencyFragment._lambda$onCreateView$0(this.fragment, i);
    }
}
