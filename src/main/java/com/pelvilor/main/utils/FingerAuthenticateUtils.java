/*
 * Wraps FingerprintManager for one caller at a time. checkCanUse tests permission, then hardware,
 * then enrolled fingerprints, and can show a toast naming the first failure. authenticate stores
 * the caller's callback and starts listening with a new CancellationSignal only when that check
 * passes. onPause cancels and clears the signal, and isPause reports whether no signal is held. As
 * a result, isPause is true before the first successful authenticate and after each onPause.
 */
package com.pelvilor.main.utils;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.main.R;

import timber.log.Timber;

/**
 * 지문전자기기사용설정하고지문등록하는방식으로이용한다
 */

public class FingerAuthenticateUtils {
    /**
     * Fetched again on every authenticate and checkCanUse call, so it is set before
     * startFingerprintListening uses it.
     */
    private FingerprintManager mFingerprintManager;
    /**
     * Null means no listening session is held, which is exactly what isPause reports.
     */
    private CancellationSignal cancellationSignal;
    private FingerprintManager.AuthenticationCallback mAuthenticationCallback;

    /**
     * Passes false so this path shows no toasts. If the check fails, nothing starts and the
     * callback is never called.
     */
    public void authenticate(Context context, FingerprintManager.AuthenticationCallback authenticationCallback) {
        mFingerprintManager = (FingerprintManager) context.getSystemService(Service.FINGERPRINT_SERVICE);
        this.mAuthenticationCallback = authenticationCallback;
        if (checkCanUse(context, false)) {
            startFingerprintListening(context);
        }
    }

    //是否可以使用
    public boolean checkCanUse(Context context, boolean showToast) {
        mFingerprintManager = (FingerprintManager) context.getSystemService(Service.FINGERPRINT_SERVICE);
        // The order of checks decides which toast appears: a missing permission is reported before
        // hardware or enrollment problems.
        if (context.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
            //判断设备是否支持指纹解锁
            if (!mFingerprintManager.isHardwareDetected()) {
                if (showToast) {
                    ToastUtil.show(context.getString(R.string.fingerprint_reader_no_exist));
                }
                Timber.d("fingerprint reader no exist.");
                return false;
            } else if (!mFingerprintManager.hasEnrolledFingerprints()) { //判断是否有录入指纹
                if (showToast) {
                    ToastUtil.show(context.getString(R.string.please_setting_fingerprint_hint));
                }
                Timber.d("fingerprint Insufficient quantity.");
                return false;
            } else {
                return true;
            }
        } else {
            if (showToast) {
                ToastUtil.show(context.getString(R.string.please_open_fingerprint_permission));
            }
            return false;
        }
    }

    private void startFingerprintListening(Context context) {
        cancellationSignal = new CancellationSignal();
        //开始监听指纹
        if (context.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
            // A null crypto object means the result is not tied to a key. Flags are 0, and a null
            // handler delivers callbacks on the main looper.
            mFingerprintManager.authenticate(null, cancellationSignal, 0, mAuthenticationCallback, null);
        }
    }

    public void onPause() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
        // Clearing the field makes a second onPause a no-op and makes isPause return true.
        cancellationSignal = null;
    }

    public boolean isPause() {
        return null == cancellationSignal;
    }

}
