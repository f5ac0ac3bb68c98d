/*
 * A stateless Comparator over ThirdPartyGameBean. Each pair is cast and ordered by
 * GameListSubtypeHolder$1._lambda$onSuccess$0, and the one INSTANCE is shared by all callers.
 */
package com.pelvilor.main.views;

import com.pelvilor.main.bean.ThirdPartyGameBean;

import java.util.Comparator;

public final class _$$Lambda$GameListSubtypeHolder$1$zfg1XABWuRlETPq3QDztwN72s68 implements Comparator {
    public static final _$$Lambda$GameListSubtypeHolder$1$zfg1XABWuRlETPq3QDztwN72s68 INSTANCE = new _$$Lambda$GameListSubtypeHolder$1$zfg1XABWuRlETPq3QDztwN72s68();

    private _$$Lambda$GameListSubtypeHolder$1$zfg1XABWuRlETPq3QDztwN72s68() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Non-ThirdPartyGameBean elements throw ClassCastException here.
        return GameListSubtypeHolder$1._lambda$onSuccess$0((ThirdPartyGameBean) obj, (ThirdPartyGameBean) obj2);
    }
}
