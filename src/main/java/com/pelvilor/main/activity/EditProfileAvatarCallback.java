/*
 * Option-list callback that sends the picked entry's text and position, with the captured
 * activity, to EditProfileActivity.lambdaEditAvatar.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.utils.DialogUtil;

/**
 * 描述: 编辑头像回调
 */
public final class EditProfileAvatarCallback implements DialogUtil.StringArrayDialogCallback {

    private final EditProfileActivity activity;

    public EditProfileAvatarCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(String text, int position) {
        EditProfileActivity.lambdaEditAvatar(activity, text, position);
    }
}
