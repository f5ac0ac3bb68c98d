/*
 * Turns item clicks into calls on the captured view holder. The clicked item is cast to OptionBean
 * and passed with its position to GameOptionListAdapter.Vh._lambda$setData$0.
 */
package com.pelvilor.game.views.shaiBao.content;

import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.game.bean.OptionBean;

public final class GameOptionListAdapterVhClickListener implements OnItemClickListener {
    private final GameOptionListAdapter.Vh vh;

    public GameOptionListAdapterVhClickListener(GameOptionListAdapter.Vh vh) {
        this.vh = vh;
    }

    @Override
    public final void onItemClick(Object obj, int i) {
        GameOptionListAdapter.Vh._lambda$setData$0(this.vh, (OptionBean) obj, i);
    }
}
