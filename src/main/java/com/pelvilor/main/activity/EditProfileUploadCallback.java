/*
 * Upload-finished callback that passes its EditProfileActivity$1$1 owner, the result list and the
 * success flag to EditProfileActivity$1$1.lambdaCallback.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.upload.UploadCallback;

import java.util.List;

public final class EditProfileUploadCallback implements UploadCallback {
    private final EditProfileActivity$1$1 owner;

    public EditProfileUploadCallback(EditProfileActivity$1$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void onFinish(List list, boolean success) {
        EditProfileActivity$1$1.lambdaCallback(owner, list, success);
    }
}
