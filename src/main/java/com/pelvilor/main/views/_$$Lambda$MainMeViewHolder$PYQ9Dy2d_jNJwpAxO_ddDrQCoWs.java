/*
 * A stateless RxJava Predicate over MainMeViewHolder.Page. It returns
 * MainMeViewHolder._lambda$initObservable$0's verdict for each cast value, and the shared INSTANCE
 * serves every caller.
 */
package com.pelvilor.main.views;

import io.reactivex.functions.Predicate;

public final class _$$Lambda$MainMeViewHolder$PYQ9Dy2d_jNJwpAxO_ddDrQCoWs implements Predicate {
    public static final _$$Lambda$MainMeViewHolder$PYQ9Dy2d_jNJwpAxO_ddDrQCoWs INSTANCE = new _$$Lambda$MainMeViewHolder$PYQ9Dy2d_jNJwpAxO_ddDrQCoWs();

    private _$$Lambda$MainMeViewHolder$PYQ9Dy2d_jNJwpAxO_ddDrQCoWs() {
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) throws Exception {
        // In an RxJava filter, true keeps the Page in the stream and false drops it.
        return MainMeViewHolder._lambda$initObservable$0((MainMeViewHolder.Page) obj);
    }
}
