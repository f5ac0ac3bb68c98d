/*
 * Checks how AgencyDataPage shows a month of team figures. Three pages are built from the
 * "agency_data_page_list" asset and placed in an AgencyDataPagerAdapter on a ViewPager. They are
 * then fed SubordinateDataBean results from MainHttpUtil's this-month and last-month requests.
 * Before that, the member gets gold, bets, withdraws and goes live, so most figures are non-zero
 * for this month. mPages holds the pages in order so that unit can read any page's unit views
 * directly.
 */
package com.pelvilor.main.framents;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.activity.BaseActivity;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.FileUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.AgencyDataPagerAdapter;
import com.pelvilor.main.bean.AgencyDataBean;
import com.pelvilor.main.bean.SubordinateDataBean;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Maybe;
import io.reactivex.observers.TestObserver;

/**
 * The dashboard's figures of a month, on its three data pages.
 */
@RunWith(RobolectricTestRunner.class)
public class AgencyDataPageTest {

    /**
     * The pages in order, filled by showPages and read by unit; index 0 is the first page.
     */
    private final List<AgencyDataPage> mPages = new ArrayList<>();

    @Test
    public void theMonthsFiguresFillThePages() {
        AgencyUsers.useConfig();
        Map<String, Object> agent = AgencyUsers.create("Agent", 1);
        Map<String, Object> member = AgencyUsers.create("Member", 2);
        AgencyUsers.bind(agent, member);
        AgencyUsers.put(agent, "gold", 1000L);
        AgencyUsers.put(agent, "pay_pass", "112233");
        // The agent's 1000 gold and pay password allow a 300 transfer to the member. The code must
        // be 0, and 300 then shows as the gold sent to the team.
        assertEquals(0, AgencyUsers.transfer(member, 300, "112233"));
        // what the member does: bets in the rooms and with a provider, withdraws 100 gold, goes live
        AgencyUsers.bet(member, "", 2000, 3000);
        AgencyUsers.bet(member, "ace", 1000, 400);
        // Registers a withdrawal account and takes its id from the first info entry, so the 100
        // gold withdrawal below can use it.
        String card = JSON.parseObject(AgencyUsers.ask(callback ->
                MainHttpUtil.setUserAccount(3, "1", "Member", "12345678", "1", "Silom", "", callback)).info[0]).getString("id");
        assertEquals(0, AgencyUsers.ask(callback -> MainHttpUtil.setWithdrawCash(card, "100", callback)).code);
        AgencyUsers.live(member, 200);
        AgencyUsers.signIn(agent);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AgencyDataPagerAdapter adapter = showPages(activity);
        // Gold values are shown with a space before the coin sign.
        String gold = " " + CurrencyUtil.getInstance().getGoldCoinSign();

        adapter.setData(figures(MainHttpUtil.getSubordinateDataThisMonth(0, true, "")));
        assertEquals("Commission", unit(0, 0, R.id.label));
        // commission on the member's bets (2000 at 0.5 %, 1000 at 0.3 %), the gold sent to the
        // team, its withdrawals, team size; the votes got while live; the bets and what they won
        assertEquals("13" + gold, unit(0, 0, R.id.value));
        assertEquals("300" + gold, unit(0, 1, R.id.value));
        assertEquals("100" + gold, unit(0, 2, R.id.value));
        assertEquals("1", unit(0, 3, R.id.value));
        assertEquals("200", unit(1, 0, R.id.value));
        assertEquals("1", unit(1, 2, R.id.value));
        assertEquals("1", unit(1, 3, R.id.value));
        // Amounts of four digits or more get a thousands separator: 3000 shows as "3,000", while
        // 300 stays plain.
        assertEquals("3,000" + gold, unit(2, 0, R.id.value));
        assertEquals("400" + gold, unit(2, 1, R.id.value));
        // The third page keeps its third unit invisible.
        assertEquals(View.INVISIBLE, mPages.get(2).mUnitList.get(2).rootView.getVisibility());

        // Every action happened this month, so last month's figures come back as zero.
        adapter.setData(figures(MainHttpUtil.getSubordinateDataLastMonth(0, true, "")));
        assertEquals("0" + gold, unit(0, 0, R.id.value));
        assertEquals("0" + gold, unit(0, 1, R.id.value));
        assertEquals("0", unit(1, 2, R.id.value));
        assertEquals("0" + gold, unit(2, 0, R.id.value));
    }

    /**
     * Each page gets its bean list from the asset under the keys page1 to page3. The ViewPager
     * needs an id because the fragment adapter adds its pages into that container. An offscreen
     * limit of 3 keeps all three pages created, so every page's units exist without swiping.
     */
    private AgencyDataPagerAdapter showPages(BaseActivity activity) {
        for (String name : new String[]{"page1", "page2", "page3"}) {
            AgencyDataPage page = new AgencyDataPage();
            page.setDataBean(JSON.parseArray(FileUtil.loadJSONFromAsset("agency_data_page_list").getString(name),
                    AgencyDataBean.class));
            mPages.add(page);
        }
        AgencyDataPagerAdapter adapter = new AgencyDataPagerAdapter(activity.getSupportFragmentManager());
        adapter.setPages(mPages);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        pager.setOffscreenPageLimit(3);
        ((ViewGroup) activity.findViewById(R.id.container)).addView(pager);
        pager.setAdapter(adapter);
        AgencyUsers.layout(activity.getWindow().getDecorView());
        return adapter;
    }

    /**
     * Subscribes a TestObserver and waits until exactly one value arrives; a failed request never
     * emits a value, so the wait is not met.
     */
    private static SubordinateDataBean figures(Maybe<SubordinateDataBean> request) {
        TestObserver<SubordinateDataBean> data = request.test();
        Wait.until(() -> data.valueCount() == 1);
        return data.values().get(0);
    }

    /**
     * Reads the view with the given id from a unit's root view on the given page.
     */
    private String unit(int page, int unit, int id) {
        return ((TextView) mPages.get(page).mUnitList.get(unit).rootView.findViewById(id)).getText().toString();
    }
}
