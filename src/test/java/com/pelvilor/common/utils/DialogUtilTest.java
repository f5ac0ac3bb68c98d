/*
 * Checks DialogUtil's dialogs in a Robolectric FragmentActivity: the Builder's confirm/cancel
 * dialog, the simple tip dialog, the string-array chooser and the date picker. Every callback
 * appends a text to mCalls, and each test asserts the exact order of those entries.
 */
package com.pelvilor.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvilor.common.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

    private FragmentActivity mActivity;
    /**
     * A new list for each test, because JUnit builds a new instance per test method.
     */
    private final List<String> mCalls = new ArrayList<>();

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void builderButtonsCloseTheDialogAndReachTheCallback() {
        // SimpleCallback2 hears both buttons, unlike the plain SimpleCallback used further down.
        DialogUtil.SimpleCallback2 callback = new DialogUtil.SimpleCallback2() {
            @Override
            public void onConfirmClick(Dialog dialog, String content) {
                mCalls.add("confirm:" + content);
            }

            @Override
            public void onCancelClick() {
                mCalls.add("cancel");
            }
        };
        Dialog confirmed = new DialogUtil.Builder(mActivity)
                .setContent("Buy the mount?")
                .setConfrimString("Buy")
                .setClickCallback(callback)
                .build();
        confirmed.show();
        TextView confirm = confirmed.findViewById(R.id.btn_confirm);
        assertEquals("Buy", confirm.getText().toString());
        // The callback receives the dialog's content text, not the button label, as the final list
        // shows.
        confirm.performClick();
        assertFalse(confirmed.isShowing());

        // With no content set, the cancel button still closes the dialog and reports "cancel".
        Dialog cancelled = new DialogUtil.Builder(mActivity).setClickCallback(callback).build();
        cancelled.show();
        cancelled.findViewById(R.id.btn_cancel).performClick();
        assertFalse(cancelled.isShowing());

        // a plain SimpleCallback only hears confirm
        Dialog plain = new DialogUtil.Builder(mActivity)
                .setClickCallback((dialog, content) -> mCalls.add("plain"))
                .build();
        // Cancel closes this dialog but adds nothing, because a plain SimpleCallback has no cancel
        // method.
        plain.show();
        plain.findViewById(R.id.btn_cancel).performClick();
        assertFalse(plain.isShowing());

        // Exactly two entries are expected: the plain callback's confirm was never pressed.
        assertEquals(Arrays.asList("confirm:Buy the mount?", "cancel"), mCalls);

        // the tip dialog has only the button that closes it
        DialogUtil.showSimpleTipDialog(mActivity, "You are muted");
        // ShadowDialog.getLatestDialog returns the dialog most recently shown, which is how a
        // dialog built inside DialogUtil is reached.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, tip.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals("You are muted", ((TextView) tip.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void stringArrayDialogGivesTheChosenTextAndItsId() {
        // Each string resource id becomes one child of the container in array order, and its id
        // comes back as the tag.
        DialogUtil.showStringArrayDialog(mActivity, new Integer[]{R.string.confirm, R.string.cancel},
                (text, tag) -> mCalls.add(text + ":" + (tag == R.string.cancel)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout container = dialog.findViewById(R.id.container);
        assertEquals(2, container.getChildCount());
        // The second child is R.string.cancel. Tapping it closes the dialog and passes the
        // resolved text with tag == cancel.
        container.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList(mActivity.getString(R.string.cancel) + ":true"), mCalls);
    }

    @Test
    public void datePickerGivesThePickedDayAsYearMonthDay() {
        DialogUtil.showDatePickerDialog(mActivity, mCalls::add);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 0 is January. The expected "1990-01-05"
        // therefore shows the month moved up by one and zero-padded.
        dialog.updateDate(1990, 0, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date callback is delivered through the main looper, so the looper is drained before
        // asserting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1990-01-05"), mCalls);
    }
}
