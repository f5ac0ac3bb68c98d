/*
 * A stateless java.util.function.Function that casts its input to MainMeViewHolder.Page and
 * returns Page._lambda$static$0's result for it, unchanged.
 */
package com.pelvilor.main.views;

import java.util.function.Function;

public final class _$$Lambda$MainMeViewHolder$Page$J1HBI9RTSGSPpJOC6ju93JRvE0c implements Function {
    public static final _$$Lambda$MainMeViewHolder$Page$J1HBI9RTSGSPpJOC6ju93JRvE0c INSTANCE = new _$$Lambda$MainMeViewHolder$Page$J1HBI9RTSGSPpJOC6ju93JRvE0c();

    private _$$Lambda$MainMeViewHolder$Page$J1HBI9RTSGSPpJOC6ju93JRvE0c() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // A non-Page input throws ClassCastException; the return value comes straight from the
        // delegate.
        return MainMeViewHolder.Page._lambda$static$0((MainMeViewHolder.Page) obj);
    }
}
