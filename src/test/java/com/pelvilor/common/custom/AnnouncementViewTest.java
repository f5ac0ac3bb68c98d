/*
 * Checks that AnnouncementView schedules its scrolling only while it is on a live screen. Not
 * attached, it leaves nothing queued. Shown, it still has a task pending after 20 seconds. After
 * the activity is destroyed, neither the current text nor a list given later leaves a task
 * scheduled.
 */
package com.pelvilor.common.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementViewTest {

    @Test
    public void aRepeatingBarStopsWithItsScreen() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // The style attribute supplies the bar's attributes, as inflating it from a layout would.
        AnnouncementView bar = new AnnouncementView(screen.get(),
                Robolectric.buildAttributeSet().setStyleAttribute("@style/AnnouncementBar").build());
        bar.run(new String[]{"Welcome to the hall!"});
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofSeconds(20));
        // A next task time of zero means the main looper has nothing queued, so the unattached bar
        // posted no repeating work.
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
        // shown, the text scrolls, rests a second and scrolls again
        screen.get().setContentView(bar);
        looper.idleFor(Duration.ofSeconds(20));
        assertNotEquals(Duration.ZERO, looper.getNextScheduledTaskTime());

        // the screen gone, the bar ends its text and plays no more, nor a list given late
        screen.pause().stop().destroy();
        bar.run(new String[]{"Recharge bonuses this week."});
        looper.idleFor(Duration.ofSeconds(30));
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }
}
