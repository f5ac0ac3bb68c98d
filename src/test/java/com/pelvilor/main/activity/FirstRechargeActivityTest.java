/*
 * Tests the first-recharge event after a 600 gold recharge, opened through
 * WalletCalls.fromEventCentre(0, 0). The tier() helper taps one of the three tiers and returns the
 * single action button, whose text and target depend on the selected tier. An unreached tier sends
 * the user to MainMoneyActivity. A reached tier pays its reward once, after which every tier shows
 * as received, also in a newly opened activity.
 */
package com.pelvilor.main.activity;

import static com.pelvilor.main.WalletCalls.layout;
import static com.pelvilor.main.WalletCalls.reply;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.WalletCalls;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstRechargeActivityTest {

    /** Taps tier (from 0) and returns the action button once the tiers are shown. */
    private static TextView tier(FirstRechargeActivity activity, int tier) {
        RecyclerView tiers = activity.findViewById(R.id.page_recycler_view);
        Wait.until(() -> {
            layout(activity.getWindow().getDecorView());
            return tiers.getChildCount() == 3;
        });
        // Selecting a tier updates the shared button below the list, so the same view is returned
        // for every tier.
        tiers.getChildAt(tier).performClick();
        return activity.findViewById(R.id.btn_open_recharge);
    }

    @Test
    public void theFirstRechargePaysTheRewardOfOneReachedTierOnly() {
        WalletCalls.signIn(false);
        WalletCalls.recharge(600);
        FirstRechargeActivity activity = WalletCalls.fromEventCentre(0, 0);

        // 1000 is not reached: the button leads to the recharge centre
        TextView button = tier(activity, 2);
        assertEquals(activity.getString(R.string.rs_09), button.getText().toString());
        button.performClick();
        assertEquals(MainMoneyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // 500 is reached: its reward is paid, and then every tier counts as received
        tier(activity, 1).performClick();
        Wait.until(() -> activity.getString(R.string.rs_12).equals(button.getText().toString()));
        JSONObject balances = reply(CommonHttpUtil::getUserData).getJSONArray("info").getJSONObject(0);
        // Gold goes from 600 to 720, so tier 1 paid 120 gold along with 60 diamonds.
        assertEquals(720, balances.getIntValue("gold"));
        assertEquals(60, balances.getIntValue("coin"));
        FirstRechargeActivity again = WalletCalls.fromEventCentre(0, 0);
        // Each poll taps tier 0 again through tier(). Tier 0 was never claimed, yet it also shows
        // received once any reward has been paid.
        Wait.until(() -> again.getString(R.string.rs_12).equals(tier(again, 0).getText().toString()));
    }
}
