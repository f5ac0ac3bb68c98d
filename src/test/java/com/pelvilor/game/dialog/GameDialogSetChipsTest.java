package com.pelvilor.game.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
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
        GameRoom room = new GameRoom(100);
        GameViewHolder game = room.open(2);
        game.getDialog().findViewById(R.id.chipsVall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GameDialogSetChips chips = (GameDialogSetChips) room.activity.getSupportFragmentManager().findFragmentByTag("GameDialogSetChips");
        Dialog dialog = chips.getDialog();

        List<String> labels = new ArrayList<>();
        for (int id : new int[]{R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6, R.id.text7}) {
            labels.add(((TextView) dialog.findViewById(id)).getText().toString());
        }
        assertEquals(Arrays.asList("5", "10", "50", "100", "500", "1,000", "5,000"), labels);

        dialog.findViewById(R.id.toggleButton6).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(room.activity.getSupportFragmentManager().findFragmentByTag("InputAndTipDialog"));
        assertEquals("1,000", ((TextView) game.getDialog().findViewById(R.id.chipsVal)).getText().toString());
        room.close(game);
    }
}
