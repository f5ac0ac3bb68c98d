/*
 * Holds one AnchorCertificationStateActivity.stateUnderReview instance and routes each click to
 * that class's static lambdaNew, passing the instance and the clicked view.
 */
package com.pelvilor.main.activity;

import android.view.View;

/**
 * 描述: 审核中状态的点击回调
 */
public final class AnchorCertificationReviewClickListener implements View.OnClickListener {

    private final AnchorCertificationStateActivity.stateUnderReview review;

    public AnchorCertificationReviewClickListener(AnchorCertificationStateActivity.stateUnderReview review) {
        this.review = review;
    }

    @Override
    public final void onClick(View view) {
        AnchorCertificationStateActivity.stateUnderReview.lambdaNew(review, view);
    }
}
