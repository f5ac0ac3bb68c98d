/*
 * Tests the diamond details screen, which has two pages: received (0) and spent (1). In the first
 * test the user recharges, exchanges gold for diamonds and gets two gifts from a fan. The spent
 * page is read while logged in as the fan, then the user's own login is put back to read the
 * received page with the giver's name. The second test taps search before the screen is made
 * visible and expects both pages to appear anyway.
 */
package com.pelvilor.main.activity;

import static com.pelvilor.main.WalletCalls.layout;
import static com.pelvilor.main.WalletCalls.reply;
import static com.pelvilor.main.WalletCalls.texts;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.WalletCalls;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyDetailsActivityTest {

    /** The received (0) and spent (1) pages of today, once page holds rows rows. */
    private static View page(int page, int rows) {
        // A new screen is built on each call. The decor view is laid out on every poll so the
        // pager creates its page views before rows are counted.
        MyDetailsActivity activity = Robolectric.buildActivity(MyDetailsActivity.class).setup().get();
        Wait.until(() -> {
            layout(activity.getWindow().getDecorView());
            ViewPager pager = activity.findViewById(R.id.viewPager);
            return pager != null && pager.getChildCount() == 2 && texts(pager.getChildAt(page), R.id.type).size() == rows;
        });
        return ((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(page);
    }

    @Test
    public void diamondsGotAreListedWithTheGiverAndDiamondsGivenAsSpent() {
        WalletCalls.signIn(false);
        String uid = CommonAppConfig.getInstance().getUid();
        String token = CommonAppConfig.getInstance().getToken();
        WalletCalls.recharge(1000);
        // Exchange option "2", which the received page later lists as +1,050 diamonds.
        reply(cb -> CommonHttpUtil.exchangeCoin("2", cb));
        // a fan gives the user two 20-diamond gifts
        Map<String, Object> fan = StubUsers.signIn(100);
        // Two of gift "3" to the user's live room: 2 x 20 = 40 diamonds.
        reply(cb -> LiveHttpUtil.sendGift(uid, uid + "_live", "3", 2, cb));

        View spent = page(1, 1);
        assertEquals(Arrays.asList("Gift - Kiss"), texts(spent, R.id.type));
        // The fan's side: 40 diamonds out.
        assertEquals(Arrays.asList("-40"), texts(spent, R.id.diamond));

        // Back to the user with the uid and token saved before the fan signed in.
        CommonAppConfig.getInstance().setLoginInfo(uid, token, false);
        View received = page(0, 2);
        assertEquals(Arrays.asList("Gift - Kiss", "Exchange"), texts(received, R.id.type));
        // The received list shows the gift before the exchange: +40 and +1,050.
        assertEquals(Arrays.asList("+40", "+1,050"), texts(received, R.id.diamond));
        // The contributor is shown as "nicename (id)" of the fan.
        assertEquals(fan.get("user_nicename") + " (" + fan.get("id") + ")", texts(received, R.id.contributor).get(0));
    }

    @Test
    public void searchTappedBeforeTheUserInfoArrivesStillShowsThePages() {
        WalletCalls.signIn(false);
        // Resumed but not yet made visible, so search is tapped before the window is shown.
        ActivityController<MyDetailsActivity> screen = Robolectric.buildActivity(MyDetailsActivity.class)
                .create().start().postCreate(null).resume();
        screen.get().findViewById(R.id.search_btn).performClick();

        MyDetailsActivity activity = screen.visible().get();
        Wait.until(() -> {
            layout(activity.getWindow().getDecorView());
            ViewPager pager = activity.findViewById(R.id.viewPager);
            return pager.getAdapter() != null && pager.getChildCount() == 2;
        });
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tab)).getTabCount());
    }
}
