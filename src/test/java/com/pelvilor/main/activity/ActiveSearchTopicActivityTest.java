/*
 * Drives the topic search screen for a logged-in stub user. The full topic list loads into one
 * refresh view. Text typed into the search box fills a separate result view after a pause, and
 * clearing the box brings the full list back. The helper reads the adapter behind either refresh
 * view by id, so both lists are checked the same way.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.ActiveTopicBean;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActiveSearchTopicActivityTest {

    @SuppressWarnings("unchecked")
    private static RefreshAdapter<ActiveTopicBean> adapter(ActiveSearchTopicActivity activity, int id) {
        CommonRefreshView view = activity.findViewById(id);
        return (RefreshAdapter<ActiveTopicBean>) view.getRecyclerView().getAdapter();
    }

    @Test
    public void typingSearchesTheTopicsAndAnEmptyBoxShowsThemAll() {
        StubUsers.login();
        ActiveSearchTopicActivity activity = Robolectric.buildActivity(ActiveSearchTopicActivity.class).setup().get();
        Wait.until(() -> adapter(activity, R.id.all_topics).getItemCount() == 6);

        EditText edit = activity.findViewById(R.id.edit);
        edit.setText("MUS");
        // the search waits until typing rests
        assertEquals(0, adapter(activity, R.id.search_result).getItemCount());
        // Moving the main looper clock on by 600 ms lets the delayed search run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // "MUS" matching "Music" shows the match ignores case.
        Wait.until(() -> adapter(activity, R.id.search_result).getItemCount() == 1);
        assertEquals("Music", adapter(activity, R.id.search_result).getList().get(0).getName());
        assertEquals(View.GONE, activity.findViewById(R.id.group_topics).getVisibility());

        // The views switch back at once on an empty box, with no looper idling needed.
        edit.setText("");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_topics).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.search_result).getVisibility());
    }
}
