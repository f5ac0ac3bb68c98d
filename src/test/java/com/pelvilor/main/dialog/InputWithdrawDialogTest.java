/*
 * Shows InputWithdrawDialog with a balance and a minimum, and tries amounts through its confirm
 * button. Only whole amounts from the minimum to the balance reach onConfirmClick. Every other
 * amount raises a toast that mentions the minimum.
 */
package com.pelvilor.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.pelvilor.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InputWithdrawDialogTest {

    @Test
    public void onlyAWholeAmountFromTheMinimumToTheBalanceGoesOn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> confirmed = new ArrayList<>();
        InputWithdrawDialog dialog = new InputWithdrawDialog();
        // the balance and the minimum lose their fractions
        dialog.setData("500.75", "100.5");
        dialog.setActionListener(new InputWithdrawDialog.ActionListener() {
            @Override
            public void onCancelClick(DialogFragment dialogFragment) {
            }

            @Override
            public void onConfirmClick(String money, DialogFragment dialogFragment) {
                confirmed.add(money);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "InputWithdrawDialog");
        // Pending transactions are executed and the looper idled so getDialog() has its views
        // before input is found.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = dialog.getDialog().findViewById(R.id.text_get_diamond);

        // The amounts 99 and 501 lie outside 100 to 500, 150.5 is not whole, and the empty string
        // has no value. Each must toast the minimum and never confirm.
        for (String amount : new String[]{"99", "501", "150.5", ""}) {
            // The toast is reset so each check sees only the toast from this click.
            ShadowToast.reset();
            input.setText(amount);
            dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
            assertTrue(amount, ShadowToast.getTextOfLatestToast().contains("100"));
        }
        assertTrue(confirmed.isEmpty());
        // Both bounds are inclusive: 100 and 500 are confirmed, and the second confirmed amount is
        // "500".
        for (String amount : new String[]{"100", "500"}) {
            input.setText(amount);
            dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        }
        assertEquals(2, confirmed.size());
        assertEquals("500", confirmed.get(1));
        ShadowToast.reset();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
