/*
 * Plays one round of the dice game in a GameRoom that starts with 100 gold. The test stakes a
 * single on each of the six symbols, waits for the draw and the award, then checks the bet history
 * against both the award and the balance. Draw and bet records arrive through EventUtil listeners
 * registered before the round.
 */
package com.pelvilor.game.views.yxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.game.Constants;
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
public class GameViewYxxHolderTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aRoundTakesTheStakesShowsTheDiceAndPaysTheSinglesThatCameUp() {
        GameRoom room = new GameRoom(100);
        GameViewYxxHolder game = room.open(2);
        List<List<LotteryRecordBean>> draws = new ArrayList<>();
        List<List<BetRecordBean>> bets = new ArrayList<>();
        EventUtil.getInstance().on("get_lottery_record", args -> draws.add((List<LotteryRecordBean>) args[0]));
        EventUtil.getInstance().on("get_bet_history", args -> bets.add((List<BetRecordBean>) args[0]));

        // a single on each of the six symbols, 5 each: one of them at least comes up
        GameRoom.waitForBetting(game, 5);
        String round = game.getRecipeID();
        Dialog panel = game.getDialog();
        // Six singles at 5 each stake 30 gold, which leaves 70.
        for (int id : new int[]{R.id.toggleButton1, R.id.toggleButton2, R.id.toggleButton3,
                R.id.toggleButton4, R.id.toggleButton5, R.id.toggleButton6}) {
            panel.findViewById(id).performClick();
        }
        panel.findViewById(R.id.bettingBtn).performClick();
        // Betting opens a confirmation dialog, and its betBtn places the stake.
        Wait.until(() -> ShadowDialog.getLatestDialog() != panel);
        ShadowDialog.getLatestDialog().findViewById(R.id.betBtn).performClick();
        Wait.until(() -> room.gold() < 100);
        assertEquals(70, room.gold(), 0);

        // Follows the clock until the room has recorded an award for this round.
        Clock.follow(() -> !room.awards.isEmpty(), 20000);
        // a count-down that ends before the state does asks for the state again
        EventUtil.getInstance().emit("game_timer_timeup");
        // Reads the newest collected draw list. This fails if no draw was emitted by now.
        List<LotteryRecordBean> shown = draws.get(draws.size() - 1);
        assertEquals(round, shown.get(0).getTitle());
        // A result of three values, one per die.
        assertEquals(3, shown.get(0).getResult().length);

        game.getBetHistory();
        Clock.follow(() -> !bets.isEmpty(), 5000);
        List<BetRecordBean> records = bets.get(0);
        assertEquals(6, records.size());
        double won = 0;
        for (BetRecordBean record : records) {
            assertEquals(round, record.getIssue());
            assertEquals(5, record.getCost(), 0);
            // Each record's state is DRAWN when it paid anything and NO_PRIZES otherwise.
            assertEquals(record.getAmount() > 0 ? Constants.GameStatus.DRAWN.getValue()
                    : Constants.GameStatus.NO_PRIZES.getValue(), record.getState());
            won += record.getAmount();
        }
        // With a single on every symbol, whichever symbols the dice show must pay, so the winnings
        // are above zero.
        assertTrue(won > 0);
        assertEquals(won, room.awards.get(0), 0.001);
        assertEquals(70 + won, room.gold(), 0.001);
        // the round's win was announced once
        GameRoom.waitForBetting(game, 5);
        assertEquals(1, room.awards.size());
        room.close(game);
    }
}
