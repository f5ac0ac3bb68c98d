/*
 * Tests GameRecordActivity after a 15 gold bet placed in-room on game 1. The bet() helper sends a
 * MultiBet over GameHttpRPC with a Panel as the reply receiver, and resends each second until a
 * round accepts it. The activity must then list three rows. The first is the app's own provider,
 * with one bet of 15 and a total bet line, and tapping it opens GameOrderActivity. Tapping the
 * second row, a provider with no records, only shows a toast.
 */
package com.pelvilor.main.activity;

import static com.pelvilor.main.WalletCalls.layout;
import static com.pelvilor.main.WalletCalls.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.game.GameRoom;
import com.pelvilor.game.http.GameHttpRPC;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.WalletCalls;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameRecordActivityTest {

    /** Receives the bet replies of a game as its panel does, by method name. */
    public static class Panel {
        JSONObject bet;

        public void MultiBet_Result(JSONObject o) {
            bet = o;
        }
    }

    /** The signed-in user bets amount (hundredths of gold) on the first game, asking again each second until a round takes it. */
    public static void bet(int gameId, double amount) {
        // Runs before the RPC is built, on the signed-in user's session.
        GameRoom.gameToken();
        Panel panel = new Panel();
        GameHttpRPC rpc = new GameHttpRPC(panel, GameDataUtil.getInstance().createGameInfo(gameId));
        JSONObject item = new JSONObject();
        item.put("type", 0);
        item.put("subtype", 4);
        item.put("amount", amount);
        JSONObject data = new JSONObject();
        data.put("name", "player");
        data.put("bets", new JSONArray(Arrays.asList(item)));
        // A one-element array, so the lambda can update the time of the last send. Starting at 0
        // makes the first poll send at once.
        long[] sent = {0};
        Wait.until(() -> {
            // Only a reply with result 0 ends the wait. Any other reply is dropped at the next
            // resend.
            if (panel.bet != null && panel.bet.getIntValue("result") == 0) {
                return true;
            }
            if (System.currentTimeMillis() - sent[0] > 1000) {
                // Clears the old reply before sending, so a refusal from an earlier round cannot
                // be mistaken for the reply to this send.
                panel.bet = null;
                sent[0] = System.currentTimeMillis();
                rpc.serverCall("MultiBet", data);
            }
            return false;
        });
    }

    @Test
    public void todaysInRoomBetsAreCountedAndOpenTheirOrdersWhileAnEmptyProviderDoesNot() {
        WalletCalls.signIn(false);
        WalletCalls.recharge(100);
        // 1500 hundredths is 15 gold, within the 100 gold recharged.
        bet(1, 1500);
        GameRecordActivity activity = Robolectric.buildActivity(GameRecordActivity.class).setup().get();
        RecyclerView today = activity.findViewById(R.id.recyclerView);
        Wait.until(() -> {
            layout(activity.getWindow().getDecorView());
            // The rows can appear before the bet is counted, so the wait also needs the first
            // bet_count text to read "1".
            return today.getChildCount() == 3 && "1".equals(texts(today.getChildAt(0), R.id.bet_count).get(0));
        });
        View room = today.getChildAt(0);
        assertEquals(CommonAppConfig.getInstance().getAppName(), ((TextView) room.findViewById(R.id.platform_name)).getText().toString());
        // The 1500 hundredths bet shows as 15.
        assertEquals("15", ((TextView) room.findViewById(R.id.cost_amount)).getText().toString());
        assertEquals(activity.getString(R.string.total_bet_amount) + CurrencyUtil.getInstance().handleGoldCurrencyString(15.0),
                ((TextView) activity.findViewById(R.id.total_cost)).getText().toString());

        room.findViewById(R.id.record_base).performClick();
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The in-room provider's orders are opened with an empty platform name, not with the app
        // name shown on its row.
        assertEquals("", orders.getStringExtra("platformName"));
        today.getChildAt(1).findViewById(R.id.record_base).performClick();
        // The empty provider opens nothing, and only the no-record toast appears.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_game_record), ShadowToast.getTextOfLatestToast());
    }
}
