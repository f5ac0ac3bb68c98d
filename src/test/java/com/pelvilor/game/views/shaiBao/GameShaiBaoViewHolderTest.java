package com.pelvilor.game.views.shaiBao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.game.GameRoom;
import com.pelvilor.game.R;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GameShaiBaoViewHolderTest {

    @Test
    public void theBoardShowsTheBetOptionsAndAChosenOneIsBet() {
        GameRoom room = new GameRoom(100);
        GameShaiBaoViewHolder game = room.open(1);
        GameRoom.waitForBetting(game, 5);
        Dialog panel = game.getDialog();

        // the layer of chips and dice cup over the game lets the game show through
        ViewGroup layer = game.mPerformanceView.getDialog().findViewById(android.R.id.content);
        assertNull(layer.getChildAt(0).getBackground());
        // the rows laid out: big, small, odd and even; triples (a bet on each face below, named
        // by its face on the board and in the records)
        List<View> options = GameRoom.all(game.mGameContentView, R.id.name);
        List<String> names = options.stream().limit(5).map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
        assertEquals(Arrays.asList("Big", "Small", "Odd", "Even", "Triples"), names);
        for (int face = 1; face <= 6; face++) {
            assertEquals("Face " + face, GameDataUtil.getInstance().getBetPointName(1, "2_" + face));
        }

        ((View) options.get(0).getParent()).performClick();
        panel.findViewById(R.id.bettingBtn).performClick();
        Wait.until(() -> game.getFragmentManager().findFragmentByTag("GameDialogBet") != null);
        Dialog bet = ((DialogFragment) game.getFragmentManager().findFragmentByTag("GameDialogBet")).getDialog();
        bet.findViewById(R.id.betBtn).performClick();
        Wait.until(() -> room.gold() < 100);
        room.close(game);
    }

    @Test
    public void theResultNamesTheSumOddOrEven() {
        GameShaiBaoResultView result = new GameShaiBaoResultView(RuntimeEnvironment.getApplication());
        result.setAllResult(Arrays.asList(1, 2, 4));
        assertEquals("Odd", ((TextView) result.findViewById(R.id.state3)).getText().toString());
        result.setAllResult(Arrays.asList(1, 2, 3));
        assertEquals("Even", ((TextView) result.findViewById(R.id.state3)).getText().toString());
    }
}
