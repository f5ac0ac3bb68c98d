/*
 * Starts MainActivity the way the launcher leaves it: config held, a user signed in, a phone
 * number stored. It checks the start-up BannerDialog, which is hidden until the server's slides
 * arrive. A tap on a slide opens its URL in WebViewActivity. Closing the banner brings up
 * ForwardDailyTaskDialog, never both at once. Tapping the task dialog's image starts
 * DailyTaskActivity and dismisses that dialog too.
 */
package com.pelvilor.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.pelvilor.common.activity.WebViewActivity;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.DailyTaskActivity;
import com.pelvilor.main.activity.MainActivity;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BannerDialogTest {

    /**
     * Dialogs are found by their class's simple name as the fragment tag, and null means that
     * dialog is not shown.
     */
    private static DialogFragment shown(FragmentManager manager, Class<?> type) {
        return (DialogFragment) manager.findFragmentByTag(type.getSimpleName());
    }

    @Test
    public void theStartBannerShowsTheServersSlidesAndTheDailyTasksFollowIt() {
        // as the launcher leaves it: the config held, a user signed in
        AppUsers.config();
        StubUsers.login();
        SpUtil.getInstance().setStringValue("phone", "0812345678");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("firstLogin", false)).setup();
        MainActivity main = screen.get();
        ShadowActivity shadow = shadowOf(main);
        FragmentManager manager = main.getSupportFragmentManager();
        DialogFragment banner = shown(manager, BannerDialog.class);
        // hidden until the slides of "app_start_dialog" arrive: one slide, one dot
        Wait.until(() -> ((ViewGroup) banner.getDialog().findViewById(R.id.guide)).getChildCount() == 1);
        assertEquals(View.VISIBLE, banner.getView().getVisibility());
        // The task dialog must not be shown while the banner is still open.
        assertNull(shown(manager, ForwardDailyTaskDialog.class));

        ViewPager slides = (ViewPager) ((ViewGroup) banner.getDialog().findViewById(R.id.banner)).getChildAt(0);
        slides.getChildAt(0).performClick();
        Intent web = shadow.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The tapped slide opens its link through the "url" extra of WebViewActivity.
        assertEquals("http://127.0.0.1:18765/welcome", web.getStringExtra("url"));

        banner.getDialog().findViewById(R.id.btn_close).performClick();
        // Idling lets the dismissal finish and the task dialog that follows appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(manager, BannerDialog.class));
        DialogFragment tasks = shown(manager, ForwardDailyTaskDialog.class);
        tasks.getDialog().findViewById(R.id.img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DailyTaskActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shown(manager, ForwardDailyTaskDialog.class));
        // The activity is torn down so it does not outlive the test.
        screen.pause().stop().destroy();
    }
}
