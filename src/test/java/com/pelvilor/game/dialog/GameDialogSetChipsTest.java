/*
 * Checks the chip settings dialog of an in-room game. It uses a GameRoom player with 100 gold and
 * opens game 2. It asserts the eight preset labels and that no chip is raised above its label.
 * Choosing the sixth chip and confirming must set the game's chip display to "1,000".
 */
package com.pelvilor.game.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.game.GameRoom;
import com.pelvilor.game.R;
import com.pelvilor.game.views.GameViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameDialogSetChipsTest {

    @Test
    public void thePresetChipsShowTheirValuesAndAChosenOneBecomesTheGamesChip() {
        // GameRoom signs in a player with 100 gold and clears any chip chosen earlier on the
        // device.
        GameRoom room = new GameRoom(100);
        GameViewHolder game = room.open(2);
        game.getDialog().findViewById(R.id.chipsVall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chip dialog is reached by its fragment tag on the room activity's fragment manager.
        GameDialogSetChips chips = (GameDialogSetChips) room.activity.getSupportFragmentManager().findFragmentByTag("GameDialogSetChips");
        Dialog dialog = chips.getDialog();

        List<String> labels = new ArrayList<>();
        // Labels and toggles pair by index, so both arrays must stay the same length and order.
        int[] texts = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6, R.id.text7, R.id.text8};
        int[] chipIds = {R.id.toggleButton1, R.id.toggleButton2, R.id.toggleButton3, R.id.toggleButton4,
                R.id.toggleButton5, R.id.toggleButton6, R.id.toggleButton7, R.id.toggleButton8};
        for (int i = 0; i < texts.length; i++) {
            View label = dialog.findViewById(texts[i]);
            // a chip raised above its label would be drawn over it
            assertTrue(dialog.findViewById(chipIds[i]).getZ() <= label.getZ());
            labels.add(((TextView) label).getText().toString());
        }
        // The eighth slot is "Custom" rather than a number.
        assertEquals(Arrays.asList("5", "10", "50", "100", "500", "1,000", "5,000", "Custom"), labels);

        // The sixth toggle is the 1,000 chip.
        dialog.findViewById(R.id.toggleButton6).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming a preset chip must not open an InputAndTipDialog.
        assertNull(room.activity.getSupportFragmentManager().findFragmentByTag("InputAndTipDialog"));
        assertEquals("1,000", ((TextView) game.getDialog().findViewById(R.id.chipsVal)).getText().toString());
        // close also stops listening for "on_game_open_award" on the shared EventUtil.
        room.close(game);
    }
}
