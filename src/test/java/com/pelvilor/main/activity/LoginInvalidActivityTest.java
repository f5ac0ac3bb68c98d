/*
 * Checks that a login replaced by a newer sign-in is ended on this device. The same device id
 * signs in twice. The first token is then put back with the uid from the second sign-in, and a
 * base-info request made with it must never reach its callback. Instead LoginInvalidActivity is
 * started. That screen shows a non-empty tip and ignores Back, and only its confirm button clears
 * the token and opens LoginActivity.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.main.R;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.test.Guests;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LoginInvalidActivityTest {

    /**
     * Polls until a start is recorded; each call removes the intent it returns.
     */
    private static Intent nextIntent() {
        AtomicReference<Intent> next = new AtomicReference<>();
        Wait.until(() -> {
            next.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    @Test
    public void aLoginEndedElsewhereSignsOutHere() {
        CommonAppConfig.getInstance().clearLoginInfo();
        String device = UUID.randomUUID().toString();
        Guests.signIn(device);
        // Kept before the second sign-in replaces it.
        String token = CommonAppConfig.getInstance().getToken();
        // the same account signs in again on another phone, which ends this login
        String uid = Guests.signIn(device).getId();
        // Reinstates the first, now superseded token for the current uid.
        CommonAppConfig.getInstance().setLoginInfo(uid, token, true);

        MainHttpUtil.getBaseInfo(bean -> {
            // Fails the test if the server still accepts the old token.
            throw new AssertionError("a signed-out login got its user");
        });
        Intent signedOut = nextIntent();
        assertEquals(LoginInvalidActivity.class.getName(), signedOut.getComponent().getClassName());

        LoginInvalidActivity activity = Robolectric.buildActivity(LoginInvalidActivity.class, signedOut).setup().get();
        TextView tip = activity.findViewById(R.id.content);
        assertFalse(TextUtils.isEmpty(tip.getText()));
        activity.onBackPressed();
        // Back does not close the screen, so the user has to confirm.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
        // Confirming wipes the stored token before the login screen opens.
        assertTrue(TextUtils.isEmpty(CommonAppConfig.getInstance().getToken()));
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
    }
}
