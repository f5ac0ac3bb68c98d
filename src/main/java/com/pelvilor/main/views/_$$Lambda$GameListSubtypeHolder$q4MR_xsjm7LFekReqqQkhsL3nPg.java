/*
 * Turns item clicks into calls on GameListSubtypeHolder. The item is cast to ThirdPartyGameBean
 * and passed, with its position and the captured holder, to GameListSubtypeHolder._lambda$init$0.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.main.bean.ThirdPartyGameBean;

public final class _$$Lambda$GameListSubtypeHolder$q4MR_xsjm7LFekReqqQkhsL3nPg implements OnItemClickListener {
    /**
     * Set once in the constructor and used for every click.
     */
    private final GameListSubtypeHolder f$0;

    public _$$Lambda$GameListSubtypeHolder$q4MR_xsjm7LFekReqqQkhsL3nPg(GameListSubtypeHolder gameListSubtypeHolder) {
        this.f$0 = gameListSubtypeHolder;
    }

    @Override // com.pelvilor.common.interfaces.OnItemClickListener
    public final void onItemClick(Object obj, int i) {
        GameListSubtypeHolder._lambda$init$0(this.f$0, (ThirdPartyGameBean) obj, i);
    }
}
