/*
 * Shows the order confirmation screen, whose back text closes it and whose customer service entry
 * opens the support screen via RouteUtil.
 */
package com.pelvilor.main.activity;

import android.view.View;
import android.widget.TextView;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.main.R;

/**
 * @desc：下单确认
 */
public class OrderConfirmActivity extends AbsActivity implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void main() {
        setTitle(getString(R.string.main_fiat_30));
        ((TextView) findViewById(R.id.text_back)).setOnClickListener(this);
        findViewById(R.id.customer_service).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only these two view ids are handled, and clicks from any other view are ignored.
        int i = view.getId();
        if (i == R.id.text_back) {
            finish();
        } else if (i == R.id.customer_service) {
            RouteUtil.forwardCustomerService(mContext);
        }
    }
}
