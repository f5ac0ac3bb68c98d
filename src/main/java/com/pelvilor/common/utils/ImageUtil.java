/*
 * Decodes a Base64 image string into a Bitmap, returning null for null, empty or undecodable
 * input.
 */
package com.pelvilor.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * @explain 圖片編碼工具集
 */
public class ImageUtil {
    public static Bitmap getQRCode(String strQrCode) {
        Bitmap bitmap = null;
        if (strQrCode != null && !strQrCode.isEmpty()) {
            try {
                // Only the text between the first comma and the next is decoded, so a header must
                // come before the data; with no comma the exception is logged.
                byte[] data = Base64.decode(strQrCode.split(",")[1], Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            } catch (Exception e) {
                L.e(e.toString());
            }
        }
        return bitmap;
    }
}
