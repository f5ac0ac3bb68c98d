/*
 * Option-list callback: the picked entry's text and position, plus the activity and the
 * ImageResultCallback captured at construction, go to
 * AnchorCertificationEditActivity.lambdaChooseAvatarPic.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.interfaces.ImageResultCallback;
import com.pelvilor.common.utils.DialogUtil;

/**
 * 描述: 选择上传头像跟换头像方式的回调
 */
public final class AnchorCertificationAvatarCallback implements DialogUtil.StringArrayDialogCallback {

    private final AnchorCertificationEditActivity activity;
    /**
     * Not called here; it is held only to be passed on unchanged with each pick.
     */
    private final ImageResultCallback callback;

    public AnchorCertificationAvatarCallback(AnchorCertificationEditActivity activity, ImageResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onItemClick(String text, int position) {
        AnchorCertificationEditActivity.lambdaChooseAvatarPic(activity, callback, text, position);
    }
}
