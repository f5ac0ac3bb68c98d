/*
 * Shows the end-of-live screen for a LiveBean and checks four things: the anchor's name appears at
 * once, a duration in two-digit hours, minutes and seconds appears once loaded, the vote count is
 * positive, and the back button finishes the activity. An empty ConfigBean and a signed-in user
 * are set up first, and the holder is added to the page before showData.
 */
package com.pelvilor.sugar.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.live.R;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveEndViewHolderTest {

    @Test
    public void theEndScreenShowsTheAnchorAndTheLivesFiguresAndLeaves() {
        CommonAppConfig.getInstance().setConfig(new ConfigBean());
        StubUsers.signIn(0);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        LiveEndViewHolder holder = new LiveEndViewHolder(activity, page);
        holder.addToParent();
        LiveBean bean = JSON.parseObject("{\"uid\":\"20001\",\"stream\":\"20001_1\",\"user_nicename\":\"Mali\"}", LiveBean.class);
        // The name comes straight from the bean's user_nicename, but the duration text arrives
        // later, so the test waits for it to be non-empty before matching its format.
        holder.showData(bean, "20001_1");
        TextView name = page.findViewById(R.id.name);
        TextView duration = page.findViewById(R.id.duration);
        TextView votes = page.findViewById(R.id.votes);
        assertEquals("Mali", name.getText().toString());
        Wait.until(() -> duration.getText().length() > 0);
        assertTrue(duration.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(Integer.parseInt(votes.getText().toString()) > 0);

        page.findViewById(R.id.btn_back).performClick();
        // A click on back is expected to leave the host activity finishing.
        assertTrue(activity.isFinishing());
    }
}
