/*
 * Confirm handler for a dialog. It keeps the BackpackViewHolder and the BackpackItemBean given at
 * construction, and on confirm it passes both, together with the dialog and its string, to
 * BackpackViewHolder._lambda$onItemClick$0.
 */
package com.pelvilor.main.views;

import android.app.Dialog;

import com.pelvilor.common.bean.BackpackItemBean;
import com.pelvilor.common.utils.DialogUtil;

public final class _$$Lambda$BackpackViewHolder$QupWxceimg__r4XTadt8QLcGkbw implements DialogUtil.SimpleCallback {
    private final BackpackViewHolder f$0;
    /**
     * Captured when the callback is built, so a confirm always acts on this item and not on any
     * later selection.
     */
    private final BackpackItemBean f$1;

    public _$$Lambda$BackpackViewHolder$QupWxceimg__r4XTadt8QLcGkbw(BackpackViewHolder backpackViewHolder, BackpackItemBean backpackItemBean) {
        this.f$0 = backpackViewHolder;
        this.f$1 = backpackItemBean;
    }

    @Override // com.pelvilor.common.utils.DialogUtil.SimpleCallback
    public final void onConfirmClick(Dialog dialog, String str) {
        BackpackViewHolder._lambda$onItemClick$0(this.f$0, this.f$1, dialog, str);
    }
}
