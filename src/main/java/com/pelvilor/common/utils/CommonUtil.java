/*
 * Provides a device identifier as an Observable. It uses the Android ID when the platform supplies
 * one. Otherwise it uses a random UUID kept in a uuid.json file under the public Documents
 * directory, created once storage permission is granted. Every non-empty id found is stored in
 * SpUtil under "deviceId" before it is emitted.
 */
package com.pelvilor.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.io.File;
import java.util.Objects;
import java.util.UUID;

public class CommonUtil {

    @SuppressLint({"MissingPermission", "CheckResult"})
    public static Observable<String> requestIMEI(final Context  context) {
        String androidId =
                Settings.Secure.getString(
                        context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
        // A usable Android ID skips the permission request, so no prompt is shown on devices that
        // report one.
        if (androidId != null && !androidId.isEmpty()){
            SpUtil.getInstance().setStringValue("deviceId",androidId);
            return Observable.just(androidId);
        }
        try {
            // The context must be a FragmentActivity here, and an Activity inside the map. Any
            // other context makes the cast throw, and the catch then turns that into a null
            // return.
            return new RxPermissions(((FragmentActivity) context)).
                    requestEachCombined("android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE")
                    .map((Permission permission) -> {
                        if (permission.granted) {
                            File file =
                                    new File(Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DOCUMENTS)
                                            + "/uuid.json");
                            String deviceId =
                                    FileUtil.loadStringByFile(((Activity) context), file.getParentFile(), "uuid.json");
                            // When the file yields an empty string, a new UUID is generated and
                            // written, so later calls read the same id back.
                            if (deviceId.isEmpty()){
                                deviceId = UUID.randomUUID().toString();
                                FileUtil.saveStringToFile(((Activity) context),Objects.requireNonNull(file.getParentFile()),deviceId,"uuid.json");
                            }
                            SpUtil.getInstance().setStringValue("deviceId",deviceId);
                            return deviceId;
                        } else {
                            // Denied permission emits an empty string and leaves the stored
                            // deviceId untouched.
                            return "";
                        }
                    });
        }catch (Exception e){
            L.e(e.getMessage());
        }
        return null;
    }
}
