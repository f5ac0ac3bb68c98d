/*
 * Robolectric test of the agency charge record: it seeds an agent, two bound members and three
 * gold transfers through AgencyUsers, then opens AgencyChargeRecord in a plain BaseActivity. It
 * checks the per-member totals, the details page that a row's detail button opens, and that this
 * page still holds its member after the activity is recreated. Lists load asynchronously, so
 * Wait.until polls their adapters. AgencyUsers.layout runs on the decor view before any view
 * holder is read, because RecyclerView only has holders for laid-out rows.
 */
package com.pelvilor.main.framents;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.common.activity.BaseActivity;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.main.R;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AgencyChargeRecordTest {

    @Test
    public void eachMembersChargesOfTheDayAddUpAndOpenOneByOne() {
        AgencyUsers.useConfig();
        Map<String, Object> agent = AgencyUsers.create("Agent", 1);
        Map<String, Object> first = AgencyUsers.create("First", 2);
        Map<String, Object> second = AgencyUsers.create("Second", 1);
        AgencyUsers.bind(agent, first);
        AgencyUsers.bind(agent, second);
        AgencyUsers.put(agent, "gold", 5000L);
        AgencyUsers.put(agent, "pay_pass", "135790");
        // Each transfer must return code 0. First gets 200 + 300 = 500 and Second gets 100, so the
        // list should show two rows, one per member and not one per transfer.
        assertEquals(0, AgencyUsers.transfer(first, 200, "135790"));
        assertEquals(0, AgencyUsers.transfer(first, 300, "135790"));
        assertEquals(0, AgencyUsers.transfer(second, 100, "135790"));

        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity activity = screen.get();
        activity.loadRootFragment(R.id.container, new AgencyChargeRecord());
        View root = activity.getWindow().getDecorView();
        AgencyUsers.layout(root);
        RecyclerView list = ((CommonRefreshView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
        // Both rows must be bound before layout runs again, or the holder lookup below would find
        // nothing.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        AgencyUsers.layout(root);
        // the member charged last comes first
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // Position 1 holds First, because Second's transfer was made last.
        assertEquals("First", text(row, R.id.user_name));
        assertEquals("500" + CurrencyUtil.getInstance().getGoldCoinSign(), text(row, R.id.charge_sum));

        // The detail button opens AgencyChargeRecordDetails, which the fragment manager holds
        // under its class name as the tag.
        row.findViewById(R.id.btn_detail).performClick();
        AgencyUsers.layout(root);
        View details = activity.getSupportFragmentManager()
                .findFragmentByTag(AgencyChargeRecordDetails.class.getName()).getView();
        RecyclerView charges = ((CommonRefreshView) details.findViewById(R.id.recyclerView)).getRecyclerView();
        // The adapter can still be null before the details page has loaded, so that case is
        // checked first; the two items are First's two transfers.
        Wait.until(() -> charges.getAdapter() != null && charges.getAdapter().getItemCount() == 2);
        assertEquals("First", text(details, R.id.selected_userName));
        assertEquals("( " + AgencyUsers.uid(first) + " )", text(details, R.id.selected_uid));
        AgencyUsers.layout(root);
        // Position 0 shows 300, the later of First's two transfers.
        assertEquals("300" + CurrencyUtil.getInstance().getGoldCoinSign(), text(charges.findViewHolderForAdapterPosition(0).itemView, R.id.charge_single));

        // the screen is recreated (as on rotation): the page still shows that member's charges
        screen.recreate();
        // After recreate, the fragment is looked up again through screen.get(), because the old
        // activity's views are gone.
        View again = screen.get().getSupportFragmentManager()
                .findFragmentByTag(AgencyChargeRecordDetails.class.getName()).getView();
        RecyclerView restored = ((CommonRefreshView) again.findViewById(R.id.recyclerView)).getRecyclerView();
        // The restored page loads both charges again and shows First's uid, which proves the
        // member survived recreation.
        Wait.until(() -> restored.getAdapter() != null && restored.getAdapter().getItemCount() == 2);
        assertEquals("( " + AgencyUsers.uid(first) + " )", text(again, R.id.selected_uid));
    }

    /**
     * Returns the text of the TextView with the given id under view; the cast fails if that id is
     * not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
