/*
 * Checks a new user's unread count. After login the IM client reports one unread welcome message;
 * opening ChatActivity lists that message and drops the count to zero; a fresh refresh from the
 * server still gives zero. Counts are collected by a greenrobot EventBus subscriber on the test
 * instance, which the test registers and tearDown unregisters.
 */
package com.pelvilor.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.im.adapter.SystemMessageAdapter;
import com.pelvilor.im.event.ImUnReadCountEvent;
import com.pelvilor.im.utils.ImMessageUtil;
import com.pelvilor.main.R;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Every unread count posted, in order of arrival, kept as the strings the events carry.
     */
    private final List<String> mCounts = new ArrayList<>();

    @Subscribe
    public void onImUnReadCountEvent(ImUnReadCountEvent e) {
        mCounts.add(e.getUnReadCount());
    }

    @After
    public void tearDown() {
        // Without this, the instance would stay registered on the default bus and keep receiving
        // events from later tests.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aNewUserHasTheWelcomeUnreadUntilTheMessagesAreOpened() {
        EventBus.getDefault().register(this);
        StubUsers.login();
        ImMessageUtil.getInstance().loginImClient(com.pelvilor.common.CommonAppConfig.getInstance().getUid());
        // Passes once any posted count was "1".
        Wait.until(() -> mCounts.contains("1"));
        assertTrue(SpUtil.getInstance().getBooleanValue("hasSystemMsg"));

        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
        CommonRefreshView refreshView = activity.findViewById(R.id.refreshView);
        SystemMessageAdapter adapter = (SystemMessageAdapter) refreshView.getRecyclerView().getAdapter();
        // Both must hold: the list has loaded its single message, and a count of "0" has been
        // posted.
        Wait.until(() -> adapter.getItemCount() == 1 && mCounts.contains("0"));
        assertEquals("Welcome", adapter.getList().get(0).getTitle());
        assertFalse(SpUtil.getInstance().getBooleanValue("hasSystemMsg"));

        // the server holds them read
        mCounts.clear();
        ImMessageUtil.getInstance().refreshUnReadCount();
        Wait.until(() -> !mCounts.isEmpty());
        assertEquals("0", mCounts.get(0));
    }
}
