/*
 * Runs SearchActivity as a signed-in stub user. An empty box lists hot rooms. A typed keyword
 * returns a matching user and a matching room, and following that user is written into the stub
 * user's map. A keyword with no match shows the no-data view and hides both section titles. type
 * advances the main looper past the search delay, because a search runs only after typing rests.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvilor.main.R;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Reads only the first row, so callers first wait until the list holds its single result.
     */
    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    private static void type(SearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.edit)).setText(keyword);
        // the search runs once typing rests
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SearchActivity.SEARCH_DELAY + 100));
    }

    @Test
    public void aKeywordFindsUsersAndRoomsAndAFoundUserIsFollowed() {
        Map<String, Object> me = StubUsers.signIn(0);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView users = search.findViewById(R.id.recyclerView_user);
        RecyclerView rooms = search.findViewById(R.id.recyclerView_live);
        // an empty box shows the hot rooms
        Wait.until(() -> rooms.getAdapter().getItemCount() > 1);
        assertTrue(search.findViewById(R.id.title_live).isShown());

        type(search, "putri");
        Wait.until(() -> users.getAdapter().getItemCount() == 1 && rooms.getAdapter().getItemCount() == 1);
        // Idling lets the adapters bind the new rows before their text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Putri", text(users, R.id.name));
        assertEquals("ID:20008", text(users, R.id.id_val));
        assertEquals("Putri's room", text(rooms, R.id.title));
        Wait.untilTapsPass();
        users.getChildAt(0).findViewById(R.id.btn_follow).performClick();
        Wait.until(() -> search.getString(R.string.main_list_following).equals(text(users, R.id.btn_follow)));
        // The stub user's "follows" list gains the followed uid, confirming the follow reached the
        // server and not just the button label.
        assertTrue(((List<?>) me.get("follows")).contains("20008"));

        type(search, "nobody-by-this-name");
        Wait.until(() -> search.findViewById(R.id.no_data).isShown());
        assertFalse(search.findViewById(R.id.title_user).isShown());
        assertFalse(search.findViewById(R.id.title_live).isShown());
    }
}
