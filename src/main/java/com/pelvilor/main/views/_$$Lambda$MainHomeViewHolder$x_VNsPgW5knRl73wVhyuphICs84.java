package com.pelvilor.main.views;

import com.pelvilor.common.bean.LiveBean;

import java.util.function.Consumer;

/**
 * Uses the java.util.function Consumer, not the RxJava one, so accept cannot throw checked
 * exceptions. Each LiveBean is paired with the holder.
 */
public final class _$$Lambda$MainHomeViewHolder$x_VNsPgW5knRl73wVhyuphICs84 implements Consumer {
    private final MainHomeViewHolder f$0;

    public _$$Lambda$MainHomeViewHolder$x_VNsPgW5knRl73wVhyuphICs84(MainHomeViewHolder mainHomeViewHolder) {
        this.f$0 = mainHomeViewHolder;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        MainHomeViewHolder._lambda$null$1(this.f$0, (LiveBean) obj);
    }
}
