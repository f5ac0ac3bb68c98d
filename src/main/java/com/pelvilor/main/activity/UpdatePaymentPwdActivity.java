/*
 * Lets the user change the payment password by checking the old, new and confirmation fields on
 * the device and then sending the old and new passwords to the server with a loading dialog shown.
 * The views and dialog are set up in main(), so onSend works only after main() has run. A result
 * code of 0 closes the screen. Any other code shows the server's message and keeps the screen
 * open. A network error only hides the dialog.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.http.MainHttpUtil;

/**
 * 修改支付密码
 */

public class UpdatePaymentPwdActivity extends AbsActivity{

    protected EditText mOldPassword;
    protected EditText mPassword;
    protected EditText mConfirmPassword;
    private Dialog mDialog;
   
    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_payment_password;
    }

    @Override
    protected void main() {
        setTitle(getString(R.string.edit_payment_password));
        mOldPassword = (EditText) findViewById(R.id.editTextOldPaymentPwd);
        mPassword = (EditText) findViewById(R.id.editTextPaymentPwd);
        mConfirmPassword = (EditText) findViewById(R.id.editTextConfirmPaymentPwd);
        // One dialog is created here and reused for every submit: it is shown before each request
        // and hidden on failure.
        mDialog = DialogUtil.loadingDialog(mContext,getString(R.string.updating));
    }

    /**
     * The checks run in order: old, new, confirmation, then match. The first one that fails shows
     * a toast and returns, so no request is sent. Only emptiness is tested, so a value of spaces
     * passes.
     */
    public void onSend(View view){
        String oldpassword = mOldPassword.getText().toString();
        if (oldpassword.isEmpty()) {
            ToastUtil.show(getString(R.string.modify_pwd_old_hint));
            return;
        }
        if (mPassword.getText().toString().isEmpty()) {
            ToastUtil.show(R.string.modify_pwd_new_1);
            return;
        }
        if (mConfirmPassword.getText().toString().isEmpty()) {
            ToastUtil.show(R.string.modify_confirm_pwd_new_1);
            return;
        }
        String password = mPassword.getText().toString();
        String paypass = mConfirmPassword.getText().toString();
        // The match is exact: "1234" and "1234 " differ and stop the submit.
        if(!password.equals(paypass)){
            ToastUtil.show(R.string.payment_pwd_no_match);
            return;
        }
        if (mDialog != null) {
            mDialog.show();
        }
        // Only the old and new passwords are sent; the confirmation is used only for the local
        // check.
        MainHttpUtil.updatePayPass(oldpassword, password, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // On success the dialog is not dismissed; finishing the activity closes the
                // screen.
                if (code == 0) {
                    ToastUtil.show(R.string.update_success);
                    UpdatePaymentPwdActivity.this.finish();
                } else {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ToastUtil.show(msg);
                }
            }

            @Override
            public void onError() {
                // No toast is shown here, so the user only sees the dialog close.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }
}
