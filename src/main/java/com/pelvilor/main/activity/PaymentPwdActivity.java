/*
 * Lets the user set a six-digit payment password with a confirmation and secret words. The input
 * is checked locally before MainHttpUtil.setPayPass is called. On success it records that a
 * payment password exists and returns RESULT_OK with "update_flag" set to the caller.
 */
package com.pelvilor.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.http.MainHttpUtil;

/**
 * @desc：支付密码设置
 */

public class PaymentPwdActivity extends AbsActivity {

    protected EditText editPaymentPwd;
    protected EditText editConfirmPaymentPwd;
    protected EditText editSecretWords;
    private Dialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_pwd;
    }

    @Override
    protected void main() {
        setTitle(getString(R.string.payment_password_setting));
        editPaymentPwd = (EditText) findViewById(R.id.editPaymentPwd);
        editConfirmPaymentPwd = (EditText) findViewById(R.id.editTextConfirmPaymentPwd);
        editSecretWords = (EditText) findViewById(R.id.editTextSecretWords);
        // Built once in main and reused for each submit attempt.
        mDialog = DialogUtil.loadingDialog(mContext, getString(R.string.setting));
    }


    public void onClick(View view) {
        // Checks run in a fixed order and each failure shows its own toast and stops: the three
        // empty fields first, then length, then matching.
        if (editPaymentPwd.getText().toString().isEmpty()) {
            ToastUtil.show(R.string.payment_pwd_hint);
            return;
        }

        if (editConfirmPaymentPwd.getText().toString().isEmpty()) {
            ToastUtil.show(R.string.confirm_payment_pwd_hint);
            return;
        }

        if (editSecretWords.getText().toString().isEmpty()) {
            ToastUtil.show(R.string.secret_words_hint);
            return;
        }

        String loginCode = editPaymentPwd.getText().toString();
        String confirmPassword = editConfirmPaymentPwd.getText().toString();

        // The length must be exactly six, so "12345" fails here, while "123456" against "123465"
        // passes and fails the match check below.
        if (loginCode.length() != 6) {
            ToastUtil.show(R.string.payment_pwd_length_no_enough);
            return;
        }

        if (!loginCode.equals(confirmPassword)) {
            ToastUtil.show(R.string.payment_pwd_no_match);
            return;
        }

        if (mDialog != null) {
            mDialog.show();
        }

        MainHttpUtil.setPayPass(loginCode, editSecretWords.getText().toString(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }

                // Only code 0 stores the "payment_password" flag and closes the screen. Any other
                // code shows the server message and keeps the input for another try.
                if (code == 0) {
                    SpUtil.getInstance().setBooleanValue("payment_password", true);

                    Intent intent = new Intent();
                    intent.putExtra("update_flag", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.show(msg);
                }
            }

            @Override
            public void onError() {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }

}
