/*
 * Signs in one account and runs the name, signature and sex editors in turn. Each editor is
 * started with the current value as an intent extra, saves through its click handler, and must
 * finish with the new value in its result intent. Last, the profile is read back through
 * AppUsers.baseInfo to confirm that all three changes reached the server.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pelvilor.common.bean.UserBean;
import com.pelvilor.main.R;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditFieldsTest {

    @Test
    public void nameSignatureAndSexReachTheServer() {
        AppUsers.signIn("edit-fields", 1);

        EditNameActivity name = Robolectric.buildActivity(EditNameActivity.class,
                new Intent().putExtra("nickname", "Old")).setup().get();
        EditText nameEdit = name.findViewById(R.id.edit);
        assertEquals("Old", nameEdit.getText().toString());
        // A name of only spaces counts as empty. The editor shows the empty-name toast and does
        // not finish.
        nameEdit.setText("  ");
        // The click handler is called directly with a null view, without tapping a button.
        name.saveClick(null);
        assertEquals(name.getString(R.string.edit_profile_name_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        nameEdit.setText("Neo");
        name.saveClick(null);
        // Saving replies asynchronously, and the editor finishes only after that, so the test
        // polls for isFinishing.
        Wait.until(name::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(name).getResultCode());
        assertEquals("Neo", shadowOf(name).getResultIntent().getStringExtra("nickname"));

        EditSignActivity sign = Robolectric.buildActivity(EditSignActivity.class,
                new Intent().putExtra("sign", "")).setup().get();
        ((EditText) sign.findViewById(R.id.edit)).setText("Hello there");
        sign.saveClick(null);
        Wait.until(sign::isFinishing);
        assertEquals("Hello there", shadowOf(sign).getResultIntent().getStringExtra("sign"));

        EditSexActivity sex = Robolectric.buildActivity(EditSexActivity.class,
                new Intent().putExtra("sex", 1)).setup().get();
        // The incoming extra 1 marks male as chosen. Tapping female then saves without a separate
        // save button, and the result carries 2.
        assertTrue(sex.findViewById(R.id.male_chosen).isShown());
        sex.sexClick(sex.findViewById(R.id.btn_female));
        Wait.until(sex::isFinishing);
        assertEquals(2, shadowOf(sex).getResultIntent().getIntExtra("sex", 0));

        // Each field is read back from the account's stored profile, not from the result intents.
        UserBean user = AppUsers.baseInfo();
        assertEquals("Neo", user.getUserNiceName());
        assertEquals("Hello there", user.getSignature());
        assertEquals(2, user.getSex());
    }
}
