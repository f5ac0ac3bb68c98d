/*
 * Tests binding a bank card from the withdrawal flow. BindBankActivity.forward is called twice.
 * For a user with no verified phone it only shows a dialog. After a phone is bound, it finishes
 * the calling screen and a bind screen is taken up from it. The bind screen needs a currency,
 * holder, card number, branch and bank. The pickers are dialog fragments found by tag, and the
 * saved card is read back from the stub account list.
 */
package com.pelvilor.main.activity;

import static com.pelvilor.main.WalletCalls.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.Constants;
import com.pelvilor.main.R;
import com.pelvilor.main.WalletCalls;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindBankActivityTest {

    /** Taps row (from 0) of the list of the picker that tag names, once it has that row. */
    private static void pick(BindBankActivity activity, String tag, int row) {
        // Idling first lets the fragment's dialog be shown, so it can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        Wait.until(() -> {
            // The dialog window is laid out on every poll so loaded rows become children; polling
            // stops once index row exists.
            layout(dialog.getWindow().getDecorView());
            return list.getChildCount() > row;
        });
        list.getChildAt(row).performClick();
    }

    @Test
    public void aCardIsBoundOnlyWithAVerifiedPhoneAndACompleteForm() {
        CommonAppConfig.getInstance().setConfig(null);
        AppUsers.config();
        AppUsers.signIn("bind-bank-card", Constants.Gender.FEMALE.getValue());
        // the withdrawal page's "no card" row: without a verified phone it asks for one first
        Activity withdraw = Robolectric.buildActivity(Activity.class).setup().get();
        BindBankActivity.forward(withdraw);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(withdraw.getString(R.string.go_for_mobile_verify_tip),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        assertNull(shadowOf(withdraw).getNextStartedActivity());

        // Binding a number made of "09" and the uid gives the user a verified phone, so the same
        // forward call now goes through.
        AppUsers.bindPhone("09" + AppUsers.uid());
        BindBankActivity.forward(withdraw);
        Wait.until(withdraw::isFinishing);
        BindBankActivity activity = WalletCalls.next(withdraw);
        activity.findViewById(R.id.btn_select_fiat).performClick();
        // Row 0 of the currency picker is chosen, then the picker's own confirm button is tapped.
        pick(activity, "SelectCurrencyDialogFragment", 0);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SelectCurrencyDialogFragment"))
                .getDialog().findViewById(R.id.btn_confirm).performClick();
        ((EditText) activity.findViewById(R.id.text_holder)).setText("Ann Lee");
        ((EditText) activity.findViewById(R.id.text_card_no)).setText("123456789");
        ((EditText) activity.findViewById(R.id.text_bank_branch)).setText("Silom");
        // no bank chosen yet: nothing is sent
        activity.findViewById(R.id.btn_bind).performClick();
        // The toast carries the wi_07 text, and the screen stays open.
        assertEquals(activity.getString(R.string.wi_07), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_select_bank).performClick();
        // Row 1 of the bank list is the bank the saved card is checked against below.
        pick(activity, "BankFragment", 1);
        activity.findViewById(R.id.btn_bind).performClick();
        Wait.until(activity::isFinishing);
        // The screen finishes with RESULT_OK, and the account list then holds exactly this one
        // card with the typed fields.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONArray cards = WalletCalls.call("getAccountList").getJSONArray("info");
        assertEquals(1, cards.size());
        assertEquals("Siam Commercial Bank", cards.getJSONObject(0).getString("account_bank"));
        assertEquals("123456789", cards.getJSONObject(0).getString("account"));
        assertEquals("Ann Lee", cards.getJSONObject(0).getString("name"));
    }
}
