/*
 * Tests CheckLivePresenter.watchLive against the server's rooms. Room 20003 charges per entry: the
 * presenter shows a pay dialog, and it starts LiveAudienceActivity, carrying the key, position and
 * type passed in, only after the server has taken the coins. A refused charge shows another dialog
 * and starts nothing. Room 20001 is free and opens at once, while a stream the server no longer
 * has fires the watch_failed event instead. confirmPayDialog waits for a newly shown dialog and
 * taps its confirm button.
 */
package com.pelvilor.main.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.R;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CheckLivePresenterTest {

    /**
     * Rebuilt before each test, so no started intents carry over from another test.
     */
    private FragmentActivity mActivity;

    @Before
    public void setUp() {
        CommonAppConfig.getInstance().setConfig(new ConfigBean());
        mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static LiveBean room(String uid) {
        // The stream is the uid plus "_1", for example 20003_1; the ended-room case below passes
        // "gone" instead.
        return JSON.parseObject("{\"uid\":\"" + uid + "\",\"stream\":\"" + uid + "_1\"}", LiveBean.class);
    }

    /**
     * Confirms the next dialog shown after previous.
     */
    private Dialog confirmPayDialog(Dialog previous) {
        // Comparing with the previous dialog avoids clicking one that was already showing before
        // this step.
        Wait.until(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        return dialog;
    }

    @Test
    public void aPaidRoomIsEnteredOnlyOnceTheServerHasTakenThePrice() {
        // room 20003 charges 10 coins per entry; without coins the charge is refused
        Map<String, Object> poor = StubUsers.signIn(0);
        CheckLivePresenter presenter = new CheckLivePresenter(mActivity);
        presenter.watchLive(room("20003"), "liveHot", 2);
        // The latest dialog is passed as previous, so only a dialog shown by this watchLive call
        // is confirmed.
        Dialog payDialog = confirmPayDialog(ShadowDialog.getLatestDialog());
        // the refusal asks to recharge instead
        Wait.until(() -> ShadowDialog.getLatestDialog() != payDialog);
        Dialog notEnough = ShadowDialog.getLatestDialog();
        notEnough.dismiss();
        // Nothing was started, and the stored coin field is still 0.
        assertNull(shadowOf(mActivity).getNextStartedActivity());
        assertEquals("0", poor.get("coin"));

        Map<String, Object> rich = StubUsers.signIn(50);
        presenter.watchLive(room("20003"), "liveHot", 2);
        // notEnough is dismissed but is still the latest dialog, so it serves as previous here.
        confirmPayDialog(notEnough);
        Wait.until(() -> shadowOf(mActivity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals("com.pelvilor.sugar.activity.LiveAudienceActivity", intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("liveType", 0));
        assertEquals("liveHot", intent.getStringExtra("liveKey"));
        assertEquals(2, intent.getIntExtra("livePosition", 0));
        // 50 coins less the 10 for entry leaves 40.
        assertEquals("40", rich.get("coin"));
    }

    @Test
    public void aFreeRoomOpensAtOnceAndAnEndedOneReportsWatchFailed() {
        StubUsers.signIn(0);
        CheckLivePresenter presenter = new CheckLivePresenter(mActivity);
        presenter.watchLive(room("20001"));
        Wait.until(() -> shadowOf(mActivity).peekNextStartedActivity() != null);
        // The free room's bean is handed on as the liveBean extra.
        LiveBean entered = shadowOf(mActivity).getNextStartedActivity().getParcelableExtra("liveBean");
        assertEquals("20001", entered.getUid());

        boolean[] failed = {false};
        EventUtil.getInstance().on("watch_failed", args -> failed[0] = true);
        presenter.watchLive(JSON.parseObject("{\"uid\":\"20001\",\"stream\":\"gone\"}", LiveBean.class));
        Wait.until(() -> failed[0]);
        // peek, not get: the earlier intent was already taken by getNextStartedActivity, so null
        // means no new start.
        assertTrue(shadowOf(mActivity).peekNextStartedActivity() == null);
    }
}
