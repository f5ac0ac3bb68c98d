/*
 * RxJava mapping step: each value, cast to LiveBean, goes to
 * MainHomeViewHolder.showNoticeCountdown with the captured holder, and its return value replaces
 * the value downstream.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.bean.LiveBean;

import io.reactivex.functions.Function;

public final class MainHomeViewHolderNoticeCountdownFunction implements Function {
    private final MainHomeViewHolder holder;

    public MainHomeViewHolderNoticeCountdownFunction(MainHomeViewHolder holder) {
        this.holder = holder;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object bean) throws Exception {
        // A failed cast throws here, so the stream ends through its error path.
        return MainHomeViewHolder.showNoticeCountdown(this.holder, (LiveBean) bean);
    }
}
