/*
 * Checks storage access and reads and writes small files. The two ask methods return true only
 * when access is already granted. Otherwise they open the all-files-access settings screen on API
 * 30 and above, or ask the activity for both storage permissions below that, and return false so
 * the caller retries after the user answers. The other methods write a string to a named file,
 * read it back, and parse a bundled asset as JSON, printing I/O failures instead of throwing them.
 */
package com.pelvilor.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

/**
 * @explain 檔案存取工具集
 */
public class FileUtil {

    /**
     * 讀取/写入权限的請求碼與權限列表
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are requested together under request code 1, so the result callback sees
     * the same code whether read or write was missing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * 檢查储存空间可读写权限是否开启
     *
     * @param activity 用於請求權限的Activity
     * @return true 以开启权限
     */
    public static boolean askWriteForPermissions(final Activity activity) {
        Context context = CommonAppContext.getInstance();
        // From API 30 the all-files-access state decides the result. The settings screen is
        // started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //判断是否为管理者权限
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return false;
            }
            return true;
        } else if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //权限沒有開啟，跳轉畫面進行請求
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            return false;
        }
        return true;
    }

    public static boolean askReadForPermissions(final Activity activity) {
        Context context = CommonAppContext.getInstance();
        // This is the same check as the write method, since 30 is the value of
        // Build.VERSION_CODES.R.
        if (Build.VERSION.SDK_INT >= 30) {
            //判断是否为管理者权限
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return false;
            }
            return true;
        } else if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            //權限沒有開啟，跳轉畫面進行請求
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            return false;
        }
        return true;
    }

    /**
     * 開啟讀寫權限的情況下存入檔案內容
     */
    public static void saveStringToFile(Activity activity, File folder, String content, String fileType) {
        try {
            //判斷此檔案路徑是否存在，不存在創建
            if (!folder.getParentFile().exists()) {
                folder.getParentFile().mkdirs();
            }
            if (askWriteForPermissions(activity))
                //判斷此資料夾存不存在
                if (!folder.exists()) {
                    //第一次運行程式需要創建資料夾

                    folder.mkdirs();
                }
            //存入檔案資料
            FileOutputStream fos = new FileOutputStream(new File(folder, fileType));
            // The stream above opens folder/fileType without append, so an existing file is
            // replaced, and PrintWriter encodes content with the platform default charset.
            PrintWriter pw = new PrintWriter(fos);
            pw.write(content);
            pw.flush();
            pw.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 開啟讀寫權限的情況下讀出檔案內容
     *
     * @return 檔案內容
     */
    public static String loadStringByFile(Activity activity, File folder, String fileType) {
        // This value is returned unchanged on failure, so a missing or unreadable file yields an
        // empty string rather than null.
        String content = "";
        try {
            FileInputStream fis = new FileInputStream(new File(folder, fileType));
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            // The file is read in 1024-byte chunks until read() returns -1, and only len bytes of
            // each chunk are copied. For example, a 2500-byte file gives chunks of 1024, 1024 and
            // 452.
            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
                System.out.println(new String(buffer, 0, len));
            }
            fis.close();
            content = bos.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * @explain 從文件中讀取資料
     */
    public static JSONObject loadJSONFromAsset(String jsonFileName) {
        // The name is given without an extension because ".json" is appended. An empty name
        // returns null.
        if (jsonFileName.isEmpty()) {
            return null;
        }
        String json = null;
        try {
            InputStream is = CommonAppContext.getInstance()
                    .getAssets().open(jsonFileName + ".json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        // Read failures return null above, but a parse exception for malformed content is not
        // caught here and reaches the caller.
        return JSON.parseObject(json);
    }
}
