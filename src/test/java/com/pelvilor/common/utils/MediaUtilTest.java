/*
 * Checks MediaUtil.getImageByAlumb on a Robolectric FragmentActivity. The call must start
 * ChooseImageActivity for a result, limited to one image. A RESULT_OK reply with a "chooseImage"
 * list must reach onSuccess with that path, and a cancelled reply must reach onFailure.
 */
package com.pelvilor.common.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.pelvilor.common.activity.ChooseImageActivity;
import com.pelvilor.common.interfaces.ImageResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilTest {

    @Test
    public void albumGivesThePickedFileOrFailure() {
        // The storage read permission is held before the call, so this test covers only the path
        // where it is already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        List<String> calls = new ArrayList<>();
        ImageResultCallback callback = new ImageResultCallback() {
            @Override
            public void onSuccess(File file) {
                calls.add(file.getPath());
            }

            @Override
            public void onFailure() {
                calls.add("failure");
            }
        };

        MediaUtil.getImageByAlumb(activity, callback);
        // getNextStartedActivityForResult removes the intent it returns, so the second call below
        // finds its own intent.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ChooseImageActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(1, picker.getIntExtra("maxCount", 0));
        ArrayList<String> chosen = new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg"));
        // receiveResult feeds the reply back to the activity as the picker would. The file passed
        // to onSuccess comes from the first path in the list.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("chooseImage", chosen));

        MediaUtil.getImageByAlumb(activity, callback);
        // A cancelled reply with null data must still end in onFailure rather than an exception.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        // Calls are recorded in order, so the chosen path comes first and the failure second.
        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg", "failure"), calls);
    }
}
