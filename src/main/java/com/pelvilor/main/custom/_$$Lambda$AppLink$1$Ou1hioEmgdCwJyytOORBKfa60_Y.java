/*
 * A shared single-instance Predicate that casts each argument to ActivityClassBean and returns
 * AppLink$1._lambda$onSuccess$0's verdict. Any other argument type throws ClassCastException.
 */
package com.pelvilor.main.custom;

import com.pelvilor.common.bean.ActivityClassBean;

import java.util.function.Predicate;

public final class _$$Lambda$AppLink$1$Ou1hioEmgdCwJyytOORBKfa60_Y implements Predicate {
    public static final _$$Lambda$AppLink$1$Ou1hioEmgdCwJyytOORBKfa60_Y INSTANCE = new _$$Lambda$AppLink$1$Ou1hioEmgdCwJyytOORBKfa60_Y();

    private _$$Lambda$AppLink$1$Ou1hioEmgdCwJyytOORBKfa60_Y() {
    }

    public final boolean test(Object obj) {
        return AppLink$1._lambda$onSuccess$0((ActivityClassBean) obj);
    }
}
