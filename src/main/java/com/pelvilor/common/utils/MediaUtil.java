/*
 * Both methods run their work inside a lambda given to PermissionUtil.request with one permission:
 * camera for the photo, read-storage for the album. Each starts the next screen through
 * ActivityResultUtil. The camera path writes into a file it names itself and judges the result by
 * that file. The album path opens ChooseImageActivity limited to one image and takes the first
 * path it returns.
 */
package com.pelvilor.common.utils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.pelvilor.common.activity.ChooseImageActivity;
import com.pelvilor.common.interfaces.ActivityResultCallback;
import com.pelvilor.common.interfaces.ImageResultCallback;

import java.io.File;
import java.util.ArrayList;

/**
 * Gets one image from the camera or from the album and hands its file to an ImageResultCallback;
 * onFailure when the user backs out or nothing came back.
 */
public class MediaUtil {

    /**
     * Photos are written here and shared with the camera app through the FileProvider
     * "<package>.fileprovider" (res/xml/file_paths.xml).
     */
    private static final String CAMERA_DIR = "camera";

    public static void getImageByCamera(FragmentActivity activity, ImageResultCallback callback) {
        PermissionUtil.request(activity, () -> {
            // The callback hears of the camera before the file is named or the camera is launched.
            callback.beforeCamera();
            File dir = new File(activity.getCacheDir(), CAMERA_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Named by the current time from DateFormatUtil, inside the app's cache folder.
            File file = new File(dir, DateFormatUtil.getCurTimeString() + ".jpg");
            // The authority must match the provider declared in the manifest; FileProvider throws
            // if the file lies outside its configured paths.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Lets the camera app write the photo through the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ActivityResultUtil.startActivityForResult(activity, intent, new ActivityResultCallback() {
                @Override
                public void onSuccess(Intent data) {
                    // The camera writes into EXTRA_OUTPUT and may return no data, so success is
                    // judged by a non-empty file.
                    if (file.exists() && file.length() > 0) {
                        callback.onSuccess(file);
                    } else {
                        callback.onFailure();
                    }
                }

                @Override
                public void onFailure() {
                    callback.onFailure();
                }
            });
        }, Manifest.permission.CAMERA);
    }

    public static void getImageByAlumb(FragmentActivity activity, ImageResultCallback callback) {
        PermissionUtil.request(activity, () -> {
            Intent intent = new Intent(activity, ChooseImageActivity.class);
            intent.putExtra("maxCount", 1);
            ActivityResultUtil.startActivityForResult(activity, intent, new ActivityResultCallback() {
                @Override
                public void onSuccess(Intent data) {
                    // A null result intent and an empty list both end in onFailure.
                    ArrayList<String> list = data == null ? null : data.getStringArrayListExtra("chooseImage");
                    if (list != null && list.size() > 0) {
                        callback.onSuccess(new File(list.get(0)));
                    } else {
                        callback.onFailure();
                    }
                }

                @Override
                public void onFailure() {
                    callback.onFailure();
                }
            });
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
