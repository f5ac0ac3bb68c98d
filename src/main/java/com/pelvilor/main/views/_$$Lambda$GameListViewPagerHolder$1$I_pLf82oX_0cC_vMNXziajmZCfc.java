/*
 * A stateless Comparator over ThirdPartyGameBean. It returns
 * GameListViewPagerHolder$1._lambda$onSuccess$0's result for each cast pair, so the shared
 * INSTANCE is enough for every sort.
 */
package com.pelvilor.main.views;

import com.pelvilor.main.bean.ThirdPartyGameBean;

import java.util.Comparator;

public final class _$$Lambda$GameListViewPagerHolder$1$I_pLf82oX_0cC_vMNXziajmZCfc implements Comparator {
    public static final _$$Lambda$GameListViewPagerHolder$1$I_pLf82oX_0cC_vMNXziajmZCfc INSTANCE = new _$$Lambda$GameListViewPagerHolder$1$I_pLf82oX_0cC_vMNXziajmZCfc();

    private _$$Lambda$GameListViewPagerHolder$1$I_pLf82oX_0cC_vMNXziajmZCfc() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // A wrong element type throws ClassCastException before the delegate runs.
        return GameListViewPagerHolder$1._lambda$onSuccess$0((ThirdPartyGameBean) obj, (ThirdPartyGameBean) obj2);
    }
}
