/*
 * A stateless Comparator over AppLinkBean. It casts both arguments and returns the ordering
 * computed by MainGameViewHolder$2._lambda$onSuccess$0, so the shared INSTANCE fits every sort.
 */
package com.pelvilor.main.views;

import com.pelvilor.main.bean.AppLinkBean;

import java.util.Comparator;

public final class _$$Lambda$MainGameViewHolder$2$BA3S23NXncKkKuZt8TLOPlEg3Wo implements Comparator {
    public static final _$$Lambda$MainGameViewHolder$2$BA3S23NXncKkKuZt8TLOPlEg3Wo INSTANCE = new _$$Lambda$MainGameViewHolder$2$BA3S23NXncKkKuZt8TLOPlEg3Wo();

    private _$$Lambda$MainGameViewHolder$2$BA3S23NXncKkKuZt8TLOPlEg3Wo() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // A non-AppLinkBean element throws ClassCastException here.
        return MainGameViewHolder$2._lambda$onSuccess$0((AppLinkBean) obj, (AppLinkBean) obj2);
    }
}
