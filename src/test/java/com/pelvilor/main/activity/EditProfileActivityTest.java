/*
 * Tests the avatar button of EditProfileActivity for two accounts. For the account signed in with
 * 2, the button shows a certification toast and opens no dialog. For the account signed in with 1,
 * the button opens a choice dialog; the first choice starts ChooseImageActivity, and the returned
 * path is uploaded. The test waits until the signed-in user's avatar points at an uploaded file.
 * It then downloads that address with OkHttp to check what the server stores.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.ChooseImageActivity;
import com.pelvilor.main.R;
import com.pelvilor.test.AppUsers;
import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    /**
     * The name field is filled once the profile request replies. Waiting for it keeps clicks from
     * reaching an activity that has not loaded the user yet.
     */
    private static EditProfileActivity open() {
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.name);
        Wait.until(() -> name.getText().length() > 0);
        return activity;
    }

    @Test
    public void aWomanNeedsTheCertificationFirstAManSAvatarIsUploadedAndTakenAtOnce() throws Exception {
        AppUsers.signIn("avatar-woman", 2);
        EditProfileActivity woman = open();
        // Clearing the recorded dialogs first means assertNull proves this click opened none, and
        // not that an earlier test left none behind.
        ShadowDialog.reset();
        woman.editProfileClick(woman.findViewById(R.id.btn_avatar));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(woman.getString(R.string.please_pass_anchor_certification_first), ShadowToast.getTextOfLatestToast());

        // ClickUtil drops a second click within 500 ms.
        Wait.untilTapsPass();
        // The permission is granted up front so the image choice can go on to start the picker,
        // which the test then asserts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppUsers.signIn("avatar-man", 1);
        EditProfileActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        activity.editProfileClick(activity.findViewById(R.id.btn_avatar));
        Dialog choices = ShadowDialog.getLatestDialog();
        ((LinearLayout) choices.findViewById(R.id.container)).getChildAt(0).performClick();
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ChooseImageActivity.class.getName(), picker.getComponent().getClassName());
        // The file holds arbitrary text bytes, not image data. The later check only asks for a
        // non-empty body with a JPEG content type.
        File picture = new File(activity.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write("not really a picture".getBytes());
        }
        // The picker result is sent back by hand, with the path in the "chooseImage" string list
        // the activity reads.
        shadow.receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("chooseImage", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        // String.valueOf turns a null avatar into "null", so the poll keeps waiting instead of
        // failing until the upload has replaced the address.
        Wait.until(() -> String.valueOf(CommonAppConfig.getInstance().getUserBean().getAvatar()).contains("getUploadFile"));

        // The picture was sent as a JPEG copy; the server serves it from the avatar's address.
        String avatar = AppUsers.baseInfo().getAvatar();
        // The avatar address is taken from the server's profile, so the download checks what was
        // stored, not the local copy.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute()) {
            assertEquals("image/jpeg", response.header("Content-Type"));
            assertTrue(response.body().bytes().length > 0);
        }
    }
}
