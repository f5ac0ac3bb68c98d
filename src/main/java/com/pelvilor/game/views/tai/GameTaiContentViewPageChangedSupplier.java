/*
 * Supplier that binds a content view and a page number at construction. Each get() calls
 * GameTaiContentView._lambda$onPageChanged$8 again with that same pair and returns its result.
 */
package com.pelvilor.game.views.tai;

import java.util.function.Supplier;

public final class GameTaiContentViewPageChangedSupplier implements Supplier {
    private final GameTaiContentView contentView;
    /**
     * Fixed when the object is created, so later page changes need a new supplier.
     */
    private final int page;

    public GameTaiContentViewPageChangedSupplier(GameTaiContentView gameTaiContentView, int i) {
        this.contentView = gameTaiContentView;
        this.page = i;
    }

    @Override
    public final Object get() {
        return GameTaiContentView._lambda$onPageChanged$8(this.contentView, this.page);
    }
}
