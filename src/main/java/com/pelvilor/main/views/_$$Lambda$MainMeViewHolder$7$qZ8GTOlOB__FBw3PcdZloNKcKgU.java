/*
 * A dialog confirm callback for MainMeViewHolder$7. On confirm it hands the captured object, the
 * dialog and its string to MainMeViewHolder$7._lambda$callback$0.
 */
package com.pelvilor.main.views;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

public final class _$$Lambda$MainMeViewHolder$7$qZ8GTOlOB__FBw3PcdZloNKcKgU implements DialogUtil.SimpleCallback {
    private final MainMeViewHolder$7 f$0;

    public _$$Lambda$MainMeViewHolder$7$qZ8GTOlOB__FBw3PcdZloNKcKgU(MainMeViewHolder$7 callback) {
        this.f$0 = callback;
    }

    @Override // com.pelvilor.common.utils.DialogUtil.SimpleCallback
    public final void onConfirmClick(Dialog dialog, String str) {
        // This targets _lambda$callback$0, while the sibling callback routes to
        // _lambda$callback$1.
        MainMeViewHolder$7._lambda$callback$0(this.f$0, dialog, str);
    }
}
