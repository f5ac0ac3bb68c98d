/*
 * Tests the backpack screen's two pages, owned mounts and usable items, against the stub wallet
 * service reached through WalletCalls. Each step acts through the UI. It then checks both the row
 * text and the server record that WalletCalls.call returns, so a step passes only once the screen
 * and the service agree. The row helper lays out the window again on every poll, because rows only
 * appear after their data loads.
 */
package com.pelvilor.main.activity;

import static com.pelvilor.main.WalletCalls.layout;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.main.R;
import com.pelvilor.main.WalletCalls;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BackpackActivityTest {

    /** The record of id in the server's list that service answers. */
    private static JSONObject record(String service, int id) {
        // Linear scan over the "info" list; it returns null when no record has that id.
        JSONArray list = WalletCalls.call(service).getJSONArray("info");
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getIntValue("id") == id) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** The shown row of list whose name is name, once there is one. */
    private static View row(BackpackActivity activity, RecyclerView list, String name) {
        // The one-element array lets the lambda hand the found row out.
        View[] row = new View[1];
        Wait.until(() -> {
            // A forced layout pass turns newly loaded rows into children before the scan. If
            // several rows share the name, the last one wins.
            layout(activity.getWindow().getDecorView());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    @Test
    public void ownedMountsAreRenewedAndRiddenAndUsableItemsAreUsedUp() {
        // The user starts with 2000. Buying costs 300 and renewing 200, leaving the 1500 checked
        // below.
        Map<String, Object> user = StubUsers.signIn(2000);
        // the shop page sells the horse: 300 diamonds for 7 days
        WalletCalls.call("Car.RenewCar", "car_id", "2");
        // The end time after buying is the base the renewal must extend.
        long bought = record("getCarList", 2).getLongValue("end_time");
        BackpackActivity activity = Robolectric.buildActivity(BackpackActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        RecyclerView mounts = ((CommonRefreshView) ((ViewGroup) pager.getChildAt(0)).findViewById(R.id.refreshView)).getRecyclerView();
        row(activity, mounts, "Horse");
        assertEquals(1, mounts.getChildCount());

        // renewing takes the renewal price and adds the mount's days to it
        row(activity, mounts, "Horse").findViewById(R.id.renew_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The total shown is the renewal price, 200, not the buying price.
        assertEquals("200", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.total)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // 7 * 86400 is seven days in seconds, so end_time is kept in seconds.
        Wait.until(() -> record("getCarList", 2).getLongValue("end_time") == bought + 7 * 86400);
        assertEquals("1500", String.valueOf(user.get("coin")));

        // the list shows the new time left; riding the mount: the row offers to get off
        Wait.until(() -> ((TextView) row(activity, mounts, "Horse").findViewById(R.id.remaining)).getText().toString().startsWith("13"));
        row(activity, mounts, "Horse").findViewById(R.id.enable_btn).performClick();
        Wait.until(() -> row(activity, mounts, "Horse").findViewById(R.id.disable_btn).getVisibility() == View.VISIBLE);
        // The server record now carries status 1 for the ridden mount.
        assertEquals(1, record("getCarList", 2).getIntValue("status"));

        // the backpack: a card is used up one at a time, a badge cannot be used
        pager.setCurrentItem(1);
        // The second page's view is child 1 of the pager, read after switching to it.
        RecyclerView items = ((CommonRefreshView) ((ViewGroup) pager.getChildAt(1)).findViewById(R.id.refreshView)).getRecyclerView();
        assertEquals(View.GONE, row(activity, items, "Badge").findViewById(R.id.use_btn).getVisibility());
        View card = row(activity, items, "Double gold card");
        assertEquals("x2", ((TextView) card.findViewById(R.id.count)).getText().toString());
        card.findViewById(R.id.use_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Wait.until(() -> "x1".equals(((TextView) row(activity, items, "Double gold card").findViewById(R.id.count)).getText().toString()));
        // The server count drops to 1 along with the "x1" row.
        assertEquals(1, record("GetUserBackpack", 2).getIntValue("nums"));
    }
}
