/*
 * Tests bank-transfer recharge orders and withdrawals against the stub wallet server through
 * MainHttpUtil, checking the numeric reply codes. It then opens RechargeWithdrawActivity to see
 * that the server state built by those calls appears in the records. open starts the screen on a
 * chosen tab and asserts the pager landed there. code reduces any request to its reply code. find
 * digs the withdrawal list out of the pager's pages. Server calls come before open in each test,
 * because the screen only shows what already exists.
 */
package com.pelvilor.main.activity;

import static com.pelvilor.main.WalletCalls.layout;
import static com.pelvilor.main.WalletCalls.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.main.R;
import com.pelvilor.main.WalletCalls;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RechargeWithdrawActivityTest {

    /**
     * The tab is passed as the "rw_select_tab" extra, and the assertion fails early if the
     * activity ignores it, before any list on the wrong page is read.
     */
    private static RechargeWithdrawActivity open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeWithdrawActivity.class);
        intent.putExtra("rw_select_tab", tab);
        RechargeWithdrawActivity activity = Robolectric.buildActivity(RechargeWithdrawActivity.class, intent).setup().get();
        assertEquals(tab, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        return activity;
    }

    /**
     * Returns only the "code" field of the reply: 0 for success, and the other numbers are the
     * refusals asserted in the tests.
     */
    private static int code(WalletCalls.Send request) {
        return reply(request).getIntValue("code");
    }

    @Test
    public void aBankTransferOrderWaitsAloneUntilItIsCancelledFromTheRecords() {
        WalletCalls.signIn(false);
        // An amount of 50 draws 1003 and a blank name of " " draws 1002, while 500 with a name is
        // accepted.
        assertEquals(1003, code(cb -> MainHttpUtil.getBankPayOrder("1", "Ann", "50", cb)));
        assertEquals(1002, code(cb -> MainHttpUtil.getBankPayOrder("1", " ", "500", cb)));
        assertEquals(0, code(cb -> MainHttpUtil.getBankPayOrder("1", "Ann", "500", cb)));
        // one waiting order at a time: the company page shows the order instead of the form
        assertEquals(1006, code(cb -> MainHttpUtil.getBankPayOrder("1", "Ann", "800", cb)));
        // A fiat recharge is refused with the same 1006 while the bank order waits.
        assertEquals(1006, code(cb -> MainHttpUtil.setFiatMoney("0", "1", cb)));

        // Tab 1 lists the bank orders, and the list is polled until it holds exactly the one
        // waiting order.
        RechargeWithdrawActivity activity = open(1);
        RecyclerView list = ((CommonRefreshView) activity.findViewById(R.id.refreshView)).getRecyclerView();
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Layout is forced so the row's child views exist before they are looked up by id.
        layout(activity.getWindow().getDecorView());
        TextView status = list.getChildAt(0).findViewById(R.id.text_desc2);
        TextView cancel = list.getChildAt(0).findViewById(R.id.text_desc3);
        assertEquals(activity.getString(R.string.r_w_10), status.getText().toString());
        assertEquals(activity.getString(R.string.r_w_12), cancel.getText().toString());

        // Cancel opens a confirm dialog, and only its confirm button cancels the order. After that
        // the status changes to r_w_09 and the cancel link is hidden.
        cancel.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        Wait.until(() -> activity.getString(R.string.r_w_09).equals(status.getText().toString()));
        assertFalse(cancel.isShown());
        // After the cancel both calls succeed, showing the block on new orders is lifted.
        assertEquals(0, code(cb -> MainHttpUtil.setFiatMoney("0", "1", cb)));
        assertEquals(0, code(cb -> MainHttpUtil.getBankPayOrder("1", "Ann", "800", cb)));
    }

    @Test
    public void aWithdrawalNeedsABoundCardTheMinimumAndBetRechargesAndIsListed() {
        WalletCalls.signIn(false);
        // With no bound card yet, the request using card "1" is refused with 1001.
        assertEquals(1001, code(cb -> MainHttpUtil.setWithdrawCash("1", "100", cb)));
        // An account number of "12" is refused with 1004, while "12345678" is saved, and the new
        // card's id is read from the first info entry.
        assertEquals(1004, code(cb -> MainHttpUtil.setUserAccount(3, "1", "Ann", "12", "1", "Silom", null, cb)));
        String card = reply(cb -> MainHttpUtil.setUserAccount(3, "1", "Ann", "12345678", "1", "Silom", null, cb))
                .getJSONArray("info").getJSONObject(0).getString("id");
        WalletCalls.recharge(1000);
        // recharged gold must be bet once before it leaves
        assertEquals(1007, code(cb -> MainHttpUtil.setWithdrawCash(card, "500", cb)));
        WalletCalls.call("StubBet", "amount", "1000", "win", "0", "platform", "", "game", "1");
        // 50 draws 1002 and 5000 draws 1003, and only 500 goes through, echoed back as gold 500.
        assertEquals(1002, code(cb -> MainHttpUtil.setWithdrawCash(card, "50", cb)));
        assertEquals(1003, code(cb -> MainHttpUtil.setWithdrawCash(card, "5000", cb)));
        assertEquals(500, reply(cb -> MainHttpUtil.setWithdrawCash(card, "500", cb))
                .getJSONArray("info").getJSONObject(0).getIntValue("gold"));

        // Tab 0 shows withdrawals. find is called again on every poll because the pager may build
        // its pages late, and the list must show exactly one row.
        RechargeWithdrawActivity activity = open(0);
        Wait.until(() -> {
            layout(activity.getWindow().getDecorView());
            RecyclerView list = find(activity);
            return list != null && list.getChildCount() == 1;
        });
        TextView status = find(activity).getChildAt(0).findViewById(R.id.text_status);
        assertEquals(activity.getString(R.string.r_w_10), status.getText().toString());
        // The row shows an amount beginning with 490 for the 500 requested.
        assertTrue(((TextView) find(activity).getChildAt(0).findViewById(R.id.text_amount)).getText().toString().startsWith("490"));
    }

    /** The withdrawal list: the list of the first page. */
    private static RecyclerView find(RechargeWithdrawActivity activity) {
        // Checks each pager child and takes the first page whose first child is a
        // CommonRefreshView. It returns null when no such page exists yet, which is why callers
        // poll.
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.ViewGroup page = (android.view.ViewGroup) pager.getChildAt(i);
            if (page.getChildCount() > 0 && page.getChildAt(0) instanceof CommonRefreshView) {
                return ((CommonRefreshView) page.getChildAt(0)).getRecyclerView();
            }
        }
        return null;
    }
}
