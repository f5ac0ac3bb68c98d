/*
 * Routes every click on the view it is set on to AccountSecurityActivity.lambdaInitSecurity,
 * passing the activity captured at construction and the clicked view.
 */
package com.pelvilor.main.activity;

import android.view.View;

/**
 * 描述: 点击事件的回调
 */
public final class AccountSecurityClickListener implements View.OnClickListener {

    private final AccountSecurityActivity activity;

    public AccountSecurityClickListener(AccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AccountSecurityActivity.lambdaInitSecurity(activity, view);
    }
}
