/*
 * Hands the item picked in a string-array dialog to ActiveAdapter.onDeleteChosen, together with
 * the adapter and the ActiveBean given at construction.
 */
package com.pelvilor.main.adapter;

import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.main.bean.ActiveBean;

public final class ActiveAdapterDeleteDialogCallback implements DialogUtil.StringArrayDialogCallback {
    private final ActiveAdapter adapter;
    /**
     * Held here because the dialog reports only the picked text and tag, not which ActiveBean the
     * choice is about.
     */
    private final ActiveBean bean;

    public ActiveAdapterDeleteDialogCallback(ActiveAdapter activeAdapter, ActiveBean activeBean) {
        this.adapter = activeAdapter;
        this.bean = activeBean;
    }

    @Override
    public final void onItemClick(String text, int tag) {
        ActiveAdapter.onDeleteChosen(this.adapter, this.bean, text, tag);
    }
}
