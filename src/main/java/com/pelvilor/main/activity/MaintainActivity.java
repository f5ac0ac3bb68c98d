/*
 * Shows a maintenance notice built from the first entry of the string-array extra "date", parsed
 * as MaintainInfoBean JSON. refreshView copies the service switch and URL from it into the shared
 * CommonAppConfig config and replaces the content text with the maintenance tips. The
 * customer-service button calls AppLink with code 13.
 */
package com.pelvilor.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.bean.MaintainInfoBean;
import com.pelvilor.common.utils.L;
import com.pelvilor.main.R;
import com.pelvilor.main.custom.AppLink;

/**
 * 维护页
 */

public class MaintainActivity extends AbsActivity implements View.OnClickListener {
    private TextView mContentTextView;

    public static void forward(Context context) {
        Intent intent = new Intent(context, MaintainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintain;
    }

    @Override
    protected void main() {
        super.main();
        findViewById(R.id.customer_service).setOnClickListener(this);
        mContentTextView = (TextView) findViewById(R.id.content);
        refreshView();
    }

    private void refreshView() {
        try {
            // Any failure here, such as an intent without extras or JSON that does not parse, is
            // caught and only logged, which leaves the layout's default text in place.
            String[] values = getIntent().getExtras().getStringArray("date");
            boolean result = values != null && values.length > 0;
            if (result) {
                MaintainInfoBean maintainInfoBean = JSON.parseObject(values[0], MaintainInfoBean.class);
                ConfigBean bean = CommonAppConfig.getInstance().getConfig();
                // Creates and installs a ConfigBean when none is set, so the service switch and
                // URL below are still stored in the shared config.
                if (bean == null) {
                    bean = new ConfigBean();
                    CommonAppConfig.getInstance().setConfig(bean);
                }
                bean.setServiceSwitch(maintainInfoBean.getServiceSwitch());
                bean.setServiceUrl(maintainInfoBean.getServiceUrl());
                // Null or empty tips leave the existing content text unchanged.
                if (maintainInfoBean.getMaintainTips() != null && !maintainInfoBean.getMaintainTips().isEmpty()) {
                    mContentTextView.setText(maintainInfoBean.getMaintainTips());
                }
            } else {
                L.e("Refresh MaintainActivity Failed.");
            }
        } catch (Exception e) {
            L.e(e.toString());
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.customer_service) {//客服
            AppLink.getInstance().go(13, mContext);
        }
    }
}
