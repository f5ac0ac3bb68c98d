/*
 * Plays one round of fast three from a room with 100 gold. A bet of 5 on big and 5 on small costs
 * 10, and whichever side the dice fall on pays 10, so gold returns to 100. It then checks two
 * things: the result area shows the latest draw record's dice sum with its big or small label, and
 * the bet history lists both bets with only the labelled side paid. Draws and bet lists arrive as
 * events, so the listeners are registered before the round starts.
 */
package com.pelvilor.game.views.fastThree;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.game.GameRoom;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.LotteryRecordBean;
import com.pelvilor.test.Clock;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameViewFastThreeHolderTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aRoundPaysBigOrSmallAsTheDiceShownSayAndListsTheDraw() {
        GameRoom room = new GameRoom(100);
        GameViewFastThreeHolder game = room.open(4);
        List<List<LotteryRecordBean>> draws = new ArrayList<>();
        List<List<BetRecordBean>> bets = new ArrayList<>();
        // Each event carries its list as the first argument; the last list received holds the
        // newest draw first.
        EventUtil.getInstance().on("get_lottery_record", args -> draws.add((List<LotteryRecordBean>) args[0]));
        EventUtil.getInstance().on("get_bet_history", args -> bets.add((List<BetRecordBean>) args[0]));

        // big and small, 5 each: one of them wins
        GameRoom.waitForBetting(game, 5);
        // Round id taken while betting is open, to match it with the draw record later.
        String round = game.getRecipeID();
        Dialog panel = game.getDialog();
        panel.findViewById(R.id.toggleButton1).performClick();
        panel.findViewById(R.id.toggleButton2).performClick();
        panel.findViewById(R.id.bettingBtn).performClick();
        // The bet dialog is a new dialog, so the wait ends once the latest dialog is no longer the
        // panel.
        Wait.until(() -> ShadowDialog.getLatestDialog() != panel);
        ShadowDialog.getLatestDialog().findViewById(R.id.betBtn).performClick();
        Wait.until(() -> room.gold() < 100);
        // Two bets of 5: 100 - 10 = 90.
        assertEquals(90, room.gold(), 0);

        Clock.follow(() -> !room.awards.isEmpty(), 20000);
        // The winning side pays 10 on its 5, so gold goes from 90 back to 100.
        assertEquals(10, room.awards.get(0), 0);
        assertEquals(100, room.gold(), 0);
        // the dice shown are the round's draw record, labelled with their sum
        View shown = panel.findViewById(R.id.gameResultArea);
        LotteryRecordBean draw = draws.get(draws.size() - 1).get(0);
        assertEquals(round, draw.getTitle());
        int sum = draw.getResult()[0] + draw.getResult()[1] + draw.getResult()[2];
        assertEquals(String.valueOf(sum), ((TextView) shown.findViewById(R.id.state1)).getText().toString());
        String label = ((TextView) shown.findViewById(R.id.state2)).getText().toString();
        // Sums up to 10 are labelled small, and 11 and up big; for example, 2 + 3 + 4 = 9 is
        // small.
        assertEquals(game.getString(sum <= 10 ? R.string.fast_three_bet_small : R.string.fast_three_bet_big), label);

        // the bet records: the bet that the label names won, the other lost
        game.getBetHistory();
        // The bet list arrives as an event after the history request.
        Clock.follow(() -> !bets.isEmpty(), 5000);
        assertEquals(2, bets.get(0).size());
        for (BetRecordBean record : bets.get(0)) {
            boolean big = record.getContent().equals("0_1");
            // A record pays 10 when its side matches the sum, otherwise 0. With a sum of 9, the
            // big bet (0_1) gets 0 and the small one gets 10.
            assertEquals(big == (sum >= 11) ? 10 : 0, record.getAmount(), 0);
        }
        room.close(game);
    }
}
