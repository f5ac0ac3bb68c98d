/*
 * Orders ActivityClassBean items by passing each pair to ActivityViewHolder$1._lambda$onSuccess$0
 * and returning its result unchanged. It keeps no state, so the shared INSTANCE serves every sort.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.bean.ActivityClassBean;

import java.util.Comparator;

public final class _$$Lambda$ActivityViewHolder$1$PsHuTOZAotr10kepo_IkAxU8Ob8 implements Comparator {
    public static final _$$Lambda$ActivityViewHolder$1$PsHuTOZAotr10kepo_IkAxU8Ob8 INSTANCE = new _$$Lambda$ActivityViewHolder$1$PsHuTOZAotr10kepo_IkAxU8Ob8();

    private _$$Lambda$ActivityViewHolder$1$PsHuTOZAotr10kepo_IkAxU8Ob8() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // A null element passes the cast and reaches the delegate as null.
        return ActivityViewHolder$1._lambda$onSuccess$0((ActivityClassBean) obj, (ActivityClassBean) obj2);
    }
}
