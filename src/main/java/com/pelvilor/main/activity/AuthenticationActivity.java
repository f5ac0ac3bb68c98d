/*
 * Puts navigation behind a fingerprint check. forward() passes two page names as extras, and
 * main() reads them, shows FingerAuthenticateDialogFragment and starts authentication with
 * mAuthenticateListener. An authentication error sends the user to the failed page through
 * ActivityUtil, and success sends them to the success page. An unmatched finger only shows a hint
 * and logs, leaving the check running for another try.
 */
package com.pelvilor.main.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.utils.ActivityUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.dialog.FingerAuthenticateDialogFragment;

import timber.log.Timber;

public class AuthenticationActivity extends AbsActivity {
    private String mFailedPage;
    private String mSuccessPage;
    /**
     * Created when the activity instance is constructed, so each activity has its own fragment.
     */
    private final FingerAuthenticateDialogFragment mFingerFragment = new FingerAuthenticateDialogFragment();

    public static void forward(Context context, String successPage, String failedPage) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra("success_page", successPage);
        intent.putExtra("failed_page", failedPage);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void main() {
        Intent intent = getIntent();
        mFailedPage = intent.getStringExtra("failed_page");
        mSuccessPage = intent.getStringExtra("success_page");
        mFingerFragment.show(getSupportFragmentManager(), "FingerAuthenticateDialogFragment");
        // mAuthenticateListener is declared below but is a field initializer, so it is already set
        // when main() runs.
        mFingerFragment.authenticate(mContext, mAuthenticateListener);
    }

    /**
     * FingerprintManager calls onAuthenticationFailed for a finger it does not recognize while
     * sensing continues. onAuthenticationError ends the operation, which is why only error and
     * success navigate away.
     */
    private final FingerprintManager.AuthenticationCallback mAuthenticateListener =
            new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    ToastUtil.show(errString.toString());
                    // Forwards to the failed page named by the extra, whatever the error code.
                    ActivityUtil.forward(mContext, mFailedPage);
                }

                @Override
                public void onAuthenticationFailed() {
                    ToastUtil.show(getString(R.string.authentication_failed_hint));
                    Timber.e("onAuthenticationFailed");
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    ToastUtil.show(getString(R.string.authentication_succee_hint));
                    Timber.i("onAuthenticationSucceeded");
                    ActivityUtil.forward(mContext, mSuccessPage);
                }
            };

}
