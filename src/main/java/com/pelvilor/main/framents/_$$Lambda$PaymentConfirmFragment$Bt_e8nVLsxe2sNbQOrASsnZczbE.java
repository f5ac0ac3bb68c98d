/*
 * DialogUtil.SimpleCallback that, on a confirm click, forwards the dialog and its content string,
 * together with the PaymentConfirmFragment stored at construction, to the static _lambda$null$9
 * method.
 */
package com.pelvilor.main.framents;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

public final class _$$Lambda$PaymentConfirmFragment$Bt_e8nVLsxe2sNbQOrASsnZczbE implements DialogUtil.SimpleCallback {
   private final PaymentConfirmFragment f$0;

   public _$$Lambda$PaymentConfirmFragment$Bt_e8nVLsxe2sNbQOrASsnZczbE(PaymentConfirmFragment fragment) {
      this.f$0 = fragment;
   }

   public final void onConfirmClick(Dialog dialog, String content) {
      PaymentConfirmFragment._lambda$null$9(this.f$0, dialog, content);
   }
}
