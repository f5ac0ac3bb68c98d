/*
 * A stateless Comparator over AppLinkBean. It casts both arguments and returns
 * MainHomeRecommendViewHolder$6._lambda$onSuccess$0's ordering, so the shared INSTANCE can serve
 * every sort.
 */
package com.pelvilor.main.views;

import com.pelvilor.main.bean.AppLinkBean;

import java.util.Comparator;

public final class _$$Lambda$MainHomeRecommendViewHolder$6$1MbTI6nbqShVPrff0KuBFGRrS_g implements Comparator {
    public static final _$$Lambda$MainHomeRecommendViewHolder$6$1MbTI6nbqShVPrff0KuBFGRrS_g INSTANCE = new _$$Lambda$MainHomeRecommendViewHolder$6$1MbTI6nbqShVPrff0KuBFGRrS_g();

    private _$$Lambda$MainHomeRecommendViewHolder$6$1MbTI6nbqShVPrff0KuBFGRrS_g() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // A wrong element type throws ClassCastException here.
        return MainHomeRecommendViewHolder$6._lambda$onSuccess$0((AppLinkBean) obj, (AppLinkBean) obj2);
    }
}
