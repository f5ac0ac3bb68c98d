/*
 * Exercises LiveRoomCheckLivePresenter's checks before a room is entered, for three cases: a paid
 * room, a password room, and a guest with no watch time left. Each test signs in a user, calls
 * checkLive with a minimal LiveBean, answers whatever dialog appears, and then checks whether the
 * enter callback ran. The callback records the bean, the live type and its value in fields that
 * the helpers share. setUp installs a config with an unregistered watch time of 300 before each
 * test. The SpUtil phone value decides whether the user is treated as registered.
 */
package com.pelvilor.sugar.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomCheckLivePresenterTest {

    private FragmentActivity mActivity;
    /**
     * The enter callback sets this; it stays null for as long as the presenter keeps the viewer
     * out.
     */
    private final AtomicReference<LiveBean> mEntered = new AtomicReference<>();
    /**
     * Index 0 takes the live type and index 1 its value, as passed to the enter callback. In the
     * paid test these are 2 and the price 10.
     */
    private final int[] mTypeAndPrice = new int[2];

    @Before
    public void setUp() {
        // Only unregistered_watch_time is given, as 300; every other config field keeps its
        // default.
        ConfigBean config = JSON.parseObject("{\"unregistered_watch_time\":300}", ConfigBean.class);
        CommonAppConfig.getInstance().setConfig(config);
        mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private LiveRoomCheckLivePresenter presenter() {
        // A fresh presenter is built for each check, and its callback stands for entering the
        // room. The liveSdk and voice arguments are ignored.
        return new LiveRoomCheckLivePresenter(mActivity, (bean, liveType, liveTypeVal, liveSdk, voice) -> {
            mEntered.set(bean);
            mTypeAndPrice[0] = liveType;
            mTypeAndPrice[1] = liveTypeVal;
        });
    }

    private static LiveBean room(String uid) {
        // Only uid and stream are filled in, and the stream is the uid plus "_1", the same form
        // the server calls in these tests use.
        return JSON.parseObject("{\"uid\":\"" + uid + "\",\"stream\":\"" + uid + "_1\"}", LiveBean.class);
    }

    /** Waits for the pay dialog and taps its pay button. */
    private void pay() {
        // The pay dialog is a fragment found by its tag, so the test polls the fragment manager
        // before reading it.
        Wait.until(() -> mActivity.getSupportFragmentManager().findFragmentByTag("LiveRoomCheckDialogFragment") != null);
        DialogFragment fragment = (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag("LiveRoomCheckDialogFragment");
        fragment.getDialog().findViewById(R.id.btn_pay).performClick();
        // Runs any fragment transactions that the click queued before the test goes on.
        mActivity.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void aPaidRoomStaysClosedUntilTheServerHasTakenItsPrice() {
        // room 20003 charges 10 coins for an entry
        SpUtil.getInstance().setStringValue("phone", "0812345678");
        // signIn(5) creates a user with 5 coins, which is less than the entry price of 10. The
        // returned map's coin entry is still "5" after the refusal, so nothing was taken.
        Map<String, Object> poor = StubUsers.signIn(5);
        presenter().checkLive(room("20003"));
        // The latest dialog is remembered before paying, so that the wait below can tell a newly
        // shown recharge dialog apart from it.
        Dialog before = ShadowDialog.getLatestDialog();
        pay();
        // refused: the viewer is asked to recharge and stays outside
        Wait.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        assertNull(mEntered.get());
        assertEquals("5", poor.get("coin"));

        // With 50 coins the entry succeeds. Type 2 and value 10 reach the callback, and the
        // balance drops from 50 to 40.
        Map<String, Object> rich = StubUsers.signIn(50);
        presenter().checkLive(room("20003"));
        pay();
        Wait.until(() -> mEntered.get() != null);
        assertEquals("20003", mEntered.get().getUid());
        assertEquals(2, mTypeAndPrice[0]);
        assertEquals(10, mTypeAndPrice[1]);
        assertEquals("40", rich.get("coin"));
    }

    @Test
    public void aPasswordRoomOpensOnlyWhenTheServerTakesItsPassword() {
        // room 20007 has the password 1234
        SpUtil.getInstance().setStringValue("phone", "0812345678");
        StubUsers.signIn(0);
        LiveRoomCheckLivePresenter presenter = presenter();
        presenter.checkLive(room("20007"));
        Wait.until(() -> mActivity.getSupportFragmentManager().findFragmentByTag("InputAndTipDialog") != null);
        DialogFragment dialog = (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag("InputAndTipDialog");
        // nothing to guess the password from offline
        assertEquals("", presenter.mLiveTypeVal);
        EditText input = dialog.getDialog().findViewById(com.pelvilor.common.R.id.content);
        input.setText("0000");
        dialog.getDialog().findViewById(com.pelvilor.common.R.id.btn_confirm).performClick();
        // A wrong password produces the password-error toast and no callback. The dialog stays
        // open, so the same input field is reused below.
        Wait.until(() -> mActivity.getString(R.string.live_password_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(mEntered.get());
        // skipping the dialog gets no one in either
        assertEquals("1001", AppUsers.request(cb -> LiveHttpUtil.enterRoom("20007", "20007_1", cb))[0]);

        // The right password is typed into the same dialog. The callback then gets live type 1,
        // and entering the room directly now returns "0" instead of "1001".
        input.setText("1234");
        dialog.getDialog().findViewById(com.pelvilor.common.R.id.btn_confirm).performClick();
        Wait.until(() -> mEntered.get() != null);
        assertEquals(1, mTypeAndPrice[0]);
        assertEquals("0", AppUsers.request(cb -> LiveHttpUtil.enterRoom("20007", "20007_1", cb))[0]);
    }

    @Test
    public void aGuestWhoseWatchTimeIsUsedUpIsKeptOut() {
        // The guest here is a signed-in user whose phone value is empty and whose stored watch
        // time is 0.
        StubUsers.signIn(0);
        SpUtil.getInstance().setStringValue("phone", "");
        SpUtil.getInstance().setStringValue("live_watch_time", "0");
        Dialog before = ShadowDialog.getLatestDialog();
        presenter().checkLive(room("20001"));
        // the guest is asked to register instead
        Wait.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        assertNull(mEntered.get());

        // a registered user has no limit
        SpUtil.getInstance().setStringValue("phone", "0812345678");
        // Once a phone value is set, the same user counts as registered, so the watch time of 0 no
        // longer applies and the room opens with live type 0.
        presenter().checkLive(room("20001"));
        Wait.until(() -> mEntered.get() != null);
        assertTrue(mTypeAndPrice[0] == 0);
    }
}
