package com.pelvilor.main.framents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.pelvilor.main.bean.MemberBean;
import com.pelvilor.main.bean.SubMemberBean;
import com.pelvilor.main.bean.SubordinateDataBean;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

        MemberBean all = members(0);
        assertEquals(4, all.getTeamMember());
        assertEquals(2, all.getMaleMember());
        assertEquals(2, all.getFemaleMember());
        assertEquals(2, all.getList().size());
        SubMemberBean row = all.getList().get(1);
        assertEquals("First", row.getUserName());
        assertEquals(2, row.getTeamMember());
        assertEquals(2, row.getFemaleMember());

        assertEquals(AgencyUsers.uid(below), members(Integer.parseInt(AgencyUsers.uid(below))).getList().get(0).getUid());
        assertTrue(members(Integer.parseInt(AgencyUsers.uid(stranger))).getList().isEmpty());

        TestObserver<SubordinateDataBean> detail =
                MainHttpUtil.getSubordinateDataThisMonth(0, true, AgencyUsers.uid(first)).test();
        Wait.until(() -> detail.valueCount() == 1);
        assertEquals(2, detail.values().get(0).getNumberOfTeam());
        TestObserver<SubordinateDataBean> notMine =
                MainHttpUtil.getSubordinateDataThisMonth(0, true, AgencyUsers.uid(stranger)).test();
        Wait.until(() -> notMine.errorCount() == 1);
    }

    private static MemberBean members(int searchUid) {
        AgencyUsers.Answer answer = AgencyUsers.ask(callback -> MainHttpUtil.getMemberManagementList(searchUid, callback));
        return JSON.parseObject(answer.info[0], MemberBean.class);
    }
}
