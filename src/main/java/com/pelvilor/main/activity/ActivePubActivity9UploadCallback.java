package com.pelvilor.main.activity;

import com.pelvilor.common.upload.UploadCallback;

import java.util.List;

public final class ActivePubActivity9UploadCallback implements UploadCallback {

    private final ActivePubActivity$9 owner;

    public ActivePubActivity9UploadCallback(ActivePubActivity$9 owner) {
        this.owner = owner;
    }

    /**
     * Both the uploaded list and the success flag reach the enclosing callback's handler exactly
     * as received.
     */
    @Override
    public final void onFinish(List list, boolean success) {
        ActivePubActivity$9.lambdaCallback(owner, list, success);
    }
}
