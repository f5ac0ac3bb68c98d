/*
 * Wraps a captured HashMap as a Consumer so that each accepted element, cast to OptionBean, is
 * passed with that map to GameOptionListAdapter._lambda$null$2.
 */
package com.pelvilor.game.views.shaiBao.content;

import com.pelvilor.game.bean.OptionBean;

import java.util.HashMap;
import java.util.function.Consumer;

public final class GameOptionListAdapterOptionMapConsumer implements Consumer {
    private final HashMap map;

    public GameOptionListAdapterOptionMapConsumer(HashMap hashMap) {
        this.map = hashMap;
    }

    @Override
    public final void accept(Object obj) {
        GameOptionListAdapter._lambda$null$2(this.map, (OptionBean) obj);
    }
}
