/*
 * Upload-finished callback for voice: it passes its owner, the result list and the success flag to
 * ActivePubActivityVoiceUploadCallback.lambdaCallback.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.upload.UploadCallback;

import java.util.List;

public final class ActivePubActivityVoiceUploadFinishCallback implements UploadCallback {
    private final ActivePubActivityVoiceUploadCallback owner;

    public ActivePubActivityVoiceUploadFinishCallback(ActivePubActivityVoiceUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onFinish(List list, boolean success) {
        ActivePubActivityVoiceUploadCallback.lambdaCallback(owner, list, success);
    }
}
