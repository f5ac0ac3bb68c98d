/*
 * Drives the profile tab's holder inside an InsufficientPermissionsActivity. The first test checks
 * which rows appear for each of two signed-in users. The second checks how a row click picks its
 * target: the row's id, an http address, or a class name held in href. The open helper adds the
 * holder, loads it and waits until the shown name matches the user. The list helper gets the
 * adapter of either row list, so rows can be looked up by the Page ids.
 */
package com.pelvilor.main.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.bean.UserItemBean;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.InsufficientPermissionsActivity;
import com.pelvilor.main.activity.SettingActivity;
import com.pelvilor.main.adapter.MainMeAdapter;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainMeViewHolderTest {

    /**
     * Builds the holder in the host's content view and loads its data. It waits for the nickname
     * to appear, then idles the main looper so the work posted after the load has run before any
     * assertions.
     */
    private static MainMeViewHolder open(UserBean user, InsufficientPermissionsActivity host) {
        MainMeViewHolder holder = new MainMeViewHolder(host, (ViewGroup) host.findViewById(android.R.id.content));
        holder.addToParent();
        holder.loadData();
        TextView name = holder.getContentView().findViewById(R.id.name);
        Wait.until(() -> user.getUserNiceName().equals(name.getText().toString()));
        shadowOf(Looper.getMainLooper()).idle();
        return holder;
    }

    /**
     * Returns the MainMeAdapter of the RecyclerView with the given id: recyclerView1 for the first
     * group of rows, recyclerView2 for the second.
     */
    private static MainMeAdapter list(MainMeViewHolder holder, int id) {
        return (MainMeAdapter) ((RecyclerView) holder.getContentView().findViewById(id)).getAdapter();
    }

    @Test
    public void showsTheUserAndOnlyAWomanGetsTheLiveAndCertificationRows() {
        InsufficientPermissionsActivity host = Robolectric.buildActivity(InsufficientPermissionsActivity.class).setup().get();
        UserBean woman = AppUsers.signIn("mine-tab-woman", 2);
        MainMeViewHolder holder = open(woman, host);
        assertEquals(woman.getLiangNameTip(), ((TextView) holder.getContentView().findViewById(R.id.id_val)).getText().toString());
        // For this user the rank label shows live_user_home_con. For the second user it shows the
        // rank string.
        assertEquals(host.getString(R.string.live_user_home_con), ((TextView) holder.getContentView().findViewById(R.id.rank_name)).getText().toString());
        MainMeAdapter first = list(holder, R.id.recyclerView1);
        assertTrue(first.getUserItemBeanById(MainMeViewHolder.Page.Live.value).isPresent());
        // The certification row is present with status 0, and so is the account security row in
        // the second list.
        assertEquals(0, first.getUserItemBeanById(MainMeViewHolder.Page.AnchorCertification.value).get().getStatus());
        assertEquals(0, list(holder, R.id.recyclerView2).getUserItemBeanById(MainMeViewHolder.Page.AccountSecurity.value).get().getStatus());
        // Destroys the first holder before a second one is built in the same host.
        holder.onDestroy();

        UserBean man = AppUsers.signIn("mine-tab-man", 1);
        holder = open(man, host);
        assertEquals(host.getString(R.string.rank), ((TextView) holder.getContentView().findViewById(R.id.rank_name)).getText().toString());
        first = list(holder, R.id.recyclerView1);
        // For this user getUserItemBeanById returns an empty Optional for both the live row and
        // the certification row.
        assertFalse(first.getUserItemBeanById(MainMeViewHolder.Page.Live.value).isPresent());
        assertFalse(first.getUserItemBeanById(MainMeViewHolder.Page.AnchorCertification.value).isPresent());

        MainMeAdapter second = list(holder, R.id.recyclerView2);
        // Clicking the setting row starts SettingActivity, read from the host's queue of started
        // activities.
        holder.onItemClick(second.getUserItemBeanById(MainMeViewHolder.Page.Setting.value).get(), 0);
        assertEquals(SettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Makes a bare row with only an id and an href, enough for onItemClick to route it.
     */
    private static UserItemBean row(int id, String href) {
        UserItemBean bean = new UserItemBean();
        bean.setId(id);
        bean.setHref(href);
        return bean;
    }

    @Test
    public void rowsRouteByIdWithoutHrefByAddressOrClassNameWithOneTapASecond() {
        InsufficientPermissionsActivity host = Robolectric.buildActivity(InsufficientPermissionsActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(host);
        MainMeViewHolder holder = new MainMeViewHolder(host, (ViewGroup) host.findViewById(android.R.id.content));

        // Row 22 only shows the coming_soon toast, even though it has an address. Idling one
        // second gets past the tap guard before the next click.
        holder.onItemClick(row(22, "http://127.0.0.1/mall"), 0);
        assertEquals(host.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        holder.onItemClick(row(40, "http://127.0.0.1/level"), 0);
        // A second tap within the second is dropped.
        holder.onItemClick(row(13, null), 0);
        // The address row opens a page whose url extra is the href with "?" appended. The queue
        // then holds nothing more, so the dropped tap started no activity.
        assertEquals("http://127.0.0.1/level?", shadow.getNextStartedActivity().getStringExtra("url"));
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // An href that holds a class name starts that activity.
        holder.onItemClick(row(41, SettingActivity.class.getName()), 0);
        assertEquals(SettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
