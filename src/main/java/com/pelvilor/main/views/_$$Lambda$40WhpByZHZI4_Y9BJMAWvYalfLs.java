package com.pelvilor.main.views;

import java.util.function.Function;

/**
 * Shared stateless mapper from a MainMeViewHolder.Page to its name(). Any other input type throws
 * ClassCastException.
 */
public final class _$$Lambda$40WhpByZHZI4_Y9BJMAWvYalfLs implements Function {
    public static final _$$Lambda$40WhpByZHZI4_Y9BJMAWvYalfLs INSTANCE = new _$$Lambda$40WhpByZHZI4_Y9BJMAWvYalfLs();

    private _$$Lambda$40WhpByZHZI4_Y9BJMAWvYalfLs() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((MainMeViewHolder.Page) obj).name();
    }
}
