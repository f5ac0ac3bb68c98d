/*
 * Upload-finished callback that sends its BindBankActivity$9 owner, the result list and the
 * success flag to BindBankActivity$9.lambdaCallback.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.upload.UploadCallback;

import java.util.List;

public final class BindBankUploadCallback implements UploadCallback {

    private final BindBankActivity$9 owner;

    public BindBankUploadCallback(BindBankActivity$9 owner) {
        this.owner = owner;
    }

    @Override
    public final void onFinish(List list, boolean success) {
        BindBankActivity$9.lambdaCallback(owner, list, success);
    }
}
