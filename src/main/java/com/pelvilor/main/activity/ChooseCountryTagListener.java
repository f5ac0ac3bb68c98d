/*
 * Forwards each tag reported by SuspensionDecoration while the list scrolls to
 * ChooseCountryActivity.lambdaTagChanged; the tag string is passed without any check.
 */
package com.pelvilor.main.activity;

import com.pelvilor.main.utils.suspension.SuspensionDecoration;

/**
 * 描述: 来回滚动的时候监听了 回调
 */
public final class ChooseCountryTagListener implements SuspensionDecoration.ActionListener {

    private final ChooseCountryActivity activity;

    public ChooseCountryTagListener(ChooseCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTagChanged(String tag) {
        ChooseCountryActivity.lambdaTagChanged(activity, tag);
    }
}
