package com.pelvilor.main.views;

import com.pelvilor.common.bean.LiveBean;

import io.reactivex.functions.Function;

/**
 * RxJava mapping step over LiveBean items. A non-LiveBean emission throws ClassCastException, and
 * RxJava delivers that as an error.
 */
public final class _$$Lambda$MainHomeViewHolder$emoKgnyAGo2AWG3Pw5UeKs_6ZEI implements Function {
    private final MainHomeViewHolder f$0;

    public _$$Lambda$MainHomeViewHolder$emoKgnyAGo2AWG3Pw5UeKs_6ZEI(MainHomeViewHolder mainHomeViewHolder) {
        this.f$0 = mainHomeViewHolder;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        return MainHomeViewHolder._lambda$initObservable$4(this.f$0, (LiveBean) obj);
    }
}
