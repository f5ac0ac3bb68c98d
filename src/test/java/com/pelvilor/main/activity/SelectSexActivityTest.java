/*
 * Checks that a fresh guest on SelectSexActivity cannot go on without choosing a sex, and that a
 * later choice replaces an earlier one. Next then starts MainActivity and finishes the screen. The
 * choice is saved to the server and read back through getBaseInfo.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.UserBean;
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
public class SelectSexActivityTest {

    @Test
    public void nextWaitsForAChoiceAndTheChoiceIsKept() {
        // The login is cleared so the guest, signed in with a random id, starts as a new user with
        // no sex set.
        CommonAppConfig.getInstance().clearLoginInfo();
        Guests.signIn(UUID.randomUUID().toString());
        SelectSexActivity activity = Robolectric.buildActivity(SelectSexActivity.class).setup().get();

        activity.findViewById(R.id.btn_next).performClick();
        // The main looper is idled so any start posted by the click would already show, and a null
        // next activity proves Next did nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        activity.findViewById(R.id.btn_choose_male).performClick();
        activity.findViewById(R.id.btn_choose_female).performClick();
        // Female was tapped last, so only its marker is visible.
        assertEquals(View.GONE, activity.findViewById(R.id.male_chosen).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.female_chosen).getVisibility());
        activity.findViewById(R.id.btn_next).performClick();

        AtomicReference<Intent> next = new AtomicReference<>();
        // The start of MainActivity may follow an asynchronous save, so the next started activity
        // is polled.
        Wait.until(() -> {
            next.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return next.get() != null;
        });
        assertEquals(MainActivity.class.getName(), next.get().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        AtomicReference<UserBean> user = new AtomicReference<>();
        MainHttpUtil.getBaseInfo(user::set);
        Wait.until(() -> user.get() != null);
        // The female choice is stored as sex 2.
        assertEquals(2, user.get().getSex());
    }
}
