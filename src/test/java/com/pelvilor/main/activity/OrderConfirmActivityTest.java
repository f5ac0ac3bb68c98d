/*
 * Places a bank-transfer recharge order through the recharge centre. Once the "Bank transfer"
 * channel is picked, the receiving card's limits appear. An amount of 50 is refused with a toast
 * naming the 100 to 50000 range. An amount of 800 brings up a dialog whose confirm opens
 * OrderConfirmActivity. The server's order record then holds the amount, the payer name and status
 * 0, and the confirm page's back button finishes it.
 */
package com.pelvilor.main.activity;

import static com.pelvilor.main.WalletCalls.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.WalletCalls;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {

    /** The channel button of the recharge centre that reads name, once the channels are shown. */
    private static View channel(MainMoneyActivity activity, String name) {
        RecyclerView channels = activity.findViewById(R.id.recyclerView);
        // A one-element array, since the lambda cannot assign a local variable.
        View[] button = new View[1];
        Wait.until(() -> {
            layout(activity.getWindow().getDecorView());
            for (int i = 0; i < channels.getChildCount(); i++) {
                TextView item = channels.getChildAt(i).findViewById(R.id.item);
                if (name.equals(item.getText().toString())) {
                    button[0] = item;
                }
            }
            return button[0] != null;
        });
        return button[0];
    }

    private static void submit(MainMoneyActivity activity, String amount) {
        ((EditText) activity.findViewById(R.id.spend_money)).setText(amount);
        ((EditText) activity.findViewById(R.id.person_name)).setText("Ann Lee");
        activity.findViewById(R.id.text_go_spend).performClick();
    }

    @Test
    public void aBankTransferOrderWithinTheCardsLimitsIsPlacedAndConfirmed() {
        // The config is cleared so AppUsers.config loads it again for this test.
        CommonAppConfig.getInstance().setConfig(null);
        AppUsers.config();
        StubUsers.login();
        Activity fund = Robolectric.buildActivity(Activity.class).setup().get();
        MainMoneyActivity.forward(fund);
        MainMoneyActivity money = WalletCalls.next(fund);
        channel(money, "Bank transfer").performClick();
        // the receiving card is shown with its limits
        Wait.until(() -> {
            layout(money.getWindow().getDecorView());
            TextView limit = money.findViewById(R.id.recharge_limit);
            return limit != null && limit.getText().length() > 0;
        });

        submit(money, "50");
        // 50 is below the card's 100 minimum. The expected text is built from the same format
        // string and currency formatter, so the check does not depend on the wording.
        assertEquals(String.format(money.getString(R.string.main_fiat_34), StringUtil.currencyString(100), StringUtil.currencyString(50000)),
                ShadowToast.getTextOfLatestToast());
        submit(money, "800");
        // 800 is within 100 to 50000, so a confirm dialog comes up instead of a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Wait.until(() -> shadowOf(money).peekNextStartedActivity() != null);
        OrderConfirmActivity confirm = WalletCalls.next(money);
        // Reads the first order in the first group of the server's recharge records.
        JSONObject order = WalletCalls.call("GetRechargeOrderRecord").getJSONArray("info").getJSONObject(0)
                .getJSONArray("orders").getJSONObject(0);
        assertEquals(800, order.getIntValue("amount"));
        assertEquals("Ann Lee", order.getString("name"));
        assertEquals(0, order.getIntValue("status"));

        confirm.findViewById(R.id.text_back).performClick();
        assertTrue(confirm.isFinishing());
    }
}
