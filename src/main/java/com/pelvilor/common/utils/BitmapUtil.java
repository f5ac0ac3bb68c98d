/*
 * Singleton, created on first use, that writes a Bitmap to disk as a PNG, making any missing
 * parent folders first.
 */
package com.pelvilor.common.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class BitmapUtil {

    private static BitmapUtil sInstance;

    private BitmapUtil() {
    }

    public static BitmapUtil getInstance() {
        if (sInstance == null) {
            synchronized (BitmapUtil.class) {
                if (sInstance == null) {
                    sInstance = new BitmapUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * Writes the bitmap to file as a PNG, making the folder if needed; false when it could not.
     */
    public boolean saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        File folder = file.getParentFile();
        if (folder != null && !folder.exists()) {
            // If the folder cannot be made, the FileOutputStream below throws and the catch
            // returns false.
            folder.mkdirs();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored; the result is compress's own
            // success flag.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            L.e("saveBitmap: " + e);
            return false;
        }
    }
}
