/*
 * Checks that an anchor's contributor list ranks gift senders by the total each gave. Users sign
 * in one after another, and each gift goes out as whoever signed in last, so the order of the
 * signIn and gift calls decides who gave what. The activity is then opened for the anchor, and its
 * two laid-out rows are read.
 */
package com.pelvilor.sugar.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.live.R;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LiveContributeActivityTest {

    private static void gift(String room, String giftId, int count) {
        // Holds 0 while the reply is pending, 1 when the server answered with code 0, and -1 for
        // any other code. It is an array so the callback can write to it.
        int[] done = {0};
        LiveHttpUtil.sendGift(room, room + "_1", giftId, count, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                done[0] = code == 0 ? 1 : -1;
            }
        });
        Wait.until(() -> done[0] != 0);
        assertEquals(1, done[0]);
    }

    @Test
    public void listRanksWhoGaveMost() {
        String anchor = (String) StubUsers.signIn(0).get("id");
        Map<String, Object> small = StubUsers.signIn(100);
        gift(anchor, "1", 3);
        Map<String, Object> big = StubUsers.signIn(100);
        gift(anchor, "2", 4);
        gift(anchor, "1", 1);

        Intent intent = new Intent().putExtra("toUid", anchor);
        LiveContributeActivity activity = Robolectric.buildActivity(LiveContributeActivity.class, intent).setup().get();
        RecyclerView list = ((CommonRefreshView) activity.findViewById(R.id.refreshView)).getRecyclerView();
        // Rows are read through getChildAt, so the wait covers the child views being laid out as
        // well as the adapter's count.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals(big.get("user_nicename"), ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // The totals fit gift "1" being worth 1 and gift "2" worth 5. The small giver has 3 × 1 =
        // 3, and the big one has 4 × 5 + 1 × 1 = 21, so the big giver is the first row.
        assertEquals("21", ((TextView) list.getChildAt(0).findViewById(R.id.total)).getText().toString());
        assertEquals(small.get("user_nicename"), ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertEquals("3", ((TextView) list.getChildAt(1).findViewById(R.id.total)).getText().toString());
    }
}
