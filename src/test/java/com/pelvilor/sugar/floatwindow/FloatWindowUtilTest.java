/*
 * Checks the floating window that keeps a voice room playing after the viewer leaves it. With the
 * main screen up, each leaveRoom keeps the player with a stop callback and posts the exit event.
 * The test then finds the overlay window, closes it, taps it to re-enter the room, and finally
 * tries again without overlay permission. checkVoice(true) is false only while the window still
 * holds a playing room.
 */
package com.pelvilor.sugar.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.utils.FloatWindowHelper;
import com.pelvilor.live.R;
import com.pelvilor.main.activity.MainActivity;
import com.pelvilor.sugar.event.LiveAudienceVoiceExitEvent;
import com.pelvilor.sugar.views.LiveVoicePlayUtil;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowUtilTest {

    /**
     * Counts calls of the stop callback that each leaveRoom hands to the player. It is never
     * reset, so it reads 1, 2 and 3 after the three rounds.
     */
    private final AtomicInteger mStops = new AtomicInteger();

    private static View floatWindow() {
        Context app = RuntimeEnvironment.getApplication();
        // The shadow window manager lists the views the app added as windows.
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // the window over other apps (the main screen's pop-ups have a close button and a name too)
        for (View view : windowManager.getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    && view.findViewById(R.id.btn_close) != null && view.findViewById(R.id.name) instanceof TextView) {
                return view;
            }
        }
        // Null means no overlay window with both views is shown.
        return null;
    }

    /**
     * The viewer leaves the voice room for the window, as the room screen does: its player is kept
     * and the main screen hears the exit.
     */
    private void leaveRoom(LiveBean room) {
        // The player is marked to be kept before keep is called, as the room screen does when
        // leaving.
        LiveVoicePlayUtil.getInstance().setKeepAlive(true);
        assertTrue(LiveVoicePlayUtil.getInstance().keep(mStops::incrementAndGet));
        EventBus.getDefault().post(new LiveAudienceVoiceExitEvent(room));
        // 600 ms on the main looper lets the main screen handle the exit event and either add the
        // window or not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void aVoiceRoomPlaysOnInTheWindowUntilClosedAndATapOpensItAgain() {
        StubUsers.login();
        AtomicBoolean config = new AtomicBoolean();
        CommonHttpUtil.getConfig(bean -> config.set(bean != null));
        Wait.until(config::get);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        LiveBean room = new LiveBean();
        room.setUid("20012");
        room.setStream("20012_1");
        room.setUserNiceName("Rina");
        // Overlay drawing is allowed for the first two rounds.
        ShadowSettings.setCanDrawOverlays(true);

        leaveRoom(room);
        View window = floatWindow();
        assertNotNull(window);
        assertEquals("Rina", ((TextView) window.findViewById(R.id.name)).getText().toString());
        // Nothing has stopped yet, since the room plays on in the window.
        assertEquals(0, mStops.get());
        // no other room while this one plays on
        assertFalse(FloatWindowHelper.checkVoice(true));

        window.findViewById(R.id.btn_close).performClick();
        assertNull(floatWindow());
        // Closing the window stops the player through the kept callback.
        assertEquals(1, mStops.get());
        assertTrue(FloatWindowHelper.checkVoice(true));

        // a tap stops the kept player and enters the room again, as a voice room
        leaveRoom(room);
        floatWindow().performClick();
        assertNull(floatWindow());
        // The tap also stops the player, counted as the second stop.
        assertEquals(2, mStops.get());
        // The room screen's start is waited for, since it may come after the tap returns.
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("com.pelvilor.sugar.activity.LiveAudienceActivity", intent.getComponent().getClassName());
        assertEquals("20012", ((LiveBean) intent.getParcelableExtra("liveBean")).getUid());
        assertTrue(intent.getBooleanExtra("voiceChatRoom", false));

        // without the overlay permission no window holds the room: it stops and the settings open
        ShadowSettings.setCanDrawOverlays(false);
        leaveRoom(room);
        assertNull(floatWindow());
        // With no window to hold it, the player is stopped at once, the third stop.
        assertEquals(3, mStops.get());
        assertTrue(FloatWindowHelper.checkVoice(true));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        screen.pause().stop().destroy();
    }
}
