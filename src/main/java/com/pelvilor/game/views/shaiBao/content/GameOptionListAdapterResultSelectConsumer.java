/*
 * Wraps a captured List as a Consumer so that each accepted element, cast to List, is passed with
 * it to GameOptionListAdapter._lambda$setResultSelect$1.
 */
package com.pelvilor.game.views.shaiBao.content;

import java.util.List;
import java.util.function.Consumer;

public final class GameOptionListAdapterResultSelectConsumer implements Consumer {
    private final List list;

    public GameOptionListAdapterResultSelectConsumer(List list) {
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        GameOptionListAdapter._lambda$setResultSelect$1(this.list, (List) obj);
    }
}
