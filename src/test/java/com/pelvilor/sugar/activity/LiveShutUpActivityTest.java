/*
 * Checks the anchor's shut-up and black lists. A user is put on each list through the server, and
 * each list screen shows that user as its only row. Removing the row through its button and
 * confirm dialog then empties the list on the server too. The anchor must be the last one signed
 * in, so the requests carry its token.
 */
package com.pelvilor.sugar.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.http.HttpClient;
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
public class LiveShutUpActivityTest {

    /** The anchor puts touid on one of its room's lists (as the user card does). */
    private static void addTo(String service, String anchor, String touid) {
        String[] reply = AppUsers.request(cb -> HttpClient.getInstance().get(service, service)
                .params("uid", anchor)
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("liveuid", anchor)
                .params("touid", touid)
                .execute(cb));
        // The reply's first entry is the code, and "0" means the server took the request.
        assertEquals("0", reply[0]);
    }

    /** The one row's name, then taken off the list through its button and the confirm. */
    private static String removeOnlyRow(LiveShutUpActivity activity) {
        RecyclerView list = activity.findViewById(R.id.refresh_recycler_view);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out at a fixed 1080 by 1920 so that its row views exist
        // before getChildAt(0) is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        // The name is read before the removal, since the row goes away with it.
        String name = ((TextView) row.findViewById(R.id.name)).getText().toString();
        row.findViewById(R.id.btn_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Wait.until(() -> list.getAdapter().getItemCount() == 0);
        return name;
    }

    @Test
    public void theShutUpAndBlackListsShowWhoWasSetAndTakeThemOff() {
        Map<String, Object> talker = StubUsers.signIn(0);
        Map<String, Object> pest = StubUsers.signIn(0);
        // Logging in last makes the anchor the signed-in user whose token addTo sends.
        String anchor = StubUsers.login();
        addTo("setShutUp", anchor, (String) talker.get("id"));
        addTo("setBlack", anchor, (String) pest.get("id"));
        Intent intent = new Intent().putExtra("liveUid", anchor);

        LiveShutUpActivity shutUp = Robolectric.buildActivity(LiveShutUpActivity.class, intent).setup().get();
        assertEquals(talker.get("user_nicename"), removeOnlyRow(shutUp));
        // A reply of only code and message, two entries, means the server's list is now empty.
        assertEquals(2, AppUsers.request(cb -> LiveHttpUtil.getShutUpList(anchor, 1, cb)).length);

        LiveBlackActivity black = Robolectric.buildActivity(LiveBlackActivity.class, intent).setup().get();
        assertEquals(pest.get("user_nicename"), removeOnlyRow(black));
        assertEquals(2, AppUsers.request(cb -> LiveHttpUtil.getBlackList(anchor, 1, cb)).length);
    }
}
