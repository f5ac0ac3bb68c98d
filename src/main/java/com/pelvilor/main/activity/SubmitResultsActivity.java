/*
 * Shows a confirmation that the bank card was submitted for review, with a button that closes the
 * screen and a link to customer service.
 */
package com.pelvilor.main.activity;

import android.view.View;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;

/**
 * Tells the user that the bank card is under review.
 */
public class SubmitResultsActivity extends AbsActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_results;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.submit_results));
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.customer_service).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two views share this listener and are told apart by their view id.
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            finish();
        } else if (id == R.id.customer_service) {
            // The route helper opens customer service from this screen's context and leaves this
            // screen open.
            RouteUtil.forwardCustomerService(mContext);
        }
    }
}
