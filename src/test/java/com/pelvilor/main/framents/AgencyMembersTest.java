/*
 * Tests the member management data and the member sheet. The first test builds a three-person team
 * under an agent, plus an unbound stranger, and calls MainHttpUtil directly. It checks the team
 * counts, that the list holds only first-level members, that a uid search reaches a second-level
 * member but not the stranger, and that subordinate data is refused for the stranger. The second
 * test opens AgencyMember, taps a member, recreates the activity and checks that the restored
 * AgencyMemberDetail still opens AgencyPayment. Pending main-looper work is flushed after each
 * step so fragment transactions are done before the checks.
 */
package com.pelvilor.main.framents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.activity.BaseActivity;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.MemberBean;
import com.pelvilor.main.bean.SubMemberBean;
import com.pelvilor.main.bean.SubordinateDataBean;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import io.reactivex.observers.TestObserver;

/**
 * The member list (as AgencyMember reads it) and a member's details (as AgencyMemberDetail asks
 * for them).
 */
@RunWith(RobolectricTestRunner.class)
public class AgencyMembersTest {

    @Test
    public void theListHoldsTheFirstLevelAndTheSearchReachesTheWholeTeam() {
        Map<String, Object> agent = AgencyUsers.create("Agent", 1);
        Map<String, Object> first = AgencyUsers.create("First", 2);
        Map<String, Object> second = AgencyUsers.create("Second", 1);
        Map<String, Object> below = AgencyUsers.create("Below", 2);
        Map<String, Object> stranger = AgencyUsers.create("Stranger", 1);
        AgencyUsers.bind(agent, first);
        AgencyUsers.bind(agent, second);
        AgencyUsers.bind(first, below);
        AgencyUsers.signIn(agent);

        // A search uid of 0 returns the agent's own list.
        MemberBean all = members(0);
        // The counts match the agent plus all three below: 4 people, with Agent and Second as the
        // 2 of sex 1 and First and Below as the 2 of sex 2.
        assertEquals(4, all.getTeamMember());
        assertEquals(2, all.getMaleMember());
        assertEquals(2, all.getFemaleMember());
        // Only First and Second are listed; Below is one level deeper.
        assertEquals(2, all.getList().size());
        SubMemberBean row = all.getList().get(1);
        assertEquals("First", row.getUserName());
        // First's own team, counted the same way, is First and Below: 2, both of sex 2.
        assertEquals(2, row.getTeamMember());
        assertEquals(2, row.getFemaleMember());

        // Searching by uid reaches Below, even though Below is not on the first level.
        assertEquals(AgencyUsers.uid(below), members(Integer.parseInt(AgencyUsers.uid(below))).getList().get(0).getUid());
        // The stranger is outside the team, so the search returns an empty list rather than an
        // error.
        assertTrue(members(Integer.parseInt(AgencyUsers.uid(stranger))).getList().isEmpty());

        TestObserver<SubordinateDataBean> detail =
                MainHttpUtil.getSubordinateDataThisMonth(0, true, AgencyUsers.uid(first)).test();
        Wait.until(() -> detail.valueCount() == 1);
        // First's subordinate data counts a team of 2.
        assertEquals(2, detail.values().get(0).getNumberOfTeam());
        TestObserver<SubordinateDataBean> notMine =
                MainHttpUtil.getSubordinateDataThisMonth(0, true, AgencyUsers.uid(stranger)).test();
        // For a uid outside the team, the request errors instead of emitting a value.
        Wait.until(() -> notMine.errorCount() == 1);
    }

    @Test
    public void aMembersSheetRecreatedWithItsScreenStillOpensThePayment() {
        AgencyUsers.useConfig();
        Map<String, Object> agent = AgencyUsers.create("Agent", 1);
        AgencyUsers.bind(agent, AgencyUsers.create("Member", 2));
        AgencyUsers.signIn(agent);
        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class).setup();
        screen.get().loadRootFragment(R.id.container, new AgencyMember());
        View root = screen.get().getWindow().getDecorView();
        AgencyUsers.layout(root);
        RecyclerView list = ((CommonRefreshView) root.findViewById(R.id.recyclerView)).getRecyclerView();
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        AgencyUsers.layout(root);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling the main looper runs the pending transaction that shows the sheet.
        shadowOf(Looper.getMainLooper()).idle();

        // the screen is recreated (as on rotation) with the member's sheet open
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored sheet is found by type rather than by tag.
        Fragment sheet = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof AgencyMemberDetail).findFirst().get();
        sheet.getView().findViewById(R.id.payment_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The payment page is added under its class name as the tag.
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag(AgencyPayment.class.getName()));
    }

    /**
     * Asks for the member list and parses the first info entry into a MemberBean; 0 means no
     * search.
     */
    private static MemberBean members(int searchUid) {
        AgencyUsers.Answer answer = AgencyUsers.ask(callback -> MainHttpUtil.getMemberManagementList(searchUid, callback));
        return JSON.parseObject(answer.info[0], MemberBean.class);
    }
}
