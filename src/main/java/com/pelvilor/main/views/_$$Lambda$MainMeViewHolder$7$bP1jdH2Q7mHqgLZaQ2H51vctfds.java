/*
 * A dialog confirm callback that keeps the MainMeViewHolder$7 given at construction and, on
 * confirm, passes it with the dialog and string to MainMeViewHolder$7._lambda$callback$1.
 */
package com.pelvilor.main.views;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

public final class _$$Lambda$MainMeViewHolder$7$bP1jdH2Q7mHqgLZaQ2H51vctfds implements DialogUtil.SimpleCallback {
    private final MainMeViewHolder$7 f$0;

    public _$$Lambda$MainMeViewHolder$7$bP1jdH2Q7mHqgLZaQ2H51vctfds(MainMeViewHolder$7 callback) {
        this.f$0 = callback;
    }

    @Override // com.pelvilor.common.utils.DialogUtil.SimpleCallback
    public final void onConfirmClick(Dialog dialog, String str) {
        // The string is forwarded as received.
        MainMeViewHolder$7._lambda$callback$1(this.f$0, dialog, str);
    }
}
