package com.pelvilor.test;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelvilor.common.utils.ClickUtil;

import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

/**
 * Waits for the app's asynchronous work (HTTP replies from the stand-in server arrive on OkHttp's
 * threads and are posted to the main looper) by running the main looper until a condition holds.
 */
public final class Wait {

    private Wait() {
    }

    public static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met within 30 s");
    }

    /**
     * Waits until the app's click guard (ClickUtil) lets a tap through: 500 ms after the last tap
     * it let through, another test's too. The main looper doesn't run meanwhile, so a live room's
     * endless animations may be running.
     */
    public static void untilTapsPass() {
        long left = 500 - (System.currentTimeMillis() - (long) ReflectionHelpers.getStaticField(ClickUtil.class, "sLastClickTime"));
        try {
            Thread.sleep(Math.max(0, left));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
