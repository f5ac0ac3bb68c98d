/*
 * Tests the invitation event reached through WalletCalls.fromEventCentre(1, 1). The user's uid and
 * token are saved first. A stub friend then signs in and binds a phone number, passing the user's
 * uid as the inviter, and the saved login is restored. The event then shows one invitee against
 * each task. Only the one-friend task can be claimed, and it pays 100 gold once. The row() helper
 * waits for both rows and reads a view from one of them.
 */
package com.pelvilor.main.activity;

import static com.pelvilor.main.WalletCalls.layout;
import static com.pelvilor.main.WalletCalls.reply;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.WalletCalls;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FissionEventActivityTest {

    private static TextView row(FissionEventActivity activity, int row, int id) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Wait.until(() -> {
            layout(activity.getWindow().getDecorView());
            return list.getChildCount() == 2;
        });
        return list.getChildAt(row).findViewById(id);
    }

    @Test
    public void anInvitationTaskPaysOnceWhenEnoughInviteesNameTheUser() {
        WalletCalls.signIn(false);
        // Saved before the friend signs in, which replaces the app's current login.
        String uid = CommonAppConfig.getInstance().getUid();
        String token = CommonAppConfig.getInstance().getToken();
        // a friend binds a phone naming the user as the inviter
        Map<String, Object> friend = StubUsers.signIn(0);
        // Building the number from the friend's id gives each stub friend its own phone number.
        String phone = "08" + friend.get("id");
        reply(cb -> MainHttpUtil.getBindCode(phone, "66", cb));
        // The last argument names the inviter. A bind that succeeds with code 0 is what makes the
        // friend count for the user.
        assertEquals(0, reply(cb -> MainHttpUtil.setMobile(phone, "66", "123456", uid, cb)).getIntValue("code"));
        // Restores the user's login, so the activity below loads the user's tasks and not the
        // friend's.
        CommonAppConfig.getInstance().setLoginInfo(uid, token, false);

        FissionEventActivity activity = WalletCalls.fromEventCentre(1, 1);
        String claim = activity.getString(R.string.daily_task_1);
        String go = activity.getString(R.string.daily_task_0);
        // Both titles show one invitee. That meets the one-friend task, while the five-friend task
        // stays at 1/5.
        assertEquals("Invite 1 friend (1/1)", row(activity, 0, R.id.title).getText().toString());
        assertEquals(claim, row(activity, 0, R.id.btn_status).getText().toString());
        assertEquals("Invite 5 friends (1/5)", row(activity, 1, R.id.title).getText().toString());
        assertEquals(go, row(activity, 1, R.id.btn_status).getText().toString());

        // the unreached task sends nothing; the reached one pays its 100 gold once
        row(activity, 1, R.id.btn_status).performClick();
        row(activity, 0, R.id.btn_status).performClick();
        String done = activity.getString(R.string.daily_task_2);
        Wait.until(() -> done.equals(row(activity, 0, R.id.btn_status).getText().toString()));
        assertEquals(go, row(activity, 1, R.id.btn_status).getText().toString());
        // The account was never recharged, so its 100 gold is exactly the one task paid.
        assertEquals(100, reply(CommonHttpUtil::getUserData).getJSONArray("info").getJSONObject(0).getIntValue("gold"));
    }
}
