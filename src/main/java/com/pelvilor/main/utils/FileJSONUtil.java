/*
 * Reads a file from the app's assets folder and returns its contents as a UTF-8 string, or null if
 * opening or reading fails.
 */
package com.pelvilor.main.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * assets 폴더의 JSON 파일을 문자열로 읽는다
 */
public class FileJSONUtil {

    public static String loadJSONFromAsset(Context context, String name) {
        String json = null;
        try {
            // The extension is appended here, so callers pass only the base name: "rules" opens
            // rules.json.
            InputStream is = context.getAssets().open(name+".json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // Callers must check for null, which marks a missing or unreadable asset.
            return null;
        }
        return json;
    }

}
