/*
 * Upload-finished callback for images: it forwards its owner, the result list and the success flag
 * to ActivePubActivityImagesUploadCallback.lambdaCallback.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.upload.UploadCallback;

import java.util.List;

public final class ActivePubActivityImagesUploadFinishCallback implements UploadCallback {

    private final ActivePubActivityImagesUploadCallback owner;

    public ActivePubActivityImagesUploadFinishCallback(ActivePubActivityImagesUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onFinish(List list, boolean success) {
        ActivePubActivityImagesUploadCallback.lambdaCallback(owner, list, success);
    }
}
