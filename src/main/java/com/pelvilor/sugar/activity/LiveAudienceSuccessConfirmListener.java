/*
 * Confirm callback holding a LiveAudienceActivity$8 instance. Each confirm click passes that
 * instance, the dialog and the content string to LiveAudienceActivity$8._lambda$onSuccess$0.
 */
package com.pelvilor.sugar.activity;

import android.app.Dialog;

import com.pelvilor.common.utils.DialogUtil;

public final class LiveAudienceSuccessConfirmListener implements DialogUtil.SimpleCallback {

    private final LiveAudienceActivity$8 owner;

    public LiveAudienceSuccessConfirmListener(LiveAudienceActivity$8 owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String str) {
        LiveAudienceActivity$8._lambda$onSuccess$0(owner, dialog, str);
    }
}
