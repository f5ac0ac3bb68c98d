package com.pelvilor.main.adapter;

import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.main.bean.ActiveBean;

/**
 * Same shape as the other ActiveBean dialog callback, but choices go to a separate adapter
 * handler.
 */
public final class ActiveAdapterNull5DialogCallback implements DialogUtil.StringArrayDialogCallback {
    private final ActiveAdapter f$0;
    private final ActiveBean f$1;

    public ActiveAdapterNull5DialogCallback(ActiveAdapter activeAdapter, ActiveBean activeBean) {
        this.f$0 = activeAdapter;
        this.f$1 = activeBean;
    }

    /**
     * The choice always applies to the bean given to the constructor.
     */
    @Override
    public final void onItemClick(String str, int i) {
        ActiveAdapter._lambda$null$5(this.f$0, this.f$1, str, i);
    }
}
