/*
 * A stateless Comparator that casts both arguments to ActivityClassBean and returns whatever
 * ActivityViewHolder$1$1._lambda$onSuccess$0 decides for them. Because it holds no fields, the
 * single INSTANCE can be shared by every sort.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.bean.ActivityClassBean;

import java.util.Comparator;

public final class _$$Lambda$ActivityViewHolder$1$1$k_QfxaoPbeAFP1bFSthNA3gj360 implements Comparator {
    public static final _$$Lambda$ActivityViewHolder$1$1$k_QfxaoPbeAFP1bFSthNA3gj360 INSTANCE = new _$$Lambda$ActivityViewHolder$1$1$k_QfxaoPbeAFP1bFSthNA3gj360();

    private _$$Lambda$ActivityViewHolder$1$1$k_QfxaoPbeAFP1bFSthNA3gj360() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // An element that is not an ActivityClassBean fails here with ClassCastException before
        // the delegate runs.
        return ActivityViewHolder$1$1._lambda$onSuccess$0((ActivityClassBean) obj, (ActivityClassBean) obj2);
    }
}
