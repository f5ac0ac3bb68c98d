/*
 * Turns a Context into a DialogUtil.SimpleCallback. It keeps the Context from construction and, on
 * confirm, forwards it with the dialog and string to AppLink$3._lambda$callback$0.
 */
package com.pelvilor.main.custom;

import android.app.Dialog;
import android.content.Context;

import com.pelvilor.common.utils.DialogUtil;

public final class _$$Lambda$AppLink$3$siCeXDwdbagwWd3LsZtxIE1kElU implements DialogUtil.SimpleCallback {
    private final Context context;

    public _$$Lambda$AppLink$3$siCeXDwdbagwWd3LsZtxIE1kElU(Context context) {
        this.context = context;
    }

    public final void onConfirmClick(Dialog dialog, String str) {
        AppLink$3._lambda$callback$0(this.context, dialog, str);
    }
}
