/*
 * Exercises the agent's view of a member's bets. MainHttpUtil is called directly with the requests
 * that AgencyGameRecord and AgencyThirdPartyGameRecord send, and AgencyGameRecordMore is opened
 * with an in-room row. The first test bets in the rooms and with a provider, reads the
 * per-platform totals and then one provider's bets, and checks that a stranger's uid is refused.
 * The second places two room bets as the member, signs in as the agent and checks that the
 * game-orders page lists one bet for the first game. All time bounds start from dayStart.
 */
package com.pelvilor.main.framents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.activity.BaseActivity;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.GameRecordActivityTest;
import com.pelvilor.main.bean.GetGameRecordReq;
import com.pelvilor.main.bean.PlatformBetInfo;
import com.pelvilor.main.bean.ThirdBetInfoBean;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * A member's bets of a day per platform (as AgencyGameRecord asks for them), on one platform (as
 * AgencyThirdPartyGameRecord does) and in the rooms (AgencyGameRecordMore's game orders).
 */
@RunWith(RobolectricTestRunner.class)
public class AgencyGameRecordTest {

    /** Today's start, in seconds, as the records' pages ask from. */
    private static int dayStart() {
        Calendar day = Calendar.getInstance();
        // Truncates the current local time to midnight; for example, 14:30:12.500 becomes
        // 00:00:00.000 on the same day, before the millisecond count is divided into seconds.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return (int) (day.getTimeInMillis() / 1000);
    }

    @Test
    public void aMembersBetsOfTheDayPerPlatformAndOnOne() {
        Map<String, Object> agent = AgencyUsers.create("Agent", 1);
        Map<String, Object> member = AgencyUsers.create("Member", 2);
        // Stranger is never bound to the agent; the refusal at the end depends on that.
        Map<String, Object> stranger = AgencyUsers.create("Stranger", 2);
        AgencyUsers.bind(agent, member);
        AgencyUsers.bet(member, "", 2000, 3000);
        AgencyUsers.bet(member, "ace", 1000, 0);
        AgencyUsers.signIn(agent);
        int start = dayStart();

        GetGameRecordReq req = new GetGameRecordReq();
        req.setSearchUid(Integer.parseInt(AgencyUsers.uid(member)));
        req.setPage(1);
        req.setStartTime(start);
        // The end is one day later: 86400 seconds.
        req.setEndTime(start + 86400);
        AgencyUsers.Answer answer = AgencyUsers.ask(callback -> MainHttpUtil.getUserAgentAllPlatformBetInfo(req, callback));
        // The platforms are in the "list" field of the first info entry.
        List<PlatformBetInfo> platforms = JSON.parseArray(JSON.parseObject(answer.info[0]).getString("list"), PlatformBetInfo.class);
        // the rooms, then each provider
        assertEquals(3, platforms.size());
        // the in-room games come first, in hundredths
        assertEquals("", platforms.get(0).getName());
        assertEquals(1, (int) platforms.get(0).getCount());
        // The room bet of 2000 comes back as 2000 × 100 = 200000.
        assertEquals(200000, (int) platforms.get(0).getAmount());
        PlatformBetInfo third = platforms.get(1);
        // The provider's 1000 comes back as 1000, not in hundredths.
        assertEquals(1000, (int) third.getAmount());

        // These keys match what the provider page sends; "p" is the page number.
        JSONObject params = new JSONObject();
        params.put("platform", third.getName());
        params.put("start_time", start);
        params.put("end_time", start + 86400);
        params.put("search_uid", req.getSearchUid());
        params.put("p", 1);
        JSONObject bets = JSON.parseObject(AgencyUsers.ask(callback ->
                MainHttpUtil.getUserAgentThirdPlatformBetInfo(params, callback)).info[0]);
        List<ThirdBetInfoBean> list = JSON.parseArray(bets.getString("list"), ThirdBetInfoBean.class);
        assertEquals(1, list.size());
        assertEquals("1", bets.getString("totalBets"));
        // The member bet 1000 and won nothing, so the profit is −1000.
        assertEquals(-1000, bets.getDoubleValue("profit"), 0);
        // what the page shows under "Won", and a settled bet
        assertEquals(0, bets.getDoubleValue("amountSum"), 0);
        assertEquals(0, list.get(0).getStatus());

        req.setSearchUid(Integer.parseInt(AgencyUsers.uid(stranger)));
        // A uid outside the agent's team yields a non-zero code rather than an empty list.
        assertNotEquals(0, AgencyUsers.ask(callback -> MainHttpUtil.getUserAgentAllPlatformBetInfo(req, callback)).code);
    }

    @Test
    public void aMembersInRoomRowOpensTheirGameOrders() {
        AgencyUsers.useConfig();
        Map<String, Object> agent = AgencyUsers.create("Agent", 1);
        Map<String, Object> member = AgencyUsers.create("Member", 2);
        AgencyUsers.bind(agent, member);
        // The member needs gold and a sign-in to place the room bets through
        // GameRecordActivityTest.bet.
        AgencyUsers.put(member, "gold", 100L);
        AgencyUsers.signIn(member);
        GameRecordActivityTest.bet(1, 1500);
        GameRecordActivityTest.bet(2, 1500);

        // The records are read as the agent who owns the member.
        AgencyUsers.signIn(agent);
        // what the in-room row of AgencyGameRecord hands to its game orders
        JSONObject row = new JSONObject();
        // The row carries no end_time, unlike the provider request.
        row.put("platform", "");
        row.put("start_time", dayStart());
        row.put("search_uid", Integer.parseInt(AgencyUsers.uid(member)));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.loadRootFragment(R.id.container, AgencyGameRecordMore.newInstance(row));
        AgencyUsers.layout(activity.getWindow().getDecorView());
        RecyclerView orders = ((CommonRefreshView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
        // the page names the first game, Sic Bo, and lists its bet alone
        Wait.until(() -> orders.getAdapter().getItemCount() > 0);
        // Exactly one order shows, although two bets were placed.
        assertEquals(1, orders.getAdapter().getItemCount());
        assertEquals(activity.getString(com.pelvilor.game.R.string.gamename_shaibao),
                ((TextView) activity.findViewById(R.id.game_switch)).getText().toString());
        assertEquals(StringUtil.currencyString(1) + activity.getString(R.string.hhh_slips),
                ((TextView) activity.findViewById(R.id.bet_count)).getText().toString());
    }
}
