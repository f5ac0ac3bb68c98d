package com.pelvilor.game.views.shaiBao;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.game.GameRoom;
import com.pelvilor.game.R;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

        // the rows laid out: big, small, odd and even; triples (a single of each face below)
        List<View> options = GameRoom.all(game.mGameContentView, R.id.name);
        List<String> names = options.stream().limit(5).map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
        assertEquals(Arrays.asList("Big", "Small", "Odd", "Even", "Triples"), names);

        ((View) options.get(0).getParent()).performClick();
        panel.findViewById(R.id.bettingBtn).performClick();
        Wait.until(() -> game.getFragmentManager().findFragmentByTag("GameDialogBet") != null);
        Dialog bet = ((DialogFragment) game.getFragmentManager().findFragmentByTag("GameDialogBet")).getDialog();
        bet.findViewById(R.id.betBtn).performClick();
        Wait.until(() -> room.gold() < 100);
        room.close(game);
    }
}
