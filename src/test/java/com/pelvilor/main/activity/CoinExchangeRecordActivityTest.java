/*
 * Drives the gold-for-diamond exchange through CommonHttpUtil calls, checking the balances that
 * getUserData reports after each one, then opens CoinExchangeRecordActivity to see the exchange
 * listed. Two accounts take part in order: the one from signIn(false) is refused offer 3 and takes
 * offer 2, and the one from signIn(true) takes offer 3 once. The record list is read only after
 * the second sign-in, so it shows that account's single exchange. In the balance replies, "gold"
 * is the recharged currency and "coin" holds the diamonds.
 */
package com.pelvilor.main.activity;

import static com.pelvilor.main.WalletCalls.layout;
import static com.pelvilor.main.WalletCalls.reply;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.WalletCalls;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoinExchangeRecordActivityTest {

    /**
     * Makes a new getUserData request on each call, so every assertion sees the server's current
     * balances. It reads the first object of the "info" array.
     */
    private static JSONObject balances() {
        return reply(CommonHttpUtil::getUserData).getJSONArray("info").getJSONObject(0);
    }

    @Test
    public void goldBuysDiamondsButTheVipOfferOnlyForVipsAndEachExchangeIsListed() {
        WalletCalls.signIn(false);
        WalletCalls.recharge(6000);
        // offer 3 is the VIP one: refused, nothing moves
        assertEquals(1008, reply(cb -> CommonHttpUtil.exchangeCoin("3", cb)).getIntValue("code"));
        assertEquals(6000, balances().getIntValue("gold"));
        assertEquals(0, balances().getIntValue("coin"));
        // offer 2: 1000 gold for 1000 diamonds and 50 more
        JSONObject after = reply(cb -> CommonHttpUtil.exchangeCoin("2", cb)).getJSONArray("info").getJSONObject(0);
        // The exchange reply carries the new balances itself: 6000 - 1000 = 5000 gold, and 0 +
        // 1000 + 50 = 1050 diamonds.
        assertEquals(5000, after.getIntValue("gold"));
        assertEquals(1050, after.getIntValue("coin"));

        WalletCalls.signIn(true);
        WalletCalls.recharge(6000);
        assertEquals(0, reply(cb -> CommonHttpUtil.exchangeCoin("3", cb)).getIntValue("code"));
        // The second request for offer 3 from the same account is refused with code 1004, so the
        // list below should hold exactly one record.
        assertEquals(1004, reply(cb -> CommonHttpUtil.exchangeCoin("3", cb)).getIntValue("code"));

        CoinExchangeRecordActivity activity = Robolectric.buildActivity(CoinExchangeRecordActivity.class).setup().get();
        RecyclerView list = ((CommonRefreshView) activity.findViewById(R.id.refreshView)).getRecyclerView();
        // The adapter is set and filled after the list request replies, so the test polls until it
        // holds exactly one item.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_record).getVisibility());
        // Rows are not created until the views are measured and laid out, and getChildAt(0)
        // depends on them.
        layout(activity.getWindow().getDecorView());
        TextView cost = list.getChildAt(0).findViewById(R.id.text_cost);
        TextView got = list.getChildAt(0).findViewById(R.id.text_get);
        // The expected texts use the app's own formatting helpers, so the check follows their
        // number format: 5000 gold spent and 5800 diamonds received.
        assertEquals(CurrencyUtil.getInstance().handleGoldCurrencyString(5000.0), cost.getText().toString());
        assertEquals(StringUtil.currencyString(5800.0), got.getText().toString());
    }
}
