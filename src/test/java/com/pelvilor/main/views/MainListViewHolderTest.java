/*
 * Checks the two ranking pages of the main list screen against the server, using a fresh config
 * and a new signed-in user. The test builds the holder inside a plain FragmentActivity. It loads
 * the profit page, switches that page from the week's ranking to the total one, then loads the
 * contribute page. After each load it waits on the adapter's rows, which the rows helper reads
 * through the page's refresh view.
 */
package com.pelvilor.main.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.MainListAdapter;
import com.pelvilor.main.bean.ListBean;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainListViewHolderTest {

    /**
     * Follows the page's content view to its refresh view, then to that view's RecyclerView, and
     * returns the list held by its MainListAdapter, so each call sees the rows as they are at that
     * moment.
     */
    private static List<ListBean> rows(AbsMainListChildViewHolder page) {
        CommonRefreshView refreshView = page.getContentView().findViewById(R.id.refreshView);
        RecyclerView recyclerView = refreshView.getRecyclerView();
        return ((MainListAdapter) recyclerView.getAdapter()).getList();
    }

    /**
     * Parses every total as an int and compares each row with the one before it. For example, 30,
     * 20, 20 passes and 20, 30 fails. An empty list or a single row passes at once.
     */
    private static void assertDescending(List<ListBean> rows) {
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(Integer.parseInt(rows.get(i - 1).getTotalCoin()) >= Integer.parseInt(rows.get(i).getTotalCoin()));
        }
    }

    @Test
    public void showsEachRankingOfThePeriodPicked() {
        // Sets an empty ConfigBean so earlier tests leave no settings behind.
        CommonAppConfig.getInstance().setConfig(new ConfigBean());
        StubUsers.signIn(0);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        MainListViewHolder holder = new MainListViewHolder(activity, parent);
        holder.addToParent();

        // the anchors' ranking of the week comes first, highest first
        holder.loadData(MainListViewHolder.PAGE_PROFIT);
        AbsMainListChildViewHolder profit = holder.getMainListChildViewHolder(MainListViewHolder.PAGE_PROFIT);
        Wait.until(() -> !rows(profit).isEmpty());
        assertDescending(rows(profit));
        // Keeps the week's top total so the wait below can tell when the total ranking has
        // replaced it.
        String weekTop = rows(profit).get(0).getTotalCoin();

        // the total ranking replaces it
        profit.onClick(profit.getContentView().findViewById(R.id.btn_total));
        // This wait only ends if the total ranking's top value differs from the week's top value.
        Wait.until(() -> !rows(profit).get(0).getTotalCoin().equals(weekTop));
        assertDescending(rows(profit));

        // the spenders' ranking is the other page
        holder.loadData(MainListViewHolder.PAGE_CONTRIBUTE);
        AbsMainListChildViewHolder contribute = holder.getMainListChildViewHolder(MainListViewHolder.PAGE_CONTRIBUTE);
        Wait.until(() -> !rows(contribute).isEmpty());
        // The contribute page's first row must have an id that begins with "3000".
        assertTrue(rows(contribute).get(0).getId().startsWith("3000"));
    }
}
