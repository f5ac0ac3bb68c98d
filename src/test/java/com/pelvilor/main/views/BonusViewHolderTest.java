/*
 * Tests the daily sign-in bonus pop-up on MainActivity. A user whose bonus_last is yesterday, with
 * a count of 1, sees seven day cells with day 2 selected. Tapping sign pays 20 coins (5 becomes
 * 25), stamps today, and shows a +20 label before the pop-up removes itself. A second MainActivity
 * then shows no pop-up, and requestBonus returns a bonus_day of 0.
 */
package com.pelvilor.main.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.MainActivity;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BonusViewHolderTest {

    private static String day(int daysAgo) {
        // The L suffix keeps the product in long; day(1) is now minus 24 hours, formatted as
        // yyyy-MM-dd in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
    }

    private static String text(ViewGroup parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void theSecondDayOfARowIsSignedOnceAndPaysItsCoins() throws Exception {
        AppUsers.config();
        Map<String, Object> user = StubUsers.signIn(5);
        // signed in yesterday for the first time
        user.put("bonus_last", day(1));
        user.put("bonus_count", 1);
        SpUtil.getInstance().setStringValue("phone", "0812345678");
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("firstLogin", false)).setup();
        MainActivity main = first.get();
        Wait.until(() -> main.findViewById(R.id.btn_sign) != null);
        ViewGroup days = main.findViewById(R.id.days);
        // The pop-up sits two levels above the row of days, and count_day, btn_sign and the +20
        // label are looked up from it.
        ViewGroup popup = (ViewGroup) days.getParent().getParent();
        assertEquals("Signed in 1 days in a row", text(popup, R.id.count_day));
        // Day 2 is index 1, the cell after the one already signed.
        assertEquals(7, days.getChildCount());
        assertEquals("Day 2", text((ViewGroup) days.getChildAt(1), R.id.day));
        assertEquals("20", text((ViewGroup) days.getChildAt(1), R.id.coin));
        assertTrue(days.getChildAt(1).isSelected());
        assertFalse(days.getChildAt(0).isSelected());

        TextView sign = popup.findViewById(R.id.btn_sign);
        sign.performClick();
        // The button text changing to bonus_signed shows the server's reply has been handled.
        Wait.until(() -> main.getString(R.string.bonus_signed).contentEquals(sign.getText()));
        assertFalse(sign.isEnabled());
        assertEquals("25", user.get("coin"));
        assertEquals(day(0), user.get("bonus_last"));
        // Half a second on, the pop-up's second child reads +20; two seconds later the pop-up has
        // no parent, so it has been removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("+20", ((TextView) popup.getChildAt(1)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(popup.getParent());

        // signed in today: no pop-up when the main screen opens again (the one before gone)
        first.pause().stop().destroy();
        ActivityController<MainActivity> reopened = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("firstLogin", false)).setup();
        MainActivity next = reopened.get();
        String[] again = AppUsers.request(MainHttpUtil::requestBonus);
        // again[2] is parsed as JSON; a bonus_day of 0 is what the server returns once today is
        // signed.
        assertEquals(0, JSON.parseObject(again[2]).getIntValue("bonus_day"));
        // Runs pending main-thread work, so any pop-up would already have been added before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(next.findViewById(R.id.btn_sign));
        // Opening the screen again paid nothing.
        assertEquals("25", user.get("coin"));
        reopened.pause().stop().destroy();
    }
}
