/*
 * Tests the event centre GameClassActivity as a stub user. It checks the title, the hidden top
 * area, and the two tabs "Events" and "Promotions". It then waits for each page to list two
 * entries and taps them. Each tap must start the matching activity: first recharge with activity
 * id "101", cumulative exchange, and the invitation event with id "201". The page() helper finds a
 * page by its pager tag. The local layout() helper sizes the window so the rows exist before they
 * are tapped.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.main.R;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GameClassActivityTest {

    /** The events list of the page at that position of the pager. */
    private static RecyclerView page(GameClassActivity activity, int position) {
        // Pager children are not in page order, so a page is found by its tag. The tag must be an
        // Integer equal to the position, and null means the page has no view yet.
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Integer.valueOf(position).equals(pager.getChildAt(i).getTag())) {
                return pager.getChildAt(i).findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    private static void layout(GameClassActivity activity) {
        View root = activity.getWindow().getDecorView();
        // Idling first runs pending posts, such as adapter updates, before the fixed 1080 by 1920
        // measure and layout create the rows.
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theEventCentreSortsTheEventsIntoItsTwoPagesAndOpensThem() {
        StubUsers.login();
        // as the Mine tab's events button opens it
        GameClassActivity activity = Robolectric.buildActivity(GameClassActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(activity.getString(R.string.activity_center), ((TextView) activity.findViewById(R.id.titleView)).getText().toString());
        assertFalse(activity.findViewById(R.id.top_area).isShown());
        TabLayout tabs = activity.findViewById(R.id.tab);
        assertEquals("Events", tabs.getTabAt(0).getText().toString());
        assertEquals("Promotions", tabs.getTabAt(1).getText().toString());

        // first recharge and cumulative recharge are events; the exchange and the invitation
        // (fission) events are promotions, in their order
        Wait.until(() -> page(activity, 0).getAdapter().getItemCount() == 2 && page(activity, 1).getAdapter().getItemCount() == 2);
        layout(activity);
        page(activity, 0).getChildAt(0).performClick();
        Intent first = shadow.getNextStartedActivity();
        assertEquals(FirstRechargeActivity.class.getName(), first.getComponent().getClassName());
        // The first-recharge page receives its id under "activity_id", while the invitation page
        // below receives it under "id".
        assertEquals("101", first.getStringExtra("activity_id"));
        page(activity, 1).getChildAt(0).performClick();
        assertEquals(CumulativeExchangeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        page(activity, 1).getChildAt(1).performClick();
        Intent fission = shadow.getNextStartedActivity();
        assertEquals(FissionEventActivity.class.getName(), fission.getComponent().getClassName());
        assertEquals("201", fission.getStringExtra("id"));
    }
}
