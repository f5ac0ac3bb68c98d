/*
 * Tests DailyTaskActivity on a fresh account. The check-in task becomes claimable after the day's
 * login is recorded, and it pays 20 gold once. The exchange task is not done, so its button opens
 * CoinExchangeActivity and leaves the task unchanged. The status() helper lays the window out
 * before each read, so row views exist and show current text after any rebind. The claim is then
 * checked again in a newly built activity, which loads the tasks from the server.
 */
package com.pelvilor.main.activity;

import static com.pelvilor.main.WalletCalls.layout;
import static com.pelvilor.main.WalletCalls.reply;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.WalletCalls;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyTaskActivityTest {

    private static TextView status(DailyTaskActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Laying out on every call is what creates and refreshes the row children. Without it
        // getChildAt(row) could return null or a stale row.
        layout(activity.getWindow().getDecorView());
        return list.getChildAt(row).findViewById(R.id.btn_status);
    }

    @Test
    public void aReachedTaskPaysOnceAndAnUnreachedOneLeadsToWhereItIsDone() {
        WalletCalls.signIn(false);
        // the main screen records the day's login: the check-in task is reached
        reply(MainHttpUtil::dailyLoginRecord);
        DailyTaskActivity activity = Robolectric.buildActivity(DailyTaskActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getAdapter().getItemCount() == 3);
        String claim = activity.getString(R.string.daily_task_1);
        String go = activity.getString(R.string.daily_task_0);
        assertEquals(claim, status(activity, 0).getText().toString());
        assertEquals(go, status(activity, 1).getText().toString());

        // the exchange task is not done: it opens the exchange and pays nothing
        status(activity, 1).performClick();
        // The click may start the activity asynchronously, so the test polls with peek, which
        // leaves the intent queued for the next assertion to read.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CoinExchangeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The tap on the unreached task changed nothing, so its row still offers to go.
        assertEquals(go, status(activity, 1).getText().toString());

        status(activity, 0).performClick();
        String done = activity.getString(R.string.daily_task_2);
        Wait.until(() -> done.equals(status(activity, 0).getText().toString()));
        // The account was never recharged, so the 20 gold balance is exactly the check-in reward.
        assertEquals(20, reply(CommonHttpUtil::getUserData).getJSONArray("info").getJSONObject(0).getIntValue("gold"));
        // opened again, the task stays claimed
        DailyTaskActivity again = Robolectric.buildActivity(DailyTaskActivity.class).setup().get();
        Wait.until(() -> ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        assertEquals(done, status(again, 0).getText().toString());
    }
}
