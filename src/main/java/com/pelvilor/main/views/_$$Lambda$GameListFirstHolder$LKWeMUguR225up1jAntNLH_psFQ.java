/*
 * Item-click adapter for GameListFirstHolder. It casts the clicked item to ThirdPartyTypeBean and
 * passes it, its position and the holder captured at construction to
 * GameListFirstHolder._lambda$init$0.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.main.bean.ThirdPartyTypeBean;

public final class _$$Lambda$GameListFirstHolder$LKWeMUguR225up1jAntNLH_psFQ implements OnItemClickListener {
    /**
     * Fixed at construction; every click goes to this holder.
     */
    private final GameListFirstHolder f$0;

    public _$$Lambda$GameListFirstHolder$LKWeMUguR225up1jAntNLH_psFQ(GameListFirstHolder gameListFirstHolder) {
        this.f$0 = gameListFirstHolder;
    }

    @Override // com.pelvilor.common.interfaces.OnItemClickListener
    public final void onItemClick(Object obj, int i) {
        GameListFirstHolder._lambda$init$0(this.f$0, (ThirdPartyTypeBean) obj, i);
    }
}
