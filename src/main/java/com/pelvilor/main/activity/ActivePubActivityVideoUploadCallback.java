/*
 * Uploads ActivePubActivity's single video once an UploadStrategy arrives. On success it stores
 * the first result's remote name in the shared request, then calls submit.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.upload.UploadBean;
import com.pelvilor.common.upload.UploadStrategy;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Uploads the video of ActivePubActivity's new post; its name becomes the post's href.
 */
final class ActivePubActivityVideoUploadCallback implements CommonCallback<UploadStrategy> {

    final ActivePubActivity mActivity;
    private final File mFile;

    ActivePubActivityVideoUploadCallback(ActivePubActivity activity, File file) {
        mActivity = activity;
        mFile = file;
    }

    @Override
    public void callback(UploadStrategy strategy) {
        strategy.upload(Collections.singletonList(new UploadBean(mFile, 1)), false, new ActivePubActivityVideoUploadFinishCallback(this));
    }

    static void lambdaCallback(ActivePubActivityVideoUploadCallback owner, List list, boolean success) {
        // A failure and an empty result list both count as a failed upload, so submit does not run
        // here without an href.
        if (!success || list.isEmpty()) {
            owner.mActivity.onUploadFailed();
            return;
        }
        owner.mActivity.mReq.setHref(((UploadBean) list.get(0)).getRemoteFileName());
        owner.mActivity.submit();
    }
}
