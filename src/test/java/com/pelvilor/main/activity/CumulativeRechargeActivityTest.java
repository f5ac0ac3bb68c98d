/*
 * Tests the cumulative recharge event with activity id "102" and the gold-coin medium. In it,
 * tiers are reached by completed recharges and each reward can be claimed only once. The open()
 * helper builds the activity with these extras. The buttons() helper waits for the three tiers and
 * collects each row's claim button. The test first checks the state of each tier, then claims tier
 * 0 and checks the reward paid in diamonds. Last, it shows the claim is remembered by the server,
 * both in a newly opened activity and in a direct reward request.
 */
package com.pelvilor.main.activity;

import static com.pelvilor.main.WalletCalls.layout;
import static com.pelvilor.main.WalletCalls.reply;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelvilor.common.Constants;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.WalletCalls;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CumulativeRechargeActivityTest {

    /**
     * Each call builds a separate activity, which loads the tiers from the server again.
     */
    private static CumulativeRechargeActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CumulativeRechargeActivity.class);
        intent.putExtra("activity_id", "102");
        intent.putExtra("medium", Constants.ActivityMedium.GOLD_COIN.getValue());
        return Robolectric.buildActivity(CumulativeRechargeActivity.class, intent).setup().get();
    }

    /** The claim button of each tier, once the tiers are shown. */
    private static List<TextView> buttons(CumulativeRechargeActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for the server reply that fills the adapter. The layout call that follows is what
        // creates the row children read below.
        Wait.until(() -> list.getAdapter().getItemCount() == 3);
        layout(activity.getWindow().getDecorView());
        List<TextView> buttons = new ArrayList<>();
        // Rows are read in child order, which is the tier order while all three fit on the
        // laid-out screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            buttons.add(list.getChildAt(i).findViewById(R.id.btn_receive));
        }
        return buttons;
    }

    private static int diamonds() {
        return reply(CommonHttpUtil::getUserData).getJSONArray("info").getJSONObject(0).getIntValue("coin");
    }

    @Test
    public void onlyTiersReachedByRechargesAndNotYetClaimedCanBeClaimedOnce() {
        WalletCalls.signIn(false);
        // 1000 gold of completed recharge reaches tier 0 only.
        WalletCalls.recharge(1000);
        // a pending order does not count
        reply(cb -> CommonHttpUtil.createThirdOrder(1, 11, 20000, "{}", cb));
        CumulativeRechargeActivity activity = open();
        List<TextView> buttons = buttons(activity);
        String claim = activity.getString(R.string.cumulative_consumption_receive);
        String claimed = activity.getString(R.string.cumulative_consumption_has_receive);
        String notReached = activity.getString(R.string.wl_not_reached);
        assertEquals(claim, buttons.get(0).getText().toString());
        assertEquals(notReached, buttons.get(1).getText().toString());
        assertEquals(notReached, buttons.get(2).getText().toString());

        // a tier not reached sends nothing; the reached one is claimed and its reward paid
        buttons.get(1).performClick();
        buttons.get(0).performClick();
        // Claiming replies asynchronously and may rebind the rows. So each poll lays out again and
        // looks the buttons up afresh instead of reusing the list captured before the click.
        Wait.until(() -> {
            layout(activity.getWindow().getDecorView());
            return claimed.equals(buttons(activity).get(0).getText().toString());
        });
        assertEquals(notReached, buttons(activity).get(1).getText().toString());
        // The diamond balance starts at 0, so the whole 50 comes from the tier 0 reward. The tap
        // on tier 1 added nothing.
        assertEquals(50, diamonds());

        // the claim stays: opened again the tier shows claimed, and claiming it again is refused
        assertEquals(claimed, buttons(open()).get(0).getText().toString());
        // Asking the server directly for the same reward again returns code 1002 instead of paying
        // a second time.
        assertEquals(1002, reply(cb -> MainHttpUtil.getConsumptionReward("102", "21", cb)).getIntValue("code"));
    }
}
