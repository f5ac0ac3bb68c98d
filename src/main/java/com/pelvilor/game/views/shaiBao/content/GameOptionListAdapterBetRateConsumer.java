/*
 * Wraps a captured HashMap as a Consumer so that each accepted element, cast to List, is passed
 * with that map to GameOptionListAdapter._lambda$updateBetRate$3.
 */
package com.pelvilor.game.views.shaiBao.content;

import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

public final class GameOptionListAdapterBetRateConsumer implements Consumer {
    private final HashMap map;

    public GameOptionListAdapterBetRateConsumer(HashMap hashMap) {
        this.map = hashMap;
    }

    @Override
    public final void accept(Object obj) {
        GameOptionListAdapter._lambda$updateBetRate$3(this.map, (List) obj);
    }
}
