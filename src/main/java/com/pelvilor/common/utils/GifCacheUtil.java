/*
 * Gives back the file with this name under GIF_PATH, downloading it from url into that folder
 * first if it is absent. The file reaches the caller only through the callback, which receives
 * null when the download fails.
 */
package com.pelvilor.common.utils;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.interfaces.CommonCallback;

import java.io.File;

/**
 *  下載gif圖片檔案
 */

public class GifCacheUtil {
    public static void getFile(String name, String url, final CommonCallback<File> commonCallback) {
        // Without a callback there is no way to deliver the file, so nothing is done.
        if (commonCallback == null) {
            return;
        }
        File folder = new File(CommonAppConfig.GIF_PATH);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, name);
        // An existing file is treated as complete and handed back at once on the caller's thread.
        if (file.exists()) {
            commonCallback.callback(file);
        } else {
            new DownloadUtil().download("downloadGif", folder, name, url, new DownloadUtil.Callback() {
                @Override
                public void onSuccess(File file) {
                    commonCallback.callback(file);
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onError(Throwable error) {
                    commonCallback.callback(null);
                }
            });
        }
    }
}
