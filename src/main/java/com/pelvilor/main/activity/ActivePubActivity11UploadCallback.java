package com.pelvilor.main.activity;

import com.pelvilor.common.upload.UploadCallback;

import java.util.List;

public final class ActivePubActivity11UploadCallback implements UploadCallback {
    private final ActivePubActivity$11 owner;

    public ActivePubActivity11UploadCallback(ActivePubActivity$11 owner) {
        this.owner = owner;
    }

    /**
     * Upload outcome, list plus success flag, is forwarded untouched to the enclosing callback's
     * static handler.
     */
    @Override
    public final void onFinish(List list, boolean success) {
        ActivePubActivity$11.lambdaCallback(owner, list, success);
    }
}
