/*
 * Checks the game page for a signed-in stub user who has 100 gold and 150 left in the "nova"
 * provider wallet. The balance first shows the gold alone. The refresh button then pulls the
 * provider money back, and the wallet map is read afterwards to see it emptied. The game list is
 * then laid out so its first row can be tapped, and the test expects an activity started for
 * result whose "url" extra names agent "ace" and game 1001. The selected fiat id is stored before
 * the page opens.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.main.R;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameViewActivityTest {

    /**
     * Reads the amount under agent from the user's "third_wallets" map. The cast assumes that
     * entry is a map, which the test sets itself before opening the page.
     */
    @SuppressWarnings("unchecked")
    private static Number wallet(Map<String, Object> user, String agent) {
        return (Number) ((Map<String, Object>) user.get("third_wallets")).get(agent);
    }

    @Test
    public void theGamePageGathersTheProvidersMoneyAndOpensAGameInTheWebView() {
        AppUsers.config();
        Map<String, Object> user = StubUsers.signIn(0);
        user.put("gold", 100);
        // left in a provider's wallet by an earlier game
        user.put("third_wallets", JSON.parseObject("{\"nova\":150}"));
        // the currency that the main screen keeps for the user
        String[] fiat = AppUsers.request(CommonHttpUtil::getUserFiatMoney);
        // Only the third field of the fiat reply is parsed as JSON; its "id" goes under the key
        // the page reads for the chosen currency.
        SpUtil.getInstance().setStringValue("fiat_select_id", JSON.parseObject(fiat[2]).getString("id"));

        // opened by its class name, as the app's link 9 does
        Intent intent = new Intent().setClassName("com.pelvilor.main", GameViewActivity.class.getName());
        GameViewActivity activity = Robolectric.buildActivity(GameViewActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        TextView balance = activity.findViewById(R.id.balance);
        // Before refresh only the user's own 100 gold is counted.
        Wait.until(() -> "100".contentEquals(balance.getText()));
        activity.findViewById(R.id.btn_refresh_balance).performClick();
        // After the refresh, 100 gold + 150 from the nova wallet = 250.
        Wait.until(() -> "250".contentEquals(balance.getText()));
        assertEquals(0, wallet(user, "nova").intValue());

        RecyclerView games = activity.findViewById(R.id.gameRecyclerView);
        Wait.until(() -> games != null && games.getAdapter().getItemCount() == 3);
        // A RecyclerView creates no child rows until it is measured and laid out, so a 1080x1920
        // size is forced before child 0 is read.
        games.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        games.layout(0, 0, 1080, 1920);
        assertEquals("Lucky Sevens", ((TextView) games.getChildAt(0).findViewById(R.id.name)).getText().toString());
        games.getChildAt(0).performClick();
        // Peek leaves the intent in place, so the following get can still read it.
        Wait.until(() -> shadow.peekNextStartedActivityForResult() != null);
        assertTrue(shadow.getNextStartedActivityForResult().intent.getStringExtra("url").contains("agent=ace&game_id=1001"));
    }
}
