/*
 * Runs LauncherActivity from a fresh state and reads which screen it starts next. A new ANDROID_ID
 * and cleared login info are set before each test. The first test follows one guest through first
 * sign-in, a stored login and a sign-out on the same device. The second test changes the server
 * config to send the launcher to login, to an ad with a skip countdown, or to maintenance. Its
 * finally block puts the config back for the other tests.
 */
package com.pelvilor.sugar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.live.R;
import com.pelvilor.main.activity.LoginActivity;
import com.pelvilor.main.activity.MainActivity;
import com.pelvilor.main.activity.MaintainActivity;
import com.pelvilor.main.activity.SelectSexActivity;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.test.StubAdmin;
import com.pelvilor.test.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Before
    public void newDevice() {
        CommonAppConfig.getInstance().clearLoginInfo();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
    }

    /**
     * Creates and sets up the launcher, then moves the main looper one second ahead so its delayed
     * start-up steps run.
     */
    private static LauncherActivity start() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return launcher;
    }

    /**
     * Polls the application's queue of started activities until one appears. The AtomicReference
     * carries the intent out of the lambda, and each poll consumes the intent it finds.
     */
    private static Intent nextIntent() {
        AtomicReference<Intent> next = new AtomicReference<>();
        Wait.until(() -> {
            next.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    private static String nextScreen() {
        return nextIntent().getComponent().getClassName();
    }

    @Test
    public void aGuestIsAskedItsSexOnceAndThenComesStraightIn() {
        start();
        assertEquals(SelectSexActivity.class.getName(), nextScreen());
        // Keeps the guest uid to show that later launches reuse the same account.
        String uid = CommonAppConfig.getInstance().getUid();
        assertTrue(SpUtil.getInstance().getBooleanValue("guestLogin"));
        assertTrue(SpUtil.getInstance().getBooleanValue("firstLogin"));

        AtomicBoolean saved = new AtomicBoolean();
        // Saves sex 1 for the guest. The flag is set only when the reply code is 0, so a failed
        // save makes the wait below fail to end.
        MainHttpUtil.updateFields("{\"sex\":\"1\"}", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                saved.set(code == 0);
            }
        });
        Wait.until(saved::get);

        // the stored login
        start();
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals(uid, CommonAppConfig.getInstance().getUid());

        // signed out on this device, the same guest comes back
        CommonAppConfig.getInstance().clearLoginInfo();
        start();
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals(uid, CommonAppConfig.getInstance().getUid());
        // A returning guest no longer has firstLogin set, and the server still reports sex 1.
        assertFalse(SpUtil.getInstance().getBooleanValue("firstLogin"));
        AtomicReference<UserBean> user = new AtomicReference<>();
        MainHttpUtil.getBaseInfo(user::set);
        Wait.until(() -> user.get() != null);
        assertEquals(1, user.get().getSex());
    }

    @Test
    public void theConfigDecidesWhereTheLauncherGoes() {
        try {
            // With guest_login at 0, the launcher goes to LoginActivity and stores canGuestLogin
            // as false.
            StubAdmin.setConfig("{\"guest_login\":0}");
            start();
            assertEquals(LoginActivity.class.getName(), nextScreen());
            assertFalse(SpUtil.getInstance().getBooleanValue("canGuestLogin"));

            // the ads show first; skipping them goes on
            StubAdmin.setConfig("{\"launcher_ad\":[{\"thumb\":\"" + CommonAppConfig.HOST + "/ad.png\",\"href\":\"\"}]}");
            LauncherActivity launcher = start();
            Wait.until(() -> launcher.findViewById(R.id.btn_skip) != null);
            TextView skip = launcher.findViewById(R.id.btn_skip);
            // The skip label counts down each second, from Skip 3 to Skip 2, and nothing has
            // started yet. A click on skip moves on at once.
            assertEquals("Skip 3", skip.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("Skip 2", skip.getText().toString());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            skip.performClick();
            assertEquals(LoginActivity.class.getName(), nextScreen());

            StubAdmin.setConfig("{\"maintain_switch\":1,\"maintain_tips\":\"Back at noon\"}");
            start();
            Intent maintain = nextIntent();
            assertEquals(MaintainActivity.class.getName(), maintain.getComponent().getClassName());
            // Feeds the launcher's intent to MaintainActivity, whose content view must show
            // maintain_tips unchanged.
            MaintainActivity page = Robolectric.buildActivity(MaintainActivity.class, maintain).setup().get();
            TextView notice = page.findViewById(com.pelvilor.main.R.id.content);
            assertEquals("Back at noon", notice.getText().toString());
        } finally {
            // Restores guest login, no ads and no maintenance, whether or not the asserts above
            // passed.
            StubAdmin.setConfig("{\"guest_login\":1,\"launcher_ad\":[],\"maintain_switch\":0,\"maintain_tips\":\"\"}");
        }
    }
}
