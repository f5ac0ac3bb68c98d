/*
 * Checks the room card that reveals the anchor's contact once the viewer's gifts to that room
 * reach the card's price. The price comes from the server's live info for room 20001 and is passed
 * to the dialog along with the room ids. Each tap on the fetch button asks the server again, and
 * the viewer's contributions are changed on the signed-in user's map between taps.
 */
package com.pelvilor.sugar.dialog;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.live.R;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LiveCardDialogFragmentTest {

    @Test
    public void theContactShowsOnlyOnceTheViewersGiftsReachTheCardsPrice() throws Exception {
        // One contact type with id "line" is configured, and that id is the label shown before the
        // revealed contact.
        CommonAppConfig.getInstance().setConfig(JSON.parseObject("{\"liveim\":[{\"id\":\"line\",\"thumb\":\"\"}]}", ConfigBean.class));
        Map<String, Object> user = StubUsers.signIn(0);
        // the room's card, as the viewer's bar asks for it: 20001's costs 50 coins of gifts
        AtomicReference<String> liveInfo = new AtomicReference<>();
        LiveHttpUtil.getLiveInfo("20001", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The first info entry is the room's JSON, kept whole so it can be passed to the
                // dialog as text.
                liveInfo.set(info[0]);
            }
        });
        Wait.until(() -> liveInfo.get() != null);
        assertEquals("50", JSON.parseObject(liveInfo.get()).getString("gift_val"));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveCardDialogFragment fragment = new LiveCardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", "20001");
        bundle.putString("liveStream", "20001_1");
        bundle.putString("liveInfo", liveInfo.get());
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), "LiveCardDialogFragment");
        // Running the pending transaction makes the dialog exist at once, so its views can be
        // looked up right after.
        activity.getSupportFragmentManager().executePendingTransactions();
        TextView password = fragment.getDialog().findViewById(R.id.password);
        TextView progress = fragment.getDialog().findViewById(R.id.progressText);
        TextView button = fragment.getDialog().findViewById(R.id.btn_fetch);
        Wait.until(() -> "********".contentEquals(password.getText()));
        assertEquals("0/50", progress.getText().toString());
        assertEquals(activity.getString(R.string.btn_fetch), button.getText().toString());

        // 30 coins of gifts aren't enough; 60 are
        JSONObject contributions = new JSONObject();
        contributions.put("20001", "30");
        // The test relies on the map returned by signIn being what the server answers from. This
        // amount is therefore what the next fetch reports.
        user.put("contributions", contributions);
        button.performClick();
        Wait.until(() -> "30/50".contentEquals(progress.getText()));
        assertEquals("********", password.getText().toString());

        contributions.put("20001", "60");
        Thread.sleep(900);
        button.performClick();
        // Progress shows the full amount even past the price: 60 over 50.
        Wait.until(() -> "60/50".contentEquals(progress.getText()));
        assertEquals("line: mali_20001", password.getText().toString());
        // Once the contact is revealed, the button switches from fetch to copy.
        assertEquals(activity.getString(R.string.btn_copy), button.getText().toString());
    }
}
