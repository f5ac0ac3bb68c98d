/*
 * Walks the anchor certification flow through three screens. An edit screen needs a name and three
 * pictures. A state screen shows the review state. A summary screen reloads what was sent.
 * Pictures are faked by writing small files under the cache directory and handing their paths back
 * as activity results, in the "chooseImage" list shape. The second test builds the state screen
 * straight from its certificationState extra.
 */
package com.pelvilor.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AnchorCertificationTest {

    /**
     * Makes the parent folders first so the camera subfolder can be written. The three bytes only
     * give the file content, which the test never reads back.
     */
    private static File picture(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    /**
     * Wraps one path as a one-element "chooseImage" string list, the result data fed back for a
     * picked picture.
     */
    private static Intent chosen(File file) {
        return new Intent().putStringArrayListExtra("chooseImage", new ArrayList<>(Collections.singletonList(file.getPath())));
    }

    @Test
    public void aSubmittedCertificationWaitsForReview() throws IOException {
        // Granted before any picture tap, since those taps start activities for a result below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppUsers.signIn("certification", 2);
        AppUsers.bindPhone("833334444");
        AnchorCertificationEditActivity edit = Robolectric.buildActivity(AnchorCertificationEditActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(edit);
        ((EditText) edit.findViewById(R.id.edit_name)).setText("Mali Sun");
        // Nothing is sent until the three pictures are there.
        edit.findViewById(R.id.btn_submit).performClick();
        // The early submit leaves no dialog behind at all.
        assertNull(ShadowDialog.getLatestDialog());

        edit.findViewById(R.id.avatar_pic).performClick();
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.container)).getChildAt(0).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                chosen(picture(new File(edit.getCacheDir(), "avatar.jpg"))));
        edit.findViewById(R.id.real_photo).performClick();
        // The real-photo tap goes straight to the camera. The test writes the file the camera
        // would have made: it sits under cache/camera and is named after the last segment of the
        // EXTRA_OUTPUT uri. A null data intent is then returned.
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(new File(edit.getCacheDir(), "camera"), output.getLastPathSegment()));
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        edit.findViewById(R.id.activity_pic).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                chosen(picture(new File(edit.getCacheDir(), "work.jpg"))));

        edit.findViewById(R.id.btn_submit).performClick();
        // Submitting finishes the edit screen and starts the state screen, which is built from the
        // recorded intent.
        Wait.until(edit::isFinishing);
        Intent state = shadow.getNextStartedActivity();
        assertEquals(AnchorCertificationStateActivity.class.getName(), state.getComponent().getClassName());
        AnchorCertificationStateActivity stateActivity = Robolectric.buildActivity(AnchorCertificationStateActivity.class, state).setup().get();
        assertEquals(stateActivity.getString(R.string.please_wait_for_review),
                ((TextView) stateActivity.findViewById(R.id.state_tip)).getText().toString());
        // The user's base info now carries review status 1, in step with the wait-for-review tip.
        assertEquals(1, AppUsers.baseInfo().getAnchorReviewStatus());

        AnchorCertificationActivity submitted = Robolectric.buildActivity(AnchorCertificationActivity.class).setup().get();
        TextView name = submitted.findViewById(R.id.name);
        Wait.until(() -> "Mali Sun".equals(name.getText().toString()));
        // The number bound above comes back with the "+66 " prefix in front.
        assertEquals("+66 833334444", ((TextView) submitted.findViewById(R.id.phone_num)).getText().toString());
    }

    @Test
    public void aRefusedCertificationCanBeSentAgainAnyOtherStateClosesTheStatePage() {
        // State 3 shows the refused text, and its button both finishes this screen and starts the
        // edit screen.
        AnchorCertificationStateActivity refused = Robolectric.buildActivity(AnchorCertificationStateActivity.class,
                new Intent().putExtra("certificationState", 3)).setup().get();
        assertEquals(refused.getString(R.string.mall_397), ((TextView) refused.findViewById(R.id.state_tip)).getText().toString());
        refused.findViewById(R.id.btn).performClick();
        assertTrue(refused.isFinishing());
        assertEquals(AnchorCertificationEditActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());

        // With no state extra the screen finishes at once and toasts an error text.
        AnchorCertificationStateActivity unknown = Robolectric.buildActivity(AnchorCertificationStateActivity.class).setup().get();
        assertTrue(unknown.isFinishing());
        assertEquals(unknown.getString(R.string.ssdk_sms_dialog_error_desc_104), ShadowToast.getTextOfLatestToast());
    }
}
