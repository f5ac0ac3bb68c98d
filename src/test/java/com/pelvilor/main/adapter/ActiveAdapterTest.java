/*
 * Binds two posts into ActiveAdapter inside a RecyclerView built by hand. One post belongs to the
 * logged-in stub user and one to another uid. Each row's more button opens a menu dialog whose
 * items are read back. The user's own post offers only Delete, and the other post offers only
 * Report.
 */
package com.pelvilor.main.adapter;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvilor.main.R;
import com.pelvilor.main.bean.ActiveBean;
import com.pelvilor.test.StubUsers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ActiveAdapterTest {

    private static ActiveBean post(String id, String uid) {
        ActiveBean bean = new ActiveBean();
        bean.setId(id);
        bean.setUid(uid);
        bean.setTitle("post " + id);
        return bean;
    }

    /**
     * Joins the texts of the latest dialog's container children, each followed by ';', so
     * "Delete;" means exactly one item.
     */
    private static String menuOf(RecyclerView recyclerView, int position) {
        recyclerView.getChildAt(position).findViewById(R.id.btn_more).performClick();
        LinearLayout container = ShadowDialog.getLatestDialog().findViewById(com.pelvilor.common.R.id.container);
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < container.getChildCount(); i++) {
            items.append(((TextView) container.getChildAt(i)).getText()).append(';');
        }
        return items.toString();
    }

    @Test
    public void ownPostsOfferDeleteAndOthersOfferReport() {
        String uid = StubUsers.login();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ActiveAdapter adapter = new ActiveAdapter(activity);
        recyclerView.setAdapter(adapter);
        adapter.refreshData(Arrays.asList(post("1", uid), post("2", "someone")));
        // With no window the list is measured and laid out by hand, and the 4000-pixel height
        // leaves room for both rows to become children.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 4000);
        assertEquals("Delete;", menuOf(recyclerView, 0));
        assertEquals("Report;", menuOf(recyclerView, 1));
    }
}
