/*
 * A java.util.function.Consumer that keeps a Boolean from construction and passes it with each
 * UserItemBean it receives to MainMeViewHolder._lambda$null$3.
 */
package com.pelvilor.main.views;

import com.pelvilor.common.bean.UserItemBean;

import java.util.function.Consumer;

public final class _$$Lambda$MainMeViewHolder$msSGMD4Q54l8ZF1a_cViyBWZFjc implements Consumer {
    /**
     * Fixed per instance, so every item seen by this consumer is paired with the same value.
     */
    private final Boolean f$0;

    public _$$Lambda$MainMeViewHolder$msSGMD4Q54l8ZF1a_cViyBWZFjc(Boolean bool) {
        this.f$0 = bool;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        MainMeViewHolder._lambda$null$3(this.f$0, (UserItemBean) obj);
    }
}
