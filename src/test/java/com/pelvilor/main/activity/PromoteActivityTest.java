/*
 * Drives the promotion screen end to end against the stub wallet server. A signed-in wallet user
 * follows an app link into PromoteActivity, and the test checks the cards, the page dots, the QR
 * image and the link copied to the clipboard. A second stub user then binds with the code taken
 * from that link. The first login is restored and the reward info should count one invitation. The
 * login lives in the shared CommonAppConfig singleton, so the first user's uid and token are saved
 * before it is swapped.
 */
package com.pelvilor.main.activity;

import static com.pelvilor.main.WalletCalls.layout;
import static com.pelvilor.main.WalletCalls.reply;
import static com.pelvilor.main.WalletCalls.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.WalletCalls;
import com.pelvilor.main.custom.AppLink;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PromoteActivityTest {

    @Test
    public void theCardsCarryTheUsersLinkAndAnInstallFromItCountsAsTheUsersInvitation() {
        WalletCalls.signIn(false);
        // Captured here because StubUsers.signIn replaces the singleton's login, and the inviter
        // must be restored later from these two values.
        String uid = CommonAppConfig.getInstance().getUid();
        String token = CommonAppConfig.getInstance().getToken();
        // A plain host activity is only the context AppLink starts from; WalletCalls.next fetches
        // the screen that was started and casts it to PromoteActivity.
        Activity events = Robolectric.buildActivity(Activity.class).setup().get();
        AppLink.getInstance().go(21, events);
        PromoteActivity activity = WalletCalls.next(events);
        // The cards load asynchronously, so layout is forced on every poll; otherwise the pager
        // has no children whose titles could be read.
        Wait.until(() -> {
            layout(activity.getWindow().getDecorView());
            return !texts(activity.findViewById(R.id.view_pager), R.id.title).isEmpty();
        });
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.guide)).getChildCount());
        // Only the first card's title is compared, and subList(0, 1) throws if the pager shows no
        // card at all.
        assertEquals(Arrays.asList(activity.getString(R.string.promote_card_title_1)),
                texts(activity.findViewById(R.id.view_pager), R.id.title).subList(0, 1));
        assertNotNull(((ImageView) activity.findViewById(R.id.qrcode)).getDrawable());

        activity.findViewById(R.id.copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        Uri link = Uri.parse(clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The query is dropped by rejoining scheme, authority and path, so the link's base must
        // equal the configured install URL exactly.
        assertEquals(CommonAppConfig.getInstance().getOpenInstallUrl(), link.getScheme() + "://" + link.getAuthority() + link.getPath());
        // The inviter's uid travels in the query under the configured argument key.
        assertEquals(uid, link.getQueryParameter(CommonAppConfig.getInstance().getOpenInstallArgKey()));

        // a friend installs from the link: the install binds the friend to the code in it
        StubUsers.signIn(0);
        // The friend binds with the link's "code" parameter, and a reply code of 0 means the
        // binding was accepted.
        assertEquals(0, reply(cb -> CommonHttpUtil.bindCode(link.getQueryParameter("code"), "", cb)).getIntValue("code"));
        CommonAppConfig.getInstance().setLoginInfo(uid, token, false);
        // Reward 201's first item must reach schedule 1, so the single install is counted for the
        // inviter.
        assertEquals(1, WalletCalls.call("GetFissionRewardInfo", "id", "201").getJSONArray("info").getJSONObject(0)
                .getJSONArray("items").getJSONObject(0).getIntValue("schedule"));
    }
}
