/*
 * A stateless Comparator over ThirdPartyTypeBean. It casts both arguments and returns the ordering
 * from GameListFirstHolder$1._lambda$onSuccess$0, and the single shared INSTANCE is used for every
 * comparison.
 */
package com.pelvilor.main.views;

import com.pelvilor.main.bean.ThirdPartyTypeBean;

import java.util.Comparator;

public final class _$$Lambda$GameListFirstHolder$1$uaPvoNvrgUte43X9xNyytao6KAE implements Comparator {
    public static final _$$Lambda$GameListFirstHolder$1$uaPvoNvrgUte43X9xNyytao6KAE INSTANCE = new _$$Lambda$GameListFirstHolder$1$uaPvoNvrgUte43X9xNyytao6KAE();

    private _$$Lambda$GameListFirstHolder$1$uaPvoNvrgUte43X9xNyytao6KAE() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // A wrong element type throws ClassCastException here.
        return GameListFirstHolder$1._lambda$onSuccess$0((ThirdPartyTypeBean) obj, (ThirdPartyTypeBean) obj2);
    }
}
