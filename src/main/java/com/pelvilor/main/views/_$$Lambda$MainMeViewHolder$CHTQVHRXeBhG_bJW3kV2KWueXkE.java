/*
 * An RxJava Consumer that casts each emitted value to MainMeViewHolder.Page and hands it, with the
 * holder captured at construction, to MainMeViewHolder._lambda$initObservable$1.
 */
package com.pelvilor.main.views;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$MainMeViewHolder$CHTQVHRXeBhG_bJW3kV2KWueXkE implements Consumer {
    private final MainMeViewHolder f$0;

    public _$$Lambda$MainMeViewHolder$CHTQVHRXeBhG_bJW3kV2KWueXkE(MainMeViewHolder mainMeViewHolder) {
        this.f$0 = mainMeViewHolder;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        // A value of another type fails the cast with ClassCastException.
        MainMeViewHolder._lambda$initObservable$1(this.f$0, (MainMeViewHolder.Page) obj);
    }
}
