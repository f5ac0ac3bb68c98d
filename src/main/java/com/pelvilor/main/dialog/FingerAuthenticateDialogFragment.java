/*
 * Wraps fingerprint authentication in a centered 280dp dialog. Callers check availability with
 * `canUseFingerprint`, then start a scan with `authenticate`, which remembers the context and
 * callback. Lifecycle hooks pause the scan in `onPause` and restart it in `onResume` with those
 * stored values. The back key is swallowed, so the cancel button is the way out, and it stops the
 * scan before notifying the optional cancel listener.
 */
package com.pelvilor.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.utils.FingerAuthenticateUtils;

public class FingerAuthenticateDialogFragment extends AbsDialogFragment implements View.OnClickListener {
    /**
     * Shared helper that runs the scan and tracks whether it is paused; `onResume` queries it via
     * `isPause`.
     */
    protected final FingerAuthenticateUtils mFingerAuthenticateUtils = new FingerAuthenticateUtils();
    protected View.OnClickListener onCancelListener = null;
    /**
     * Kept only so `onResume` can restart authentication with the same arguments as the last
     * `authenticate` call.
     */
    protected Context context;
    protected FingerprintManager.AuthenticationCallback authenticationCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_finger_authenticate;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DpUtil.dp2px(280);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Returning true for the back key consumes it, so back does not close the dialog even
            // though `canCancel` is true.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                return keyCode == KeyEvent.KEYCODE_BACK;
            });
        }

        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    public boolean canUseFingerprint(Context context, boolean showToast) {
        return mFingerAuthenticateUtils.checkCanUse(context, showToast);
    }

    public void authenticate(Context context, FingerprintManager.AuthenticationCallback authenticationCallback) {
        this.context = context;
        this.authenticationCallback = authenticationCallback;
        mFingerAuthenticateUtils.authenticate(context, authenticationCallback);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_cancel) {
            // Stops the scan before dismissing, so no authentication result arrives after the
            // dialog is gone.
            mFingerAuthenticateUtils.onPause();
            dismiss();
            if (onCancelListener != null) {
                onCancelListener.onClick(v);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the base class context and the listener, and stops any running scan before the
        // fragment goes away.
        mContext = null;
        onCancelListener = null;
        mFingerAuthenticateUtils.onPause();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mFingerAuthenticateUtils.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only if the helper reports a pause, so a resume without a prior `onPause` does
        // not start a second scan.
        if (mFingerAuthenticateUtils.isPause()) {
            mFingerAuthenticateUtils.authenticate(context, authenticationCallback);
        }
    }


    public void setCancelListener(View.OnClickListener onClickListener) {
        this.onCancelListener = onClickListener;
    }
}
