/*
 * Displays a non-cancellable 300dp notice when login is refused. It fills the tip view from the
 * "tip" argument and the time view from the "uid" argument. The close button, the only view given
 * this listener, dismisses it.
 */
package com.pelvilor.main.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.main.R;

/**
 * 登录被禁止时的提醒弹窗
 */

public class LoginForbiddenDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login_forbidden;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DpUtil.dp2px(300);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        TextView tip = (TextView) findViewById(R.id.tip);
        TextView time = (TextView) findViewById(R.id.time);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments both text views keep their layout text.
            tip.setText(bundle.getString("tip"));
            time.setText(bundle.getString("uid"));
        }

        findViewById(R.id.btn_close).setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // The view is not checked, since the close button is the only view registered.
        dismiss();
    }
}
