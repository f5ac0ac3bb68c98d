/*
 * Places four stub bets across providers, then opens the order screen for provider "PG", page 0.
 * Only PG's two bets must be listed, with a count of 2, 800 won and 300 in the profit total. The
 * settled states are shown with the not-won bet before the won one.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.WalletCalls;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyGameOrderActivityTest {

    @Test
    public void theProvidersBetsOfTheDayAreListedWithTheirTotals() {
        WalletCalls.signIn(false);
        WalletCalls.call("StubBet", "amount", "300", "win", "800", "platform", "PG", "game", "Fortune");
        WalletCalls.call("StubBet", "amount", "200", "win", "0", "platform", "PG", "game", "Mahjong");
        WalletCalls.call("StubBet", "amount", "900", "win", "0", "platform", "JILI", "game", "Fishing");
        // The JILI bet and this bet with no platform must not reach the PG list.
        WalletCalls.call("StubBet", "amount", "50", "win", "0", "platform", "", "game", "1");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdPartyGameOrderActivity.class);
        intent.putExtra("platformName", "PG");
        intent.putExtra("pageNumber", 0);
        ThirdPartyGameOrderActivity activity = Robolectric.buildActivity(ThirdPartyGameOrderActivity.class, intent).setup().get();
        RecyclerView list = ((CommonRefreshView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
        // The orders load asynchronously, and exactly two rows must arrive.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        String bets = ((TextView) activity.findViewById(R.id.bet_count)).getText().toString();
        assertEquals(StringUtil.currencyString(2) + activity.getString(R.string.hhh_slips), bets);
        // "Won" is what the bets won, and each settled bet shows whether it won
        assertEquals(StringUtil.toThousands(800), ((TextView) activity.findViewById(R.id.total_earn)).getText().toString());
        // 300 is the 800 won minus the 300 and 200 staked on PG.
        assertEquals(StringUtil.toThousands(300), ((TextView) activity.findViewById(R.id.total_profit)).getText().toString());
        WalletCalls.layout(activity.getWindow().getDecorView());
        // The Mahjong bet, placed later and lost, is listed before the Fortune bet that won.
        assertEquals(Arrays.asList(activity.getString(R.string.not_win_lottery), activity.getString(R.string.win_lottery)),
                WalletCalls.texts(list, R.id.state));
    }
}
