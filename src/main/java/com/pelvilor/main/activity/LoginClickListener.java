/*
 * Forwards clicks to the instance method loginClick on the captured LoginActivity, rather than to
 * a static helper, with the clicked view.
 */
package com.pelvilor.main.activity;

import android.view.View;

/**
 * 描述: 对点击进行处理
 */
public final class LoginClickListener implements View.OnClickListener {

    private final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.loginClick(view);
    }
}
