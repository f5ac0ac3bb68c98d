/*
 * Robolectric tests of the agency dashboard as AgencyActivity opens it. The first seeds a 300 gold
 * transfer to a bound member and checks the first data page's units for this month and last month.
 * It then taps the first grid button and checks that the dashboard is hidden while AgencyMember
 * shows. The second runs on a 360×640 dp screen and checks that the grid inside the scroll view
 * binds every button. Both helpers read the fragment manager, so they work on whatever state the
 * activity has reached.
 */
package com.pelvilor.main.framents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.AgencyActivity;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AgencyFragmentTest {

    /**
     * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this finds
     * the first data page and reads the value of the given unit.
     */
    private static String value(AgencyFragment dashboard, int unit) {
        AgencyDataPage page = (AgencyDataPage) dashboard.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        return ((TextView) page.mUnitList.get(unit).rootView.findViewById(R.id.value)).getText().toString();
    }

    /**
     * Returns the first fragment of the given type that is not hidden, or null if there is none;
     * the null return lets the wait poll until navigation is done.
     */
    private static <T extends Fragment> T shown(AgencyActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && !fragment.isHidden()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void theDashboardShowsTheTeamsMonthAndOpensItsPages() {
        AgencyUsers.useConfig();
        Map<String, Object> agent = AgencyUsers.create("Agent", 1);
        Map<String, Object> member = AgencyUsers.create("Member", 2);
        AgencyUsers.bind(agent, member);
        AgencyUsers.put(agent, "gold", 1000L);
        AgencyUsers.put(agent, "pay_pass", "112233");
        assertEquals(0, AgencyUsers.transfer(member, 300, "112233"));
        String gold = " " + CurrencyUtil.getInstance().getGoldCoinSign();

        // opened as the Mine tab's agency button opens it
        AgencyActivity activity = Robolectric.buildActivity(AgencyActivity.class).setup().get();
        AgencyFragment dashboard = shown(activity, AgencyFragment.class);
        View root = dashboard.getView();
        // Unit 1 shows the gold sent to the team; polling is needed until the month's figures
        // arrive.
        Wait.until(() -> ("300" + gold).equals(value(dashboard, 1)));
        // Unit 3 is the team size: one bound member.
        assertEquals("1", value(dashboard, 3));
        assertTrue(root.findViewById(R.id.scroll).isShown());
        assertTrue(root.findViewById(R.id.banner).isShown());
        assertTrue(((TextView) root.findViewById(R.id.updated_at)).getText().length() > 0);

        root.findViewById(R.id.last_month).performClick();
        // No transfer was made last month, so the same unit drops to zero.
        Wait.until(() -> ("0" + gold).equals(value(dashboard, 1)));

        RecyclerView buttons = root.findViewById(R.id.recyclerView);
        // Layout runs first so that the grid has child views to click.
        AgencyUsers.layout(activity.getWindow().getDecorView());
        buttons.getChildAt(0).performClick();
        Wait.until(() -> shown(activity, AgencyMember.class) != null);
        // Navigation hides the dashboard rather than removing it.
        assertTrue(dashboard.isHidden());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onA360By640PhoneEveryButtonCanBeReached() {
        AgencyUsers.useConfig();
        AgencyUsers.signIn(AgencyUsers.create("Agent", 1));
        AgencyActivity activity = Robolectric.buildActivity(AgencyActivity.class).setup().get();
        View root = shown(activity, AgencyFragment.class).getView();
        Wait.until(() -> root.findViewById(R.id.scroll).isShown());
        RecyclerView buttons = root.findViewById(R.id.recyclerView);
        // the scroll view lets the grid lay out every button, to be scrolled to
        Wait.until(() -> buttons.getChildCount() > 0);
        // A child count equal to the item count means every button was laid out and none was left
        // unbound off screen.
        assertEquals(buttons.getAdapter().getItemCount(), buttons.getChildCount());
    }
}
