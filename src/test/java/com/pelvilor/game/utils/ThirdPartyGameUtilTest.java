/*
 * Opens a provider's game for a user who is not yet registered with it, and follows the user's 250
 * gold. While the game's web view is up the balance reads 0. Once that activity returns RESULT_OK,
 * a refresh_balance event fires and the balance reads 250 again. askBalance clears the shared
 * slot, asks the server and waits for the reply, so each check reads a fresh value.
 */
package com.pelvilor.game.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyGameUtilTest {

    /**
     * One-element array so the anonymous callback can store the gold it parses.
     */
    private final String[] mBalance = {null};

    private void askBalance() {
        mBalance[0] = null;
        CommonHttpUtil.getBalance(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                mBalance[0] = JSON.parseObject(info[0]).getString("gold");
            }
        });
        Wait.until(() -> mBalance[0] != null);
    }

    @Test
    public void aGameOpensInTheWebViewAndItsMoneyComesBackOnReturn() {
        StubUsers.signIn(0).put("gold", 250);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        boolean[] refreshed = {false};
        // Set by the refresh_balance event, which the last part waits on once the web view has
        // returned.
        EventUtil.getInstance().on("refresh_balance", args -> refreshed[0] = true);

        // not yet registered with the provider: the account is opened, then the game
        ThirdPartyGameUtil.openGame(activity, "ace", "1001");
        Wait.until(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent web = shadow.getNextStartedActivityForResult().intent;
        // The agent and game id given to openGame travel to the web view in its URL.
        assertTrue(web.getStringExtra("url").contains("agent=ace&game_id=1001"));
        assertTrue(web.getBooleanExtra("return_immediately", false));
        // The balance reads 0 while the game is open.
        askBalance();
        assertEquals("0", mBalance[0]);

        // Returning RESULT_OK from the web view is what brings the 250 back.
        shadow.receiveResult(web, Activity.RESULT_OK, new Intent());
        Wait.until(() -> refreshed[0]);
        askBalance();
        assertEquals("250", mBalance[0]);
    }
}
