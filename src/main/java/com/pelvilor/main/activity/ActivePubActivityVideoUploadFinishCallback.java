/*
 * Upload-finished callback for video: it hands its owner, the uploaded result list and the success
 * flag to ActivePubActivityVideoUploadCallback.lambdaCallback.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.upload.UploadCallback;

import java.util.List;

public final class ActivePubActivityVideoUploadFinishCallback implements UploadCallback {

    private final ActivePubActivityVideoUploadCallback owner;

    public ActivePubActivityVideoUploadFinishCallback(ActivePubActivityVideoUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onFinish(List list, boolean success) {
        ActivePubActivityVideoUploadCallback.lambdaCallback(owner, list, success);
    }
}
