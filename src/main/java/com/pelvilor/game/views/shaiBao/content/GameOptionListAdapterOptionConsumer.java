/*
 * Wraps a captured List as a Consumer so that each accepted element, cast to OptionBean, is passed
 * with that list to GameOptionListAdapter._lambda$null$0.
 */
package com.pelvilor.game.views.shaiBao.content;

import com.pelvilor.game.bean.OptionBean;

import java.util.List;
import java.util.function.Consumer;

public final class GameOptionListAdapterOptionConsumer implements Consumer {
    private final List list;

    public GameOptionListAdapterOptionConsumer(List list) {
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        GameOptionListAdapter._lambda$null$0(this.list, (OptionBean) obj);
    }
}
