/*
 * Checks the vertical room pager on its own. Three rooms are shown in a RecyclerView inside a bare
 * activity, the adapter starts at the second room, and a listener records each page event as text.
 * Swiping is driven with scrollNextPosition, and the main looper is idled so queued work runs. The
 * event log and each page's cover view show which room is selected, loaded and revealed.
 */
package com.pelvilor.sugar.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomScrollAdapterTest {

    private static View cover(RecyclerView recyclerView, int position) {
        // Throws if the position has no bound view holder, so only positions that have been bound
        // can be read.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cover);
    }

    @Test
    public void swipingGoesOnToTheNextRoomOfTheListUntilTheLast() {
        List<LiveBean> list = JSON.parseArray("[{\"uid\":\"20001\",\"stream\":\"20001_1\"},"
                + "{\"uid\":\"20002\",\"stream\":\"20002_1\"},{\"uid\":\"20004\",\"stream\":\"20004_1\"}]", LiveBean.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        activity.setContentView(recyclerView);
        List<String> events = new ArrayList<>();
        // The third argument picks the starting room: with 1, the first event is for 20002, the
        // list's second entry.
        LiveRoomScrollAdapter adapter = new LiveRoomScrollAdapter(activity, list, 1);
        adapter.setActionListener(new LiveRoomScrollAdapter.ActionListener() {
            @Override
            public void onPageSelected(LiveBean bean, ViewGroup container, boolean loadRoomData) {
                events.add("selected " + bean.getUid() + " " + loadRoomData + " " + (container != null));
            }

            @Override
            public void onPageInWindow(String uid) {
            }

            @Override
            public void onPageOutWindow(String uid) {
                events.add("out " + uid);
            }
        });
        recyclerView.setAdapter(adapter);
        // Idling the main looper lets queued work run before the log is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // the room the screen opened with is already being loaded
        assertEquals("[selected 20002 true true]", events.toString());
        assertEquals(View.INVISIBLE, cover(recyclerView, 1).getVisibility());

        assertTrue(adapter.scrollNextPosition());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Only the opening room is selected with loadRoomData true. The swiped-to room arrives
        // with false, after the old room's out event.
        assertEquals("[selected 20002 true true, out 20002, selected 20004 false true]", events.toString());
        // the next room stays covered until its check has passed
        assertEquals(View.VISIBLE, cover(recyclerView, 2).getVisibility());
        adapter.hideCover();
        assertEquals(View.INVISIBLE, cover(recyclerView, 2).getVisibility());
        // 20004 is the last of the three rooms, so there is no next position.
        assertFalse(adapter.scrollNextPosition());
    }
}
