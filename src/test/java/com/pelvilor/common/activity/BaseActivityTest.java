/*
 * Checks that BaseActivity.showDatePicker opens a dialog preset to the given day. On confirm the
 * returned stream gives the picked date as year-month-day with two-digit fields and completes; on
 * cancel it completes without a value.
 */
package com.pelvilor.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void datePickerGivesThePickedDayOrNothingWhenClosed() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Calendar start = Calendar.getInstance();
        // clear unsets every field, including the time of day, so the start day is only the date
        // set next.
        start.clear();
        start.set(2024, Calendar.MARCH, 9);

        TestObserver<String> picked = activity.showDatePicker(start).test();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(9, dialog.getDatePicker().getDayOfMonth());
        assertEquals(Calendar.MARCH, dialog.getDatePicker().getMonth());
        // Months are zero-based, so FEBRUARY with day 3 is expected to come out as 2024-02-03.
        dialog.updateDate(2024, Calendar.FEBRUARY, 3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so that work posted by the click runs before the result is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        picked.assertResult("2024-02-03");

        TestObserver<String> closed = activity.showDatePicker(start).test();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        closed.assertResult();
    }
}
