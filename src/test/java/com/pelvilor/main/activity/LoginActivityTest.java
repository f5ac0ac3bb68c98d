/*
 * Drives a phone sign-up and a later SMS-code login through the real screens and the test backend.
 * Before each test, login info is cleared, a new device id is stored and the config fetch is
 * awaited. An unknown phone asking for a code brings up a dialog whose confirm opens
 * CellPhoneVerificationActivity with that phone. The code returned there (123456, shown in a
 * toast) finishes it with RESULT_OK, and the login screen then moves to SelectSexActivity. After
 * signing out, a wrong code is refused and the right one logs back into the same uid.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.main.R;
import com.pelvilor.test.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * nextInt(9999999) gives 0 to 9999998, so the phone is an 8-digit number from 90000000 to
     * 99999998, fresh for each instance.
     */
    private final String mPhone = String.valueOf(90000000 + new Random().nextInt(9999999));

    @Before
    public void configLoaded() {
        CommonAppConfig.getInstance().clearLoginInfo();
        // A new device id per test keeps each test's guest separate from earlier ones.
        SpUtil.getInstance().setStringValue("deviceId", UUID.randomUUID().toString());
        AtomicBoolean loaded = new AtomicBoolean();
        // The flag is set only when a non-null config bean arrives, so a failed fetch keeps the
        // wait going.
        CommonHttpUtil.getConfig(bean -> loaded.set(bean != null));
        Wait.until(loaded::get);
    }

    /**
     * Polls until an activity start is recorded. Each getNextStartedActivity call removes the
     * intent it returns, so successive calls yield successive starts.
     */
    private static Intent nextIntent() {
        AtomicReference<Intent> next = new AtomicReference<>();
        Wait.until(() -> {
            next.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    private static void waitForToast(String part) {
        // The null check covers the time before any toast has been shown.
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(part));
    }

    private LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(mPhone);
        return login;
    }

    private static void release(LoginActivity login) {
        // The login button is driven by a single ACTION_UP event at (0,0) rather than
        // performClick; the test relies on that event to submit the form.
        login.findViewById(R.id.btn_login).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void aPhoneRegisteredFromTheLoginLogsInWithItsSmsCode() {
        // an unknown phone asks for an SMS code: the app offers to register it
        LoginActivity login = openLogin();
        login.getVerifyCode(login.findViewById(R.id.getVerifyCode));
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_confirm).performClick();
        Intent bind = nextIntent();
        assertEquals(CellPhoneVerificationActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(mPhone, bind.getStringExtra("phone"));
        // The uid held once registration began; the later login must land on this same account.
        String guest = CommonAppConfig.getInstance().getUid();

        CellPhoneVerificationActivity verify = Robolectric.buildActivity(CellPhoneVerificationActivity.class, bind).setup().get();
        verify.findViewById(R.id.getVerifyCode).performClick();
        waitForToast("123456");
        // The button stays disabled once a code has been sent.
        assertFalse(verify.findViewById(R.id.getVerifyCode).isEnabled());
        ((EditText) verify.findViewById(R.id.editVerifyCode)).setText("123456");
        verify.findViewById(R.id.send_btn).performClick();
        Wait.until(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // The two screens were built separately, so the verification result is handed to the login
        // screen by hand.
        shadowOf(login).receiveResult(bind, Activity.RESULT_OK, null);
        assertEquals(SelectSexActivity.class.getName(), nextIntent().getComponent().getClassName());

        // later, on a phone signed out: the phone and its SMS code log in to the same account
        CommonAppConfig.getInstance().clearLoginInfo();
        login = openLogin();
        // Clears the earlier "123456" toast so the next wait can only match a new one.
        ShadowToast.reset();
        login.getVerifyCode(login.findViewById(R.id.getVerifyCode));
        waitForToast("123456");
        ((EditText) login.findViewById(R.id.edit_pwd)).setText("654321");
        release(login);
        waitForToast("wrong");
        // Runs any posted work, so a start queued after the "wrong" toast would be caught by the
        // check that follows.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.edit_pwd)).setText("123456");
        release(login);
        assertEquals(SelectSexActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertEquals(guest, CommonAppConfig.getInstance().getUid());
        assertNotEquals("", CommonAppConfig.getInstance().getToken());
        assertEquals(mPhone, SpUtil.getInstance().getStringValue("phone"));
        assertFalse(SpUtil.getInstance().getBooleanValue("guestLogin"));
        assertTrue(login.isFinishing());
    }
}
