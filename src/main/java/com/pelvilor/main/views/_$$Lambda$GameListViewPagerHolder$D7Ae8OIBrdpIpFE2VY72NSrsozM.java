/*
 * Item-click adapter for GameListViewPagerHolder. Each click casts the item to ThirdPartyGameBean
 * and hands it, its position and the holder captured at construction to
 * GameListViewPagerHolder._lambda$init$0.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.main.bean.ThirdPartyGameBean;

public final class _$$Lambda$GameListViewPagerHolder$D7Ae8OIBrdpIpFE2VY72NSrsozM implements OnItemClickListener {
    /**
     * Fixed when the listener is built, so all clicks reach this holder.
     */
    private final GameListViewPagerHolder f$0;

    public _$$Lambda$GameListViewPagerHolder$D7Ae8OIBrdpIpFE2VY72NSrsozM(GameListViewPagerHolder gameListViewPagerHolder) {
        this.f$0 = gameListViewPagerHolder;
    }

    @Override // com.pelvilor.common.interfaces.OnItemClickListener
    public final void onItemClick(Object obj, int i) {
        GameListViewPagerHolder._lambda$init$0(this.f$0, (ThirdPartyGameBean) obj, i);
    }
}
