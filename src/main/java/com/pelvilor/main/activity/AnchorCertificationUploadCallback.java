/*
 * Upload-finished callback bound to an AnchorCertificationEditActivity$5 instance; that owner, the
 * result list and the success flag go to the owner class's static lambdaCallback.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.upload.UploadCallback;

import java.util.List;

public final class AnchorCertificationUploadCallback implements UploadCallback {

    private final AnchorCertificationEditActivity$5 owner;

    public AnchorCertificationUploadCallback(AnchorCertificationEditActivity$5 owner) {
        this.owner = owner;
    }

    @Override
    public final void onFinish(List list, boolean success) {
        AnchorCertificationEditActivity$5.lambdaCallback(owner, list, success);
    }
}
