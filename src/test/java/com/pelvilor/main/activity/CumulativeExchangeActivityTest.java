/*
 * Checks that the cumulative exchange tiers count only diamonds received by exchanging gold, and
 * that a reached tier can be claimed once. The test opens the activity through
 * WalletCalls.fromEventCentre(1, 0) and sees that recharged gold leaves tier 0 unreached. It then
 * makes the exchange directly over HTTP and opens a new instance, because the first instance
 * loaded its tiers before the exchange. It claims tier 0 there and checks both the diamond balance
 * and the state of each tier.
 */
package com.pelvilor.main.activity;

import static com.pelvilor.main.WalletCalls.layout;
import static com.pelvilor.main.WalletCalls.reply;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.WalletCalls;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CumulativeExchangeActivityTest {

    /**
     * Lays the window out again on each poll until all three tier rows exist as children. The tier
     * index is then used directly as the child index.
     */
    private static TextView button(CumulativeExchangeActivity activity, int tier) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Wait.until(() -> {
            layout(activity.getWindow().getDecorView());
            return list.getChildCount() == 3;
        });
        return list.getChildAt(tier).findViewById(R.id.btn_receive);
    }

    @Test
    public void tiersFollowTheDiamondsGotByExchangeAndAReachedOneIsClaimedOnce() {
        WalletCalls.signIn(false);
        WalletCalls.recharge(2000);
        CumulativeExchangeActivity activity = WalletCalls.fromEventCentre(1, 0);
        String notReached = activity.getString(R.string.wl_not_reached);
        // recharged gold counts for nothing here; the button leads to the exchange
        assertEquals(notReached, button(activity, 0).getText().toString());
        activity.findViewById(R.id.btn_diamond).performClick();
        // Only the intent is checked. The started CoinExchangeActivity is never run, so the
        // exchange itself is made in the next step.
        assertEquals(CoinExchangeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // what the exchange sends for its 1000 gold offer: 1050 diamonds
        reply(cb -> CommonHttpUtil.exchangeCoin("2", cb));

        // This new instance asks for the tiers again, so it sees the diamonds from the exchange
        // just made.
        CumulativeExchangeActivity back = WalletCalls.fromEventCentre(1, 0);
        Wait.until(() -> activity.getString(R.string.cumulative_consumption_receive).equals(button(back, 0).getText().toString()));
        // The 1050 diamonds from offer 2 are shown with a thousands separator.
        assertEquals("1,050", ((TextView) back.findViewById(R.id.text_has_spend)).getText().toString());
        button(back, 1).performClick();
        // Tapping a tier that has not been reached only shows a toast. It sends no claim, as the
        // last assertion confirms.
        assertEquals(back.getString(R.string.cumulative_exchange_not_receive), ShadowToast.getTextOfLatestToast());
        button(back, 0).performClick();
        String claimed = back.getString(R.string.cumulative_consumption_has_receive);
        Wait.until(() -> claimed.equals(button(back, 0).getText().toString()));
        // 1050 diamonds from the exchange plus the 50-diamond reward of tier 0 gives 1100.
        assertEquals(1100, reply(CommonHttpUtil::getUserData).getJSONArray("info").getJSONObject(0).getIntValue("coin"));
        assertEquals(notReached, button(back, 1).getText().toString());
    }
}
