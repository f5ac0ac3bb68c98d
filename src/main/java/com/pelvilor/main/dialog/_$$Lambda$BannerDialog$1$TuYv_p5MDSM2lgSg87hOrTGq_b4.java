/*
 * Stateless Comparator singleton for AppLinkBean values, whose ordering is decided by
 * BannerDialog$1._lambda$onSuccess$1.
 */
package com.pelvilor.main.dialog;

import com.pelvilor.main.bean.AppLinkBean;

import java.util.Comparator;

public final class _$$Lambda$BannerDialog$1$TuYv_p5MDSM2lgSg87hOrTGq_b4 implements Comparator {
    public static final _$$Lambda$BannerDialog$1$TuYv_p5MDSM2lgSg87hOrTGq_b4 INSTANCE = new _$$Lambda$BannerDialog$1$TuYv_p5MDSM2lgSg87hOrTGq_b4();

    private _$$Lambda$BannerDialog$1$TuYv_p5MDSM2lgSg87hOrTGq_b4() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast, so comparing any other type throws a ClassCastException. The
        // sign of the result follows the Comparator contract.
        return BannerDialog$1._lambda$onSuccess$1((AppLinkBean) obj, (AppLinkBean) obj2);
    }
}
