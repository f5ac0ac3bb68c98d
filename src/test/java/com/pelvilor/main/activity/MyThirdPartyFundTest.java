/*
 * Follows gold and diamonds through the funds screen and the transfer record. After a 3000
 * recharge, 1000 gold is exchanged, leaving 2000, and the 1050 diamonds lose 40 to gifts, leaving
 * 1,010. Logging in to provider "ace" then moves the 2000 gold into its wallet, so the fund screen
 * shows a gold balance of 0. "Recycle all" brings 2000 back. Today's transfer record then lists
 * one 2,000 move out to "ace" and one back.
 */
package com.pelvilor.main.activity;

import static com.pelvilor.main.WalletCalls.layout;
import static com.pelvilor.main.WalletCalls.reply;
import static com.pelvilor.main.WalletCalls.texts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.ThirdPartyHttpUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.WalletCalls;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyThirdPartyFundTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fundsShowTheBalancesAndGiftsAndBringTheGameWalletBackWithBothMovesListed() {
        WalletCalls.signIn(false);
        WalletCalls.recharge(3000);
        // 1000 gold for 1050 diamonds, two 20-diamond gifts, then a provider's game takes the gold along
        reply(cb -> CommonHttpUtil.exchangeCoin("2", cb));
        reply(cb -> LiveHttpUtil.sendGift("1001", "1001_live", "3", 2, cb));
        reply(cb -> ThirdPartyHttpUtil.register("ace", cb));
        reply(cb -> ThirdPartyHttpUtil.login("ace", "1001", cb));

        // A bare activity serves as the screen that opens the funds page; WalletCalls.next returns
        // the activity it started.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        RouteUtil.forwardMyFund(mine);
        MyThirdPartyFund fund = WalletCalls.next(mine);
        // Coins 1050 - 40 = 1,010, and 40 sent in gifts.
        Wait.until(() -> "1,010".equals(text(fund, R.id.coin)) && "40".equals(text(fund, R.id.text_gift_send)));
        // All gold sits in the ace wallet at this point, so the shown balance is the formatted 0.
        assertEquals(CurrencyUtil.getInstance().handleGoldCurrencyString("0"), text(fund, R.id.balance));
        fund.findViewById(R.id.btb_recycle_all).performClick();
        // The balance after recycling is formatted the same way, from 2000.
        String all = CurrencyUtil.getInstance().handleGoldCurrencyString("2000");
        Wait.until(() -> all.equals(text(fund, R.id.balance)));

        // today's moves: the gold went into the provider's wallet and came back
        fund.findViewById(R.id.btn_transfer_record).performClick();
        ThirdPartyTransferRecordActivity records = WalletCalls.next(fund);
        // The outer pager's first page is today; inside it a second pager holds the two kinds of
        // move.
        View today = ((ViewPager) records.findViewById(R.id.viewPager)).getChildAt(0);
        ViewPager kinds = today.findViewById(R.id.viewPager);
        Wait.until(() -> {
            // Laid out on each poll so the inner pages create their rows.
            layout(records.getWindow().getDecorView());
            return texts(kinds.getChildAt(0), R.id.amount).size() == 1 && texts(kinds.getChildAt(1), R.id.amount).size() == 1;
        });
        assertEquals(Arrays.asList("ace"), texts(kinds.getChildAt(0), R.id.name));
        assertEquals(Arrays.asList("2,000"), texts(kinds.getChildAt(0), R.id.amount));
        assertEquals(Arrays.asList("2,000"), texts(kinds.getChildAt(1), R.id.amount));
    }
}
