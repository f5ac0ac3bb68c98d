/*
 * Comparator over Integer values that defers each ordering decision to
 * GameDataUtil._lambda$sortGameList$2, with a bound GameDataUtil instance.
 */
package com.pelvilor.game.utils;

import java.util.Comparator;

public final class GameDataUtilSortComparator implements Comparator {
    private final GameDataUtil f$0;

    public GameDataUtilSortComparator(GameDataUtil gameDataUtil) {
        this.f$0 = gameDataUtil;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        GameDataUtil gameDataUtil = this.f$0;
        // Both arguments must be Integer or the casts throw. The sign of the result is whatever
        // the static method returns.
        return GameDataUtil._lambda$sortGameList$2(gameDataUtil, (Integer) obj, (Integer) obj2);
    }
}
