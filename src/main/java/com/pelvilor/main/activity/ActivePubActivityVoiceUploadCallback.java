/*
 * Uploads ActivePubActivity's recorded clip as a one-element batch once an UploadStrategy arrives.
 * On success the first result's remote name goes into the shared request, and submit follows.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.upload.UploadBean;
import com.pelvilor.common.upload.UploadStrategy;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Uploads the voice recording of ActivePubActivity's new post; its name becomes the post's voice.
 */
final class ActivePubActivityVoiceUploadCallback implements CommonCallback<UploadStrategy> {

    final ActivePubActivity mActivity;
    private final File mFile;

    ActivePubActivityVoiceUploadCallback(ActivePubActivity activity, File file) {
        mActivity = activity;
        mFile = file;
    }

    @Override
    public void callback(UploadStrategy strategy) {
        strategy.upload(Collections.singletonList(new UploadBean(mFile, 2)), false, new ActivePubActivityVoiceUploadFinishCallback(this));
    }

    static void lambdaCallback(ActivePubActivityVoiceUploadCallback owner, List list, boolean success) {
        // A failure or no result calls onUploadFailed and leaves the request unsent.
        if (!success || list.isEmpty()) {
            owner.mActivity.onUploadFailed();
            return;
        }
        owner.mActivity.mReq.setVoice(((UploadBean) list.get(0)).getRemoteFileName());
        owner.mActivity.submit();
    }
}
