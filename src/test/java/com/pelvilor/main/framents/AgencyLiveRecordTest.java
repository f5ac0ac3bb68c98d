/*
 * Robolectric test of AgencyLiveRecord. Two members go live and are bound to an agent, so the
 * day's list has two rows. A search by uid narrows it to one row, which shows the member's name
 * and total time. Tapping that row opens AgencyLiveRecordMore for that member, whose list shows
 * one live session.
 */
package com.pelvilor.main.framents;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.common.activity.BaseActivity;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.main.R;
import com.pelvilor.main.custom.ComponentLabelInput;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AgencyLiveRecordTest {

    @Test
    public void theDaysShowsListPerMemberAndOpenOnesDetail() {
        Map<String, Object> agent = AgencyUsers.create("Agent", 1);
        Map<String, Object> first = AgencyUsers.create("First", 2);
        Map<String, Object> second = AgencyUsers.create("Second", 2);
        AgencyUsers.live(first, 0);
        // The return value is the total time the row is expected to show for Second.
        String secondsTime = AgencyUsers.live(second, 0);
        // The binding happens after the members went live, and their sessions are still listed.
        AgencyUsers.bind(agent, first);
        AgencyUsers.bind(agent, second);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.loadRootFragment(R.id.container, new AgencyLiveRecord());
        View root = activity.getWindow().getDecorView();
        AgencyUsers.layout(root);
        RecyclerView list = ((CommonRefreshView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
        // One row per member.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);

        ComponentLabelInput search = activity.findViewById(R.id.user_id);
        search.getInput().setText(AgencyUsers.uid(second));
        // The trailing control of the search input runs the uid search.
        search.getTrailing().performClick();
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        AgencyUsers.layout(root);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(AgencyUsers.uid(second), text(row, R.id.uid));
        assertEquals("Second", text(row, R.id.user_name));
        // The row's total time equals the value returned when Second went live.
        assertEquals(secondsTime, text(row, R.id.total_time));

        // Tapping the row opens AgencyLiveRecordMore, which the fragment manager holds under its
        // class name.
        row.performClick();
        AgencyUsers.layout(root);
        View more = activity.getSupportFragmentManager()
                .findFragmentByTag(AgencyLiveRecordMore.class.getName()).getView();
        assertEquals(AgencyUsers.uid(second), text(more, R.id.user_id_val));
        RecyclerView shows = ((CommonRefreshView) more.findViewById(R.id.recyclerView)).getRecyclerView();
        // The adapter may still be null until the details load; Second went live once.
        Wait.until(() -> shows.getAdapter() != null && shows.getAdapter().getItemCount() == 1);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
