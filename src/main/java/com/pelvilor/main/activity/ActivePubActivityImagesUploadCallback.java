/*
 * Turns ActivePubActivity's chosen picture files into one upload batch once an UploadStrategy is
 * supplied. On completion it writes the remote names into the activity's shared request and calls
 * submit; a failed batch calls onUploadFailed instead.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.upload.UploadBean;
import com.pelvilor.common.upload.UploadStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the pictures of ActivePubActivity's new post (shrunk first); their names, joined by
 * ",", become the post's thumb.
 */
final class ActivePubActivityImagesUploadCallback implements CommonCallback<UploadStrategy> {

    final ActivePubActivity mActivity;
    private final List<File> mFiles;

    ActivePubActivityImagesUploadCallback(ActivePubActivity activity, List<File> files) {
        mActivity = activity;
        mFiles = files;
    }

    @Override
    public void callback(UploadStrategy strategy) {
        List<UploadBean> list = new ArrayList<>();
        // One bean per file, in the adapter's order, so the thumb lists the names in that order.
        for (File file : mFiles) {
            list.add(new UploadBean(file, 0));
        }
        strategy.upload(list, true, new ActivePubActivityImagesUploadFinishCallback(this));
    }

    static void lambdaCallback(ActivePubActivityImagesUploadCallback owner, List list, boolean success) {
        if (!success) {
            owner.mActivity.onUploadFailed();
            return;
        }
        // Names are joined with commas and no spaces; for example, a.jpg and b.jpg give
        // a.jpg,b.jpg.
        StringBuilder thumb = new StringBuilder();
        for (Object o : list) {
            if (thumb.length() > 0) {
                thumb.append(',');
            }
            thumb.append(((UploadBean) o).getRemoteFileName());
        }
        owner.mActivity.mReq.setThumb(thumb.toString());
        owner.mActivity.submit();
    }
}
