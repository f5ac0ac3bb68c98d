/*
 * Walks the payment password through set, change and reset for one user with a bound phone. The
 * password is set as 111111 with secret words "blue cat", changed to 222222 with the old one, then
 * reset to 333333 with the SMS code and the secret words; each wrong input leaves its screen open.
 * The second test shows that a password set on the server is reported to a fresh install through
 * the user's base info.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentPasswordTest {

    /**
     * Puts text into the EditText with the given id on the given screen.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void setThenChangeThenResetWithTheSmsCodeAndSecretWords() {
        AppUsers.config();
        AppUsers.signIn("payment-password", 1);
        // The phone is bound because the reset step needs an SMS code.
        AppUsers.bindPhone("811112222");

        PaymentPwdActivity set = Robolectric.buildActivity(PaymentPwdActivity.class).setup().get();
        type(set, R.id.editPaymentPwd, "12345");
        type(set, R.id.editTextConfirmPaymentPwd, "12345");
        type(set, R.id.editTextSecretWords, "blue cat");
        // The click handler is called directly with a null view. Five digits are refused as too
        // short.
        set.onClick(null);
        assertEquals(set.getString(R.string.payment_pwd_length_no_enough), ShadowToast.getTextOfLatestToast());
        type(set, R.id.editPaymentPwd, "111111");
        // 111111 against the confirm field's 12345 is refused as not matching.
        set.onClick(null);
        assertEquals(set.getString(R.string.payment_pwd_no_match), ShadowToast.getTextOfLatestToast());
        type(set, R.id.editTextConfirmPaymentPwd, "111111");
        set.onClick(null);
        Wait.until(set::isFinishing);
        // A successful set also stores the local "payment_password" flag.
        assertTrue(SpUtil.getInstance().getBooleanValue("payment_password"));

        UpdatePaymentPwdActivity update = Robolectric.buildActivity(UpdatePaymentPwdActivity.class).setup().get();
        type(update, R.id.editTextOldPaymentPwd, "999999");
        type(update, R.id.editTextPaymentPwd, "222222");
        type(update, R.id.editTextConfirmPaymentPwd, "222222");
        // Reset so shownToastCount counts only the toast from this attempt.
        ShadowToast.reset();
        // Old password 999999 is wrong, so a toast appears and the screen stays open.
        update.onSend(null);
        Wait.until(() -> ShadowToast.shownToastCount() > 0);
        assertFalse(update.isFinishing());
        type(update, R.id.editTextOldPaymentPwd, "111111");
        update.onSend(null);
        Wait.until(update::isFinishing);

        ForgetPaymentPwdActivity forget = Robolectric.buildActivity(ForgetPaymentPwdActivity.class).setup().get();
        forget.getVerifyCode(null);
        // The SMS code comes back in a toast; String.valueOf keeps the check from failing before
        // any toast exists.
        Wait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("123456"));
        type(forget, R.id.editVerifyCode, "123456");
        type(forget, R.id.editTextPaymentPwd, "333333");
        type(forget, R.id.editTextConfirmPaymentPwd, "333333");
        type(forget, R.id.editTextSecretWords, "red dog");
        ShadowToast.reset();
        forget.onSend(null);
        Wait.until(() -> ShadowToast.shownToastCount() > 0);
        // "red dog" does not match the "blue cat" words set earlier, so the reset is refused.
        assertFalse(forget.isFinishing());
        type(forget, R.id.editTextSecretWords, "blue cat");
        forget.onSend(null);
        Wait.until(forget::isFinishing);

        // Only the reset password is taken now.
        assertEquals("0", AppUsers.request(cb -> MainHttpUtil.updatePayPass("333333", "444444", cb))[0]);
    }

    @Test
    public void theUsersDataTellsANewInstallThatThePasswordIsSet() {
        AppUsers.signIn("payment-password-reinstall", 1);
        // A fresh sign-in starts with the local flag unset.
        assertFalse(SpUtil.getInstance().getBooleanValue("payment_password"));
        // set on the server, as from the device used before; this device's flag stays unset
        assertEquals("0", AppUsers.request(cb -> MainHttpUtil.setPayPass("111111", "blue cat", cb))[0]);
        // the user's data, which the launcher and the Mine tab read
        AppUsers.baseInfo();
        // Fetching base info is what sets the local flag once the server holds a password.
        assertTrue(SpUtil.getInstance().getBooleanValue("payment_password"));
    }
}
