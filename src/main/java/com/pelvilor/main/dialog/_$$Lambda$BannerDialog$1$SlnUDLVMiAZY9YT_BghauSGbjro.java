/*
 * Stateless Predicate singleton over AppLinkBean values. test casts its argument and returns
 * whatever BannerDialog$1._lambda$onSuccess$0 decides.
 */
package com.pelvilor.main.dialog;

import com.pelvilor.main.bean.AppLinkBean;

import java.util.function.Predicate;

public final class _$$Lambda$BannerDialog$1$SlnUDLVMiAZY9YT_BghauSGbjro implements Predicate {
    public static final _$$Lambda$BannerDialog$1$SlnUDLVMiAZY9YT_BghauSGbjro INSTANCE = new _$$Lambda$BannerDialog$1$SlnUDLVMiAZY9YT_BghauSGbjro();

    private _$$Lambda$BannerDialog$1$SlnUDLVMiAZY9YT_BghauSGbjro() {
    }

    @Override
    public final boolean test(Object obj) {
        // The Predicate is raw, so an argument that is not an AppLinkBean fails the cast with a
        // ClassCastException.
        return BannerDialog$1._lambda$onSuccess$0((AppLinkBean) obj);
    }
}
