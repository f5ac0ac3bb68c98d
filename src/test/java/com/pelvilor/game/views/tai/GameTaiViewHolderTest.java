/*
 * Drives the Thai lottery game under Robolectric in two tests. One plays a full round in a
 * GameRoom that starts with 100 gold: it bets on one page, types an addend on the keypad, follows
 * the clock until an award arrives, then checks the bet history and the draw records. Those
 * records are collected by EventUtil listeners registered before the round. The other test checks
 * the bet pages and the result view on their own, hosted in a plain Activity. The helpers text,
 * digits and tap find digit buttons by the odds text shown under each button, so a test picks a
 * page by its odds rather than by a view id.
 */
package com.pelvilor.game.views.tai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.game.GameRoom;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.bean.LotteryRecordBean;
import com.pelvilor.test.Clock;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTaiViewHolderTest {

    /**
     * Casts the found view to TextView, so id must name a TextView under root; if root has no such
     * view, the call fails with a NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The ten digit button ids in digit order. Because digits walks them in this order, the list
     * it returns has index equal to digit whenever only one page matches the odds.
     */
    private static final int[] DIGITS = {R.id.number_0, R.id.number_1, R.id.number_2, R.id.number_3, R.id.number_4,
            R.id.number_5, R.id.number_6, R.id.number_7, R.id.number_8, R.id.number_9};

    /** The digit buttons of the bet page whose odds read so. */
    private static List<View> digits(View root, String odds) {
        List<View> digits = new ArrayList<>();
        for (int id : DIGITS) {
            for (View digit : GameRoom.all(root, id)) {
                // Odds are compared as shown text, so callers must pass the exact formatting of
                // the rate, such as "3.0". The background child is what gets collected, and the
                // callers click that.
                if (odds.equals(text(digit, R.id.subnumber))) {
                    digits.add(digit.findViewById(R.id.background));
                }
            }
        }
        return digits;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRoundWithAnAddend() {
        // The room starts with 100 gold, and every later gold check counts from this: 50 after the
        // bet, then 50 plus the winnings.
        GameRoom room = new GameRoom(100);
        GameTaiViewHolder game = room.open(3);
        List<List<LotteryRecordBean>> draws = new ArrayList<>();
        List<List<BetRecordBean>> bets = new ArrayList<>();
        // Listeners are registered before play so that replies emitted later under these names are
        // kept. The args[0] cast is unchecked, hence the suppression on the method.
        EventUtil.getInstance().on("get_lottery_record", args -> draws.add((List<LotteryRecordBean>) args[0]));
        EventUtil.getInstance().on("get_bet_history", args -> bets.add((List<BetRecordBean>) args[0]));

        // every digit of the page "digit in back three" (odds 3), 5 each: one at least comes up
        GameRoom.waitForBetting(game, 5);
        String round = game.getRecipeID();
        Dialog panel = game.getDialog();
        panel.findViewById(R.id.radioButton4).performClick();
        Wait.until(() -> true);
        List<View> page4 = digits(panel.getWindow().getDecorView(), "3.0");
        // Ten digits at 5 each make a 50 gold stake, which is why gold drops from 100 to 50.
        assertEquals(10, page4.size());
        for (View digit : page4) {
            digit.performClick();
        }
        panel.findViewById(R.id.bettingBtn).performClick();
        // The betting button opens a second dialog. This wait ends once a newer dialog than the
        // panel is the latest, and that dialog's betBtn places the bet.
        Wait.until(() -> ShadowDialog.getLatestDialog() != panel);
        ShadowDialog.getLatestDialog().findViewById(R.id.betBtn).performClick();
        // Gold only drops once the bet is taken, so after this wait the exact balance of 50 can be
        // asserted.
        Wait.until(() -> room.gold() < 100);
        assertEquals(50, room.gold(), 0);

        // the addend: typed on the keypad (a leading 0 is not taken) and sent while addends are open
        GameRoom.waitForState(game, R.string.thailottery_state_addend, 1);
        // The keys typed are 0, 4, 2, 0, 7, 1. Only the leading 0 is dropped, and the second 0
        // stays because it is not leading, giving "42071".
        for (int key : new int[]{R.id.key0, R.id.key4, R.id.key2, R.id.key0, R.id.key7, R.id.key1}) {
            panel.findViewById(key).performClick();
        }
        assertEquals("42071", text(panel.getWindow().getDecorView(), R.id.input_display));
        panel.findViewById(R.id.key_send).performClick();
        View list = panel.findViewById(R.id.list);
        // The addend counts as accepted once some number view in the panel's list shows "42071".
        Wait.until(() -> GameRoom.all(list, R.id.number).stream().anyMatch(v -> "42071".contentEquals(((TextView) v).getText())));

        Clock.follow(() -> !room.awards.isEmpty(), 20000);
        // the draw shown: front three, middle two, back three of the eight digits
        String drawn = text(panel.getWindow().getDecorView(), R.id.num1) + text(panel.getWindow().getDecorView(), R.id.num2)
                + text(panel.getWindow().getDecorView(), R.id.num3);
        // The three fields hold 3, 2 and 3 digits, so a full draw joins into 8 characters.
        assertEquals(8, drawn.length());

        game.getBetHistory();
        Clock.follow(() -> !bets.isEmpty(), 5000);
        double won = 0;
        for (BetRecordBean record : bets.get(0)) {
            assertEquals(round, record.getIssue());
            // The first two characters of the content are skipped and the rest is the digit bet
            // on. A record pays exactly when that digit is in the back three; for example, a draw
            // of "04207135" has back three "135".
            String digit = record.getContent().substring(2);
            assertEquals(drawn.substring(5).contains(digit), record.getAmount() > 0);
            won += record.getAmount();
        }
        // One record per tapped digit, all ten of them.
        assertEquals(10, bets.get(0).size());
        // The announced award equals the summed record amounts, and the balance becomes the 50
        // left after betting plus that sum.
        assertEquals(won, room.awards.get(0), 0.001);
        assertEquals(50 + won, room.gold(), 0.001);

        // the draw records: the round with its number, its addends (ours among them) in the detail
        panel.findViewById(R.id.draw_history).performClick();
        // Waits until the newest draw list starts with this round's title.
        Clock.follow(() -> !draws.isEmpty() && round.equals(draws.get(draws.size() - 1).get(0).getTitle()), 20000);
        // The result holds the whole draw as a number, so leading zeros vanish: "04207135" parses
        // to 4207135.
        assertEquals(Integer.parseInt(drawn), (int) draws.get(draws.size() - 1).get(0).getResult()[0]);
        // Waits until the game has moved on to another round id before the records list is opened.
        Clock.follow(() -> !round.equals(game.getRecipeID()), 20000);
        panel.findViewById(R.id.more).performClick();
        Wait.until(() -> !GameRoom.all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.detail_btn).isEmpty());
        Dialog records = ShadowDialog.getLatestDialog();
        View first = GameRoom.all(records.getWindow().getDecorView(), R.id.detail_btn).get(0);
        // Each record row shows the front three of its draw in num1.
        assertEquals(drawn.substring(0, 3), text((View) first.getParent(), R.id.num1));
        first.performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != records);
        View detail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> numbers = GameRoom.all(detail.findViewById(R.id.list), R.id.number);
        long total = 0;
        boolean ours = false;
        for (View number : numbers) {
            total += Long.parseLong(((TextView) number).getText().toString());
            ours |= "42071".contentEquals(((TextView) number).getText());
        }
        assertTrue(ours);
        // The detail's num field must equal the sum of every addend listed, ours included.
        assertEquals(String.valueOf(total), text(detail, R.id.num));
        room.close(game);
    }

    /** Opens the page's tab and taps the digits on the page whose odds read so; -1 taps its back key. */
    private static void tap(View content, int tab, String odds, int... picks) {
        content.findViewById(tab).performClick();
        Wait.until(() -> !digits(content, odds).isEmpty());
        List<View> digits = digits(content, odds);
        // Three getParent steps climb from a digit's background to the page view that holds the
        // back key, so tap depends on this nesting.
        View page = (View) digits.get(0).getParent().getParent().getParent();
        // A negative pick taps the page's back key instead of a digit. For example, picks 0, 4, 1,
        // -1, 9 tap 0, 4, 1, back and 9.
        for (int pick : picks) {
            (pick < 0 ? page.findViewById(R.id.back) : digits.get(pick)).performClick();
        }
    }

    @Test
    public void thePagesTurnTheDigitsPickedInOrderIntoBetsAndTheDrawReadsThreeTwoThree() {
        // A bare Activity hosts the content view, so the pages are tested without a room or a
        // round.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameTaiContentView content = new GameTaiContentView(activity);
        activity.setContentView(content);
        // With rates 1 to 5, the pages opened by radioButton1 to radioButton4 show odds "1.0" to
        // "4.0", which is how tap finds them.
        content.setPageBetRate(new double[]{1, 2, 3, 4, 5});
        // The back key removes the 1 just tapped, which leaves "049".
        tap(content, R.id.radioButton1, "1.0", 0, 4, 1, -1, 9);
        // Only two digits are tapped on a three-digit page, so this page yields no bet.
        tap(content, R.id.radioButton2, "2.0", 5, 5);
        // The third tap, 3, is ignored on the two-digit page, leaving "07".
        tap(content, R.id.radioButton3, "3.0", 0, 7, 3);
        // On the digit page a second tap toggles a digit off: 3 on, 7 on, 3 off leaves "7".
        tap(content, R.id.radioButton4, "4.0", 3, 7, 3);
        List<GameBetBean> bets = content.getBetList();
        // Three bets, because the unfinished page is left out of the list.
        assertEquals(3, bets.size());
        // front three "049" (0 kept in front), the back three is not complete, middle two "07"
        // (a third digit is not taken), the digit page toggles: 3 off again, 7 stays
        assertEquals(Arrays.asList(0, 2, 3), Arrays.asList(bets.get(0).getBetItemPageID(),
                bets.get(1).getBetItemPageID(), bets.get(2).getBetItemPageID()));
        assertEquals(Arrays.asList("049", "07", "7"), Arrays.asList(bets.get(0).getBetItemName(),
                bets.get(1).getBetItemName(), bets.get(2).getBetItemName()));
        // The item id is the name read as a number, so "049" gives 49.
        assertEquals(49, bets.get(0).getBetItemID());
        assertEquals("1.0", bets.get(0).getBetRate());

        GameTaiResultView result = new GameTaiResultView(activity);
        // 4207135 has seven digits; the view pads it to "04207135" and splits it 3/2/3 into "042",
        // "07" and "135".
        result.setAllResult(Arrays.asList(4207135));
        assertEquals(Arrays.asList("042", "07", "135"), Arrays.asList(text(result, R.id.num1),
                text(result, R.id.num2), text(result, R.id.num3)));
    }
}
