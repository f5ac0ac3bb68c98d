/*
 * Shared stateless Function through INSTANCE, mapping each MainMeViewHolder.Page to the String its
 * name() returns.
 */
package com.pelvilor.main.views;

import java.util.function.Function;

public final class MainMeViewHolderPageNameFunction implements Function {
    public static final MainMeViewHolderPageNameFunction INSTANCE = new MainMeViewHolderPageNameFunction();

    private MainMeViewHolderPageNameFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object page) {
        // Input that is not a Page throws ClassCastException.
        return ((MainMeViewHolder.Page) page).name();
    }
}
