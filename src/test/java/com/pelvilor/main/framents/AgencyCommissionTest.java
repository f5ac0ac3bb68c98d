/*
 * Robolectric tests of the commission screens. The first opens AgencyCommissionProgram and checks
 * that the plan list has two games, that one tap expands a plan to show its tiers, and that at
 * most one plan is open at a time. The second binds a member who bets in the rooms and with a
 * provider, opens AgencyCommissionReport as the agent and checks the member's row and commission.
 * Each interaction is followed by AgencyUsers.layout so the holders read afterwards reflect the
 * new state.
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

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AgencyCommissionTest {

    @Test
    public void thePlanOpensOneGameAtATime() {
        AgencyUsers.useConfig();
        AgencyUsers.signIn(AgencyUsers.create("Agent", 1));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.loadRootFragment(R.id.container, new AgencyCommissionProgram());
        View root = activity.getWindow().getDecorView();
        AgencyUsers.layout(root);
        assertEquals(activity.getString(R.string.commission_program), text(root, R.id.titleView));
        RecyclerView plans = activity.findViewById(R.id.recyclerView);
        // The plan list loads asynchronously; two games are expected.
        Wait.until(() -> plans.getAdapter().getItemCount() == 2);
        AgencyUsers.layout(root);
        View inRoom = plans.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("In-room games", ((TextView) inRoom.findViewById(R.id.title)).getText().toString());
        // A plan starts collapsed, with its part hidden.
        assertEquals(View.GONE, inRoom.findViewById(R.id.part).getVisibility());

        inRoom.performClick();
        AgencyUsers.layout(root);
        // The holder is fetched again after the click, since the rebind may bind the row to a
        // different holder.
        inRoom = plans.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, inRoom.findViewById(R.id.part).getVisibility());
        RecyclerView tiers = inRoom.findViewById(R.id.recyclerView);
        // The in-room plan has three tiers, and the first tier shows 0.50%.
        assertEquals(3, tiers.getAdapter().getItemCount());
        assertEquals("0.50%", ((TextView) tiers.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.commission_amount)).getText().toString());

        // Tapping the second plan opens it and closes the first.
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        AgencyUsers.layout(root);
        assertEquals(View.GONE, plans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.part).getVisibility());
        assertEquals(View.VISIBLE, plans.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.part).getVisibility());
    }

    @Test
    public void theReportGivesEachMembersCommissionOfTheDay() {
        AgencyUsers.useConfig();
        Map<String, Object> agent = AgencyUsers.create("Agent", 1);
        Map<String, Object> member = AgencyUsers.create("Member", 2);
        AgencyUsers.bind(agent, member);
        // An empty platform name stands for the in-room games, and "ace" stands for a provider;
        // the member bets 2000 and 1000.
        AgencyUsers.bet(member, "", 2000, 3000);
        AgencyUsers.bet(member, "ace", 1000, 0);
        AgencyUsers.signIn(agent);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.loadRootFragment(R.id.container, new AgencyCommissionReport());
        View root = activity.getWindow().getDecorView();
        AgencyUsers.layout(root);
        assertEquals(activity.getString(R.string.commission_report), text(root, R.id.titleView));
        RecyclerView list = ((CommonRefreshView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
        // The agent has one bound member, so the report has one row.
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        AgencyUsers.layout(root);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(AgencyUsers.uid(member), text(row, R.id.user_id));
        // The row's type reads "Pending".
        assertEquals("Pending", text(row, R.id.type));
        // the member's bets: 2000 in the rooms at 0.5 % and 1000 with a provider at 0.3 %
        assertEquals("13" + CurrencyUtil.getInstance().getGoldCoinSign(), text(row, R.id.commission));
    }

    /**
     * Returns the TextView text under view for the given id.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
