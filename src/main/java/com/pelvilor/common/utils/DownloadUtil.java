/*
 * Streams one HTTP response into "<fileName>.part" inside the folder on OkHttp's background
 * thread, then renames it to fileName. Every outcome except a bad URL is posted back through
 * CommonAppContext.post: progress while bytes arrive, then either success or error. One
 * OkHttpClient is built lazily and shared by all instances, so separate download calls are
 * independent and may run side by side.
 */
package com.pelvilor.common.utils;

import com.pelvilor.common.CommonAppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file into a folder. The file appears under its name only once it is complete;
 * the callback runs on the main thread.
 */
public class DownloadUtil {

    private static OkHttpClient sClient;

    public interface Callback {
        void onSuccess(File file);

        /**
         * @param progress percent done, 0 to 100
         */
        void onProgress(int progress);

        void onError(Throwable error);
    }

    /**
     * Synchronized so that concurrent first calls build a single client, with 15 s to connect and
     * 60 s between reads.
     */
    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    public void download(String tag, final File folder, final String fileName, String url, final Callback callback) {
        Request request;
        try {
            // OkHttp throws here on a null or malformed URL. The error then reaches the callback
            // at once on the calling thread, without a post, and no request is made.
            request = new Request.Builder().url(url).tag(tag).build();
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CommonAppContext.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A failure at any later step deletes this file in the catch below.
                File part = new File(folder, fileName + ".part");
                try (ResponseBody body = response.body()) {
                    // A non-2xx code throws with that code, e.g. "HTTP 404", and ends in onError.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // This is -1 when the server sends no length, and then no progress is
                    // reported.
                    long total = body.contentLength();
                    long done = 0;
                    // Starts below 0 so the first chunk reports even 0 percent. After that, a post
                    // happens only when the whole percent changes, e.g. 4096 of 8192 bytes posts
                    // 50.
                    int lastPercent = -1;
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = is.read(buffer)) != -1) {
                            os.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                int percent = (int) (done * 100 / total);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    CommonAppContext.post(() -> callback.onProgress(percent));
                                }
                            }
                        }
                    }
                    File file = new File(folder, fileName);
                    if (!part.renameTo(file)) {
                        throw new IOException("cannot write " + file);
                    }
                    CommonAppContext.post(() -> callback.onSuccess(file));
                } catch (Exception e) {
                    part.delete();
                    CommonAppContext.post(() -> callback.onError(e));
                }
            }
        });
    }
}
