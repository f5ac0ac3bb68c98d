/*
 * Date-picker confirm callback: the chosen date arrives as a String and is forwarded unparsed to
 * EditProfileActivity.lambdaEditBirthday.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.utils.DialogUtil;

/**
 * 描述: 日历选择
 */
public final class EditProfileBirthdayCallback implements DialogUtil.DataPickerCallback {

    private final EditProfileActivity activity;

    public EditProfileBirthdayCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmClick(String date) {
        EditProfileActivity.lambdaEditBirthday(activity, date);
    }
}
