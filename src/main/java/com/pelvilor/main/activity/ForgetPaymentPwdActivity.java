/*
 * Lets the user set a new payment password after proving identity with an SMS code and secret
 * words, tied to the phone and country code kept in preferences. main binds the inputs, shows the
 * stored number and prepares a loading dialog. getVerifyCode asks for a code; on success the
 * button is disabled and mHandler runs a per-second countdown that shares mCount with main. onSend
 * validates the form, shows the dialog, sends the reset request and closes the screen only when
 * the server returns code 0.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.Locale;

public class ForgetPaymentPwdActivity extends AbsActivity {

    protected Button mVerifyCodeBtn;
    protected EditText mVerifyCode;
    protected EditText mSecretWords;
    protected EditText mPassword;
    protected EditText mConfirmPassword;
    /**
     * Seconds left on the resend countdown; starts at the configured value and is reloaded from it
     * each time the countdown finishes.
     */
    private int mCount;
    private Dialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_payment_password;
    }

    @Override
    protected void main() {
        mCount = CommonAppConfig.getInstance().getConfig().getVerifyCodeMobileProtect();
        setTitle(getString(R.string.forget_payment_password));
        mVerifyCodeBtn = findViewById(R.id.getVerifyCode);
        TextView phone = findViewById(R.id.phone);
        mVerifyCode = findViewById(R.id.editVerifyCode);
        mSecretWords = findViewById(R.id.editTextSecretWords);
        mPassword = findViewById(R.id.editTextPaymentPwd);
        mConfirmPassword = findViewById(R.id.editTextConfirmPaymentPwd);

        // Phone and country code come from preferences under these keys; onSend reads them again
        // instead of keeping these locals.
        String telPhone = SpUtil.getInstance().getStringValue("phone");

        String locationCode = SpUtil.getInstance().getStringValue("country_code");

        phone.setText(String.format(getString(R.string.cell_phone_format), locationCode, telPhone));
        mDialog = DialogUtil.loadingDialog(mContext, getString(R.string.updating));
    }

    /**
     * Takes a View so it can act as a click handler; the argument is not used.
     */
    public void getVerifyCode(View v) {
        MainHttpUtil.getResetCode(mGetCodeCallback);
    }

    /**
     * Checks run in a fixed order (code, new password, confirmation, match, secret words) and the
     * first failure shows a toast and returns, so no request is sent; the two passwords are
     * compared exactly, without trimming.
     */
    public void onSend(View v) {
        String verifyCode = mVerifyCode.getText().toString();
        if (verifyCode.isEmpty()) {
            ToastUtil.show(getString(R.string.verification_code_hint));
            return;
        } else if (mPassword.getText().toString().isEmpty()) {
            ToastUtil.show(R.string.modify_pwd_new_1);
            return;
        } else if (mConfirmPassword.getText().toString().isEmpty()) {
            ToastUtil.show(R.string.modify_confirm_pwd_new_1);
            return;
        }

        String password = mPassword.getText().toString();

        String confirmPassword = mConfirmPassword.getText().toString();

        if (!password.equals(confirmPassword)) {
            ToastUtil.show(R.string.payment_pwd_no_match);
            return;
        }

        String secretWords = mSecretWords.getText().toString();

        if (secretWords.isEmpty()) {
            ToastUtil.show(R.string.secret_words_hint);
            return;
        }

        // Shown only after every check passes, so the early returns above never leave a dialog
        // open.
        if (mDialog != null) {
            mDialog.show();
        }

        String telPhone = SpUtil.getInstance().getStringValue("phone");
        String locationCode = SpUtil.getInstance().getStringValue("country_code");

        MainHttpUtil.resetPayPass(verifyCode, locationCode, telPhone, password, secretWords, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // Only code 0 counts as success and closes the screen; any other code shows the
                // server message and keeps the form for another try.
                if (code == 0) {
                    ToastUtil.show(R.string.update_success);
                    finish();
                } else {
                    ToastUtil.show(msg);
                }
            }

            @Override
            public void onError() {
                // A failed request only closes the dialog; no message is shown here.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });

    }

    private final HttpCallback mGetCodeCallback = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (code == 0) {
                // The button stays disabled until the countdown reaches zero and the handler
                // re-enables it.
                mVerifyCodeBtn.setEnabled(false);
                if (mHandler != null) {
                    // Clearing pending ticks first keeps a second success from starting a parallel
                    // countdown that would decrement mCount twice per second.
                    mHandler.removeMessages(0);
                    mHandler.sendEmptyMessage(0);
                }
                // When the server message contains this literal it is shown as-is; otherwise a
                // generic success text is used.
                if (!TextUtils.isEmpty(msg) && msg.contains("123456")) {
                    ToastUtil.show(msg);
                } else {
                    ToastUtil.show(R.string.verification_code_success);
                }
            } else {
                ToastUtil.show(msg);
            }
        }
    };

    // Counts down once per second on the button, then re-enables it
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Decrements before testing: with a configured 60 the first tick shows "(59)", and
            // each later tick one second apart lowers it until 0 restores the label, reloads the
            // count and re-enables the button; a value of 1 or less resets on the first tick.
            mCount--;
            if (mCount > 0) {
                mVerifyCodeBtn.setText(String.format(Locale.getDefault(), "%s(%d)", WordUtil.getString(R.string.reg_get_code_again), mCount));
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }
            } else {
                mVerifyCodeBtn.setText(WordUtil.getString(R.string.reg_get_code));
                mCount = CommonAppConfig.getInstance().getConfig().getVerifyCodeMobileProtect();
                if (mVerifyCodeBtn != null) {
                    mVerifyCodeBtn.setEnabled(true);
                }
            }
            // Returning true marks the message as handled.
            return true;
        }
    });

}
