/*
 * A stateless Comparator over AppLinkBean. Each cast pair is ordered by
 * MainHomeRecommendViewHolder$7._lambda$onSuccess$0, and the single INSTANCE is shared by every
 * caller.
 */
package com.pelvilor.main.views;

import com.pelvilor.main.bean.AppLinkBean;

import java.util.Comparator;

public final class _$$Lambda$MainHomeRecommendViewHolder$7$k6Ub11XgW8VZLRN8wjHm_i6LG2c implements Comparator {
    public static final _$$Lambda$MainHomeRecommendViewHolder$7$k6Ub11XgW8VZLRN8wjHm_i6LG2c INSTANCE = new _$$Lambda$MainHomeRecommendViewHolder$7$k6Ub11XgW8VZLRN8wjHm_i6LG2c();

    private _$$Lambda$MainHomeRecommendViewHolder$7$k6Ub11XgW8VZLRN8wjHm_i6LG2c() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // A non-AppLinkBean element fails here with ClassCastException.
        return MainHomeRecommendViewHolder$7._lambda$onSuccess$0((AppLinkBean) obj, (AppLinkBean) obj2);
    }
}
