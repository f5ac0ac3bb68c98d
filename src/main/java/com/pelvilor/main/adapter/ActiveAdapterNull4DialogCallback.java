package com.pelvilor.main.adapter;

import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.main.bean.ActiveBean;

/**
 * Dialog item callback that keeps the adapter and one ActiveBean, both fixed at construction.
 */
public final class ActiveAdapterNull4DialogCallback implements DialogUtil.StringArrayDialogCallback {
    private final ActiveAdapter f$0;
    private final ActiveBean f$1;

    public ActiveAdapterNull4DialogCallback(ActiveAdapter activeAdapter, ActiveBean activeBean) {
        this.f$0 = activeAdapter;
        this.f$1 = activeBean;
    }

    /**
     * Passes the chosen item text and its index on, together with the stored bean.
     */
    @Override
    public final void onItemClick(String str, int i) {
        ActiveAdapter._lambda$null$4(this.f$0, this.f$1, str, i);
    }
}
