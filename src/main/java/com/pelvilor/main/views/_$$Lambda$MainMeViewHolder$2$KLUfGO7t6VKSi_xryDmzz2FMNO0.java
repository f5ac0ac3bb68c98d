/*
 * A stateless Comparator over AppLinkBean. It casts each pair and returns the result of
 * MainMeViewHolder$2._lambda$onSuccess$0, so one shared INSTANCE covers every sort.
 */
package com.pelvilor.main.views;

import com.pelvilor.main.bean.AppLinkBean;

import java.util.Comparator;

public final class _$$Lambda$MainMeViewHolder$2$KLUfGO7t6VKSi_xryDmzz2FMNO0 implements Comparator {
    public static final _$$Lambda$MainMeViewHolder$2$KLUfGO7t6VKSi_xryDmzz2FMNO0 INSTANCE = new _$$Lambda$MainMeViewHolder$2$KLUfGO7t6VKSi_xryDmzz2FMNO0();

    private _$$Lambda$MainMeViewHolder$2$KLUfGO7t6VKSi_xryDmzz2FMNO0() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // An element of another type throws ClassCastException before comparison.
        return MainMeViewHolder$2._lambda$onSuccess$0((AppLinkBean) obj, (AppLinkBean) obj2);
    }
}
