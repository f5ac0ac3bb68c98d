/*
 * Shown when the account has signed in on another device: it displays the "tip" extra and blocks
 * the Back key. On confirm it clears the push id, the stored phone and country code, and the login
 * info, then signs out of analytics, IM and push, and reopens LoginActivity in a cleared task.
 */
package com.pelvilor.main.activity;

import android.view.View;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.im.utils.ImMessageUtil;
import com.pelvilor.im.utils.ImPushUtil;
import com.pelvilor.main.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 账号在其它设备上登录
 */

public class LoginInvalidActivity extends AbsActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_invalid;
    }


    @Override
    protected void main() {
        TextView contentView = (TextView) findViewById(R.id.content);
        contentView.setText(getIntent().getStringExtra("tip"));
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    /**
     * Left empty so Back cannot return to screens that still belong to the dropped session.
     */
    @Override
    public void onBackPressed() {
        //不能返回操作界面
    }


    @Override
    public void onClick(View v) {
        CommonHttpUtil.updatePushId("");
        SpUtil.getInstance().setStringValue("phone", "");
        SpUtil.getInstance().setStringValue("country_code", "");
        CommonAppConfig.getInstance().clearLoginInfo();
        MobclickAgent.onProfileSignOff();
        ImMessageUtil.getInstance().logoutImClient();
        ImPushUtil.getInstance().logout();
        // LoginActivity.forward clears the task, so finish() here only ends this activity.
        LoginActivity.forward(mContext);
        finish();
    }


}
