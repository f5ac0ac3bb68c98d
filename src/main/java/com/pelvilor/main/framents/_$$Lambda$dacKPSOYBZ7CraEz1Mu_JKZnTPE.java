package com.pelvilor.main.framents;

import java.util.List;
import java.util.function.Consumer;

/**
 * Keeps the caller's list reference, so each add lands in that same list.
 */
public final class _$$Lambda$dacKPSOYBZ7CraEz1Mu_JKZnTPE implements Consumer {
    private final List pages;

    public _$$Lambda$dacKPSOYBZ7CraEz1Mu_JKZnTPE(List list) {
        this.pages = list;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // The list must allow add, or this throws UnsupportedOperationException; items must be
        // AgencyDataPage.
        this.pages.add((AgencyDataPage) obj);
    }
}
