/*
 * Holds one AnchorCertificationStateActivity.stateFailCertify instance and routes each click to
 * that class's static lambdaNew, passing the instance and the clicked view.
 */
package com.pelvilor.main.activity;

import android.view.View;

/**
 * 描述: 认证失败状态的点击回调
 */
public final class AnchorCertificationFailClickListener implements View.OnClickListener {

    private final AnchorCertificationStateActivity.stateFailCertify certify;

    public AnchorCertificationFailClickListener(AnchorCertificationStateActivity.stateFailCertify certify) {
        this.certify = certify;
    }

    @Override
    public final void onClick(View view) {
        AnchorCertificationStateActivity.stateFailCertify.lambdaNew(certify, view);
    }
}
