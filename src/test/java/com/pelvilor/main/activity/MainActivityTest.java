/*
 * Tests how the main screen reacts to the config served by StubAdmin and one path from the Mine
 * tab. start() swaps in a new config and opens a fresh main screen, destroying the previous one
 * first, and the @After hook destroys the last one. The first test walks an optional update, a
 * forced update and maintenance mode, then restores a neutral config in its finally block. The
 * second test makes the stub user a certified anchor and expects the Mine tab's Live row to open
 * LiveAnchorActivity.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.WebViewActivity;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.MainMeAdapter;
import com.pelvilor.main.views.MainMeViewHolder;
import com.pelvilor.sugar.activity.LiveAnchorActivity;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.StubAdmin;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The controller of the main screen now open, or null before the first start; used so only one
     * main screen runs at a time.
     */
    private ActivityController<MainActivity> mMain;

    /**
     * The main screen as the launcher opens it, with the config just fetched; the one before
     * goes first, its start banner still up.
     */
    private MainActivity start(String config) {
        if (mMain != null) {
            mMain.pause().stop().destroy();
        }
        StubAdmin.setConfig(config);
        // Both the in-memory config and the stored "config" string are blanked, so AppUsers.config
        // loads the stub's new config instead of a kept one.
        CommonAppConfig.getInstance().setConfig(null);
        SpUtil.getInstance().setStringValue("config", "");
        AppUsers.config();
        // Opened with firstLogin set to false.
        mMain = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("firstLogin", false)).setup();
        return mMain.get();
    }

    /** The last main screen goes too: what it left running would go on into the next test. */
    @After
    public void closeMainScreen() {
        if (mMain != null) {
            mMain.pause().stop().destroy();
        }
    }

    private static String message(AlertDialog dialog) {
        // Reads the dialog's body text from the platform message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theMainScreenOffersANewerVersionOrSendsToMaintenance() {
        StubUsers.login();
        SpUtil.getInstance().setStringValue("phone", "0812345678");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        try {
            // A config with version 1.1.0 and a download address: the positive button starts
            // ACTION_VIEW on exactly that address.
            start("{\"apk_ver\":\"1.1.0\",\"apk_url\":\"http://127.0.0.1:18765/app.apk\"}");
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Version 1.1.0 is out. Update now?", message(offer));
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the posted click work before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent download = app.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("http://127.0.0.1:18765/app.apk", download.getDataString());

            // a forced update can't be put off: with no download address it stays up, and its other
            // button closes the app (gone at the next start)
            MainActivity main = start("{\"force_update\":1,\"apk_url\":\"\"}");
            AlertDialog forced = (AlertDialog) ShadowDialog.getLatestDialog();
            forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // With an empty apk_url, the positive button shows the download-address error toast
            // and the dialog stays up.
            assertEquals(main.getString(R.string.version_download_url_error), ShadowToast.getTextOfLatestToast());
            assertTrue(forced.isShowing());
            assertEquals(main.getString(R.string.version_exit), forced.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            forced.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The negative button, labelled with the exit string, finishes the main screen.
            assertTrue(main.isFinishing());

            // Maintenance on: MaintainActivity opens showing maintain_tips, and its
            // customer-service button opens WebViewActivity on a url that begins with service_url.
            start("{\"maintain_switch\":1,\"maintain_tips\":\"Back at noon\",\"service_url\":\"http://127.0.0.1:18765/help\"}");
            Intent maintain = app.getNextStartedActivity();
            assertEquals(MaintainActivity.class.getName(), maintain.getComponent().getClassName());
            MaintainActivity page = Robolectric.buildActivity(MaintainActivity.class, maintain).setup().get();
            assertEquals("Back at noon", ((TextView) page.findViewById(R.id.content)).getText().toString());
            page.findViewById(R.id.customer_service).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent service = app.getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), service.getComponent().getClassName());
            assertTrue(service.getStringExtra("url").startsWith("http://127.0.0.1:18765/help"));
        } finally {
            // Restores a config with no forced update, no maintenance and no download address for
            // tests that run later, even if an assertion above failed.
            StubAdmin.setConfig("{\"apk_ver\":\"1.0.0\",\"apk_url\":\"\",\"force_update\":0,\"maintain_switch\":0,"
                    + "\"maintain_tips\":\"\",\"service_url\":\"http://127.0.0.1:18765/service\"}");
        }
    }

    @Test
    public void aCertifiedAnchorGoesLiveFromTheMineTab() {
        Map<String, Object> user = StubUsers.signIn(0);
        // Sex 2, a verified phone and anchor_review_status 2 make up the certified-anchor user,
        // loaded into the app through baseInfo.
        user.put("sex", 2);
        user.put("is_verify_mobile", 1);
        user.put("anchor_review_status", 2);
        CommonAppConfig.getInstance().setUserBean(AppUsers.baseInfo());
        // Storage, camera and audio are granted up front, so the app finds them already allowed
        // when going live.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainActivity main = start("{}");
        ViewGroup tabs = main.findViewById(R.id.tab_group);
        // The Mine tab is picked by the index held in Page.Mine.value.
        tabs.getChildAt(MainActivity.Page.Mine.value).performClick();
        RecyclerView rows = main.findViewById(R.id.recyclerView1);
        int live = MainMeViewHolder.Page.Live.value;
        Wait.until(() -> rows.getAdapter() != null
                && rows.findViewHolderForAdapterPosition(((MainMeAdapter) rows.getAdapter()).getPositionById(live)) != null);
        rows.findViewHolderForAdapterPosition(((MainMeAdapter) rows.getAdapter()).getPositionById(live)).itemView.performClick();
        Wait.until(() -> {
            // Peek only, so the check can run on each poll without consuming the intent.
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && LiveAnchorActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
