/*
 * A java.util.function.Predicate that keeps an int from construction and tests each
 * MainMeViewHolder.Page by passing that int and the Page to Page._lambda$getByValue$1.
 */
package com.pelvilor.main.views;

import java.util.function.Predicate;

public final class _$$Lambda$MainMeViewHolder$Page$0o1UV413DVu_ndwG_t4CHby4hIQ implements Predicate {
    /**
     * Fixed per instance, so each predicate matches against one value.
     */
    private final int f$0;

    public _$$Lambda$MainMeViewHolder$Page$0o1UV413DVu_ndwG_t4CHby4hIQ(int i) {
        this.f$0 = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return MainMeViewHolder.Page._lambda$getByValue$1(this.f$0, (MainMeViewHolder.Page) obj);
    }
}
