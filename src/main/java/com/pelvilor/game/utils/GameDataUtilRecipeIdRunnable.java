/*
 * Runnable that defers a GameDataUtil._lambda$getRecipeId$3 call, holding an int, a Map and a
 * Consumer alongside the GameDataUtil instance.
 */
package com.pelvilor.game.utils;

import java.util.Map;
import java.util.function.Consumer;

public final class GameDataUtilRecipeIdRunnable implements Runnable {
    private final GameDataUtil f$0;
    private final int f$1;
    private final Map f$2;
    private final Consumer f$3;

    public GameDataUtilRecipeIdRunnable(GameDataUtil gameDataUtil, int i, Map map, Consumer consumer) {
        this.f$0 = gameDataUtil;
        this.f$1 = i;
        this.f$2 = map;
        this.f$3 = consumer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // run returns nothing. The Map and Consumer reach the static method as the same references
        // the caller supplied.
        GameDataUtil._lambda$getRecipeId$3(this.f$0, this.f$1, this.f$2, this.f$3);
    }
}
