/*
 * Checks GameDialogBet, the dialog that confirms a list of game stakes before they are sent. The
 * first test shows a stake below the smallest chip raised to 5. It then shows a total above the
 * balance being refused with a recharge prompt, and a covered total going to the action listener.
 * The second test types a custom multiplier above the maximum and checks that the value is capped
 * and then used for the amount.
 */
package com.pelvilor.game.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.test.StubUsers;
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
public class GameDialogBetTest {

    /**
     * All stakes sit on page 0, and the item id tells them apart. The amount is kept as a string.
     */
    private static GameBetBean bet(String id, int item, String money) {
        GameBetBean bean = new GameBetBean();
        bean.setId(id);
        bean.setBetItemPageID(0);
        bean.setBetItemID(item);
        bean.setGameMoney(money);
        return bean;
    }

    @Test
    public void aBetGoesOutOnlyWhenTheBalanceCoversItsTotal() {
        // A show ratio of 1 makes the dialog's amounts equal the stored gold, so the balance check
        // compares like with like.
        ConfigBean config = new ConfigBean();
        config.setGoldShowRatio(1);
        CommonAppConfig.getInstance().setConfig(config);
        // The signed-in player holds 100 gold, which is the balance the bet is checked against.
        StubUsers.signIn(0).put("gold", 100);
        // Loads the game's bet setup before the dialog is built, as the app does at startup.
        GameDataUtil.getInstance().initGameBetInfo();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        GameDialogBet dialog = new GameDialogBet();
        // a stake under the smallest chip is raised to 5
        dialog.setBetData(new ArrayList<>(Arrays.asList(bet("a", 1, "20"), bet("b", 2, "3"))), 1);
        List<List<GameBetBean>> sent = new ArrayList<>();
        dialog.setActionListener((betList, fragment) -> sent.add(betList));
        dialog.show(activity.getSupportFragmentManager(), "bet");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog betDialog = dialog.getDialog();
        // The 3 has been raised to 5, so 2 bets totalling 20 + 5 = 25 are shown.
        assertEquals("Total:2 bets", ((TextView) betDialog.findViewById(R.id.betCountText)).getText().toString());
        assertEquals("Amount:25", ((TextView) betDialog.findViewById(R.id.betAmountText)).getText().toString());

        // x5: (20 + 5) * 5 = 125 is more than the 100 held
        betDialog.findViewById(R.id.btn3).performClick();
        betDialog.findViewById(R.id.betBtn).performClick();
        // The refusal arrives as a separate dialog, so the test waits for a new dialog to appear
        // rather than checking at once.
        Wait.until(() -> ShadowDialog.getLatestDialog() != betDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the game's refusal names the balance that the dialog shows
        assertEquals("Not enough balance to pay. Recharge now?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        // The action listener is not called when the balance is too low.
        assertTrue(sent.isEmpty());

        // x1: 25 is covered, and the stakes go to the game
        betDialog.findViewById(R.id.btn1).performClick();
        // Example: 25 * 1 = 25 is within the 100 held.
        betDialog.findViewById(R.id.betBtn).performClick();
        Wait.until(() -> !sent.isEmpty());
        // Stakes reach the listener as decimal strings, and the raised stake goes out as 5.0, not
        // the 3 entered.
        assertEquals("20.0", sent.get(0).get(0).getGameMoney());
        assertEquals("5.0", sent.get(0).get(1).getGameMoney());
    }

    @Test
    public void aMultiplierTypedOverTheMaximumIsUsedAsTheMaximum() {
        ConfigBean config = new ConfigBean();
        config.setGoldShowRatio(1);
        CommonAppConfig.getInstance().setConfig(config);
        StubUsers.signIn(0);
        GameDataUtil.getInstance().initGameBetInfo();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameDialogBet dialog = new GameDialogBet();
        // A single stake of 5 makes the amount equal 5 times the chosen multiplier.
        dialog.setBetData(new ArrayList<>(Arrays.asList(bet("a", 1, "5"))), 1);
        dialog.show(activity.getSupportFragmentManager(), "bet");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog betDialog = dialog.getDialog();

        // the custom button opens the editor; 150 in the second field is capped at 100
        betDialog.findViewById(R.id.btn6).performClick();
        // The custom editor opens as its own dialog, so the test waits for it.
        Wait.until(() -> ShadowDialog.getLatestDialog() != betDialog);
        Dialog editor = ShadowDialog.getLatestDialog();
        EditText second = editor.findViewById(R.id.multiply2);
        // The field rewrites 150 to 100 as soon as it is set, with no confirm step needed, as the
        // next assertion shows.
        second.setText("150");
        assertEquals("100", second.getText().toString());
        editor.findViewById(R.id.okBtn).performClick();
        Wait.until(() -> !editor.isShowing());

        // Confirming puts the capped value on the second multiplier button.
        assertEquals("100x", ((TextView) betDialog.findViewById(R.id.text2)).getText().toString());
        betDialog.findViewById(R.id.btn2).performClick();
        // Example: 5 * 100 = 500.
        assertEquals("Amount:500", ((TextView) betDialog.findViewById(R.id.betAmountText)).getText().toString());
    }
}
