/*
 * Makes a user an admin of the logged-in anchor's room over HTTP, then shows the room's admin list
 * in LiveAdminListViewHolder. The admin is then removed through the row's cancel button and a
 * confirm dialog. The holder is given the anchor's uid before loadData, and the list is measured
 * and laid out by hand so that its first row exists as a child view. The count text, formatted
 * from live_admin_count with the admin count and 5, is checked after the load and again after the
 * removal. At the end the server's admin list is confirmed empty.
 */
package com.pelvilor.sugar.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.live.R;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LiveAdminListViewHolderTest {

    @Test
    public void theAnchorSetsAnAdminAndRemovesItFromTheList() {
        Map<String, Object> admin = StubUsers.signIn(0);
        String anchor = StubUsers.login();
        // The admin signs in first and login then makes the anchor current, so setAdmin runs as
        // the anchor.
        String[] set = AppUsers.request(cb -> LiveHttpUtil.setAdmin(anchor, (String) admin.get("id"), cb));
        assertEquals("0", set[0]);
        // Index 2 holds the reply's info as JSON, and isadmin 1 confirms that the user became an
        // admin.
        assertEquals(1, JSON.parseObject(set[2]).getIntValue("isadmin"));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        LiveAdminListViewHolder holder = new LiveAdminListViewHolder(activity, parent);
        holder.setLiveUid(anchor);
        // The holder is added to the parent before loadData, so the content view searched by the
        // next lines is already attached.
        holder.addToParent();
        holder.loadData();
        RecyclerView admins = holder.getContentView().findViewById(R.id.recyclerView);
        TextView count = holder.getContentView().findViewById(R.id.admin_count);
        Wait.until(() -> admins.getAdapter().getItemCount() == 1);
        assertEquals(activity.getString(R.string.live_admin_count, 1, 5), count.getText().toString());
        // EXACTLY specs of 1080 by 1920 make the RecyclerView lay out its rows, so getChildAt(0)
        // returns the admin's row.
        admins.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        admins.layout(0, 0, 1080, 1920);
        View row = admins.getChildAt(0);
        assertEquals(admin.get("user_nicename"), ((TextView) row.findViewById(R.id.name)).getText().toString());

        // removing asks first; confirmed, the user is no admin any more
        row.findViewById(R.id.btn_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Wait.until(() -> admins.getAdapter().getItemCount() == 0);
        // Idling after the item count drops lets the count text update before it is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.live_admin_count, 0, 5), count.getText().toString());
        String[] list = AppUsers.request(cb -> LiveHttpUtil.getAdminList(anchor, cb));
        assertEquals(0, JSON.parseObject(list[2]).getIntValue("nums"));
    }
}
