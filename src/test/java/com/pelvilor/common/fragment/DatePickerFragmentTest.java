/*
 * Checks that DatePickerFragment opens preset from its year, month and date arguments. On confirm
 * it sends a selector_date event through EventUtil with the year, zero-based month and day as
 * arguments.
 */
package com.pelvilor.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.EventUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatePickerFragmentTest {

    @Test
    public void pickedDayGoesOutAsSelectorDateWithZeroBasedMonth() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object> received = new ArrayList<>();
        EventListener listener = args -> received.addAll(Arrays.asList(args));
        // The listener adds each argument of the event to received, so the list ends up as year,
        // month, day.
        EventUtil.getInstance().on("selector_date", listener);
        // EventUtil is a shared instance, so the listener is removed in finally, even when an
        // assertion fails, and hears no events from other tests.
        try {
            DatePickerFragment picker = new DatePickerFragment();
            Bundle args = new Bundle();
            args.putInt("year", 2023);
            // Month 11 is December in the zero-based numbering of Calendar and DatePicker, so day
            // 31 is valid.
            args.putInt("month", 11);
            args.putInt("date", 31);
            picker.setArguments(args);
            picker.show(activity.getSupportFragmentManager(), "DatePickerFragment");
            // Runs the show transaction now, so that getDialog below returns the created dialog.
            activity.getSupportFragmentManager().executePendingTransactions();
            shadowOf(Looper.getMainLooper()).idle();

            DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The preset date is confirmed unchanged and comes out as 2023, 11, 31, with the month
            // still zero-based.
            assertEquals(Arrays.asList(2023, 11, 31), received);
        } finally {
            EventUtil.getInstance().off("selector_date", listener);
        }
    }
}
