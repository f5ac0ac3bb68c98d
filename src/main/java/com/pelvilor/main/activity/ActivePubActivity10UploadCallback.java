package com.pelvilor.main.activity;

import com.pelvilor.common.upload.UploadCallback;

import java.util.List;

public final class ActivePubActivity10UploadCallback implements UploadCallback {

    private final ActivePubActivity$10 owner;

    public ActivePubActivity10UploadCallback(ActivePubActivity$10 owner) {
        this.owner = owner;
    }

    /**
     * The result list and success flag pass unchanged to the handler on the enclosing callback
     * object; the list stays raw.
     */
    @Override
    public final void onFinish(List list, boolean success) {
        ActivePubActivity$10.lambdaCallback(owner, list, success);
    }
}
