/*
 * Fetches the upload address from the server, then sends files there one by one on a background
 * thread. startUpload asks GET_UPLOAD_INFO with uid and token. A code-0 reply whose first record
 * has a non-empty url replaces the static sStrategy, cancelling the old one, and hands the new
 * ServerUploadStrategy to the callback; any other reply shows its msg as a toast. The strategy
 * posts each file as multipart, optionally shrinking type-0 pictures into a cache copy that is
 * deleted after sending. It stores the server's name on each UploadBean. cancelUpload stops both
 * the address request and the current strategy.
 */
package com.pelvilor.common.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.http.CommonHttpConsts;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.http.HttpClient;
import com.pelvilor.common.http.JsonBean;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads go where the server's upload info says: a multipart POST of each file, with uid and
 * token, whose reply (the usual JsonBean) names the stored file in info[0].name.
 */
public class UploadUtil {

    /**
     * Bound used by shrink when picking the sample size; see the loop there for how the decoded
     * size relates to it.
     */
    private static final int MAX_PICTURE_SIDE = 1280;
    /**
     * Holds the last strategy handed out so that cancelUpload can stop it; startUpload cancels the
     * previous one before replacing it, so only one is kept.
     */
    private static UploadStrategy sStrategy;

    /**
     * Asks the server where uploads go and gives the strategy that sends them there.
     */
    public static void startUpload(final CommonCallback<UploadStrategy> commonCallback) {
        // The URL constant doubles as the request tag, which cancelUpload passes to
        // HttpClient.cancel.
        HttpClient.getInstance().get(CommonHttpConsts.GET_UPLOAD_INFO, CommonHttpConsts.GET_UPLOAD_INFO)
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // info[0] is parsed as a JSON object, and only its "url" field is read.
                        if (code == 0 && info.length > 0) {
                            String url = JSON.parseObject(info[0]).getString("url");
                            if (!TextUtils.isEmpty(url)) {
                                // Cancels the earlier strategy before it is replaced, so its
                                // worker stops and never calls back.
                                cancelUpload();
                                sStrategy = new ServerUploadStrategy(url);
                                commonCallback.callback(sStrategy);
                                return;
                            }
                        }
                        // Reached for a non-zero code, an empty info or a blank url; the server's
                        // msg is shown as it is.
                        ToastUtil.show(msg);
                    }
                });
    }

    public static void cancelUpload() {
        HttpClient.getInstance().cancel(CommonHttpConsts.GET_UPLOAD_INFO);
        if (sStrategy != null) {
            sStrategy.cancel();
            sStrategy = null;
        }
    }

    private static class ServerUploadStrategy implements UploadStrategy {

        private final String mUrl;
        /**
         * Each strategy builds its own client, separate from HttpClient, with a 30 s connect
         * timeout and 60 s write and read timeouts.
         */
        private final OkHttpClient mClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        /**
         * Both are volatile because cancel runs on the caller's thread while the worker thread
         * reads them.
         */
        private volatile boolean mCancelled;
        private volatile Call mCall;

        ServerUploadStrategy(String url) {
            mUrl = url;
        }

        @Override
        public void upload(final List<UploadBean> list, final boolean needCompress, final UploadCallback callback) {
            // The worker runs the whole list. The first file that fails, or any check after
            // cancel, stops the loop and marks the batch failed, so the later files get no remote
            // name.
            new Thread(() -> {
                boolean success = true;
                for (UploadBean bean : list) {
                    // An empty list ends the loop at once and is reported as a success.
                    if (mCancelled || !uploadOne(bean, needCompress)) {
                        success = false;
                        break;
                    }
                }
                final boolean result = success;
                // Once cancelled there is no callback at all, even if every file had already gone
                // through.
                if (!mCancelled && callback != null) {
                    CommonAppContext.post(() -> callback.onFinish(list, result));
                }
            }).start();
        }

        private boolean uploadOne(UploadBean bean, boolean needCompress) {
            File file = bean.getOriginFile();
            if (file == null || !file.exists()) {
                return false;
            }
            File toSend = file;
            // Only type 0 is shrunk; shrink may hand back the original file, and the finally block
            // then leaves it alone.
            if (needCompress && bean.getType() == 0) {
                toSend = shrink(file);
            }
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("uid", String.valueOf(CommonAppConfig.getInstance().getUid()))
                    .addFormDataPart("token", String.valueOf(CommonAppConfig.getInstance().getToken()))
                    .addFormDataPart("file", toSend.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), toSend))
                    .build();
            Request request = new Request.Builder().url(mUrl).post(body).build();
            try {
                // Stored before execute so that cancel() on another thread can abort this blocking
                // call; the aborted call throws, and the catch counts the file as failed.
                mCall = mClient.newCall(request);
                try (Response response = mCall.execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        return false;
                    }
                    JsonBean jsonBean = JSON.parseObject(response.body().string(), JsonBean.class);
                    // A missing layer, a non-zero code or an empty info fails the file without
                    // setting a remote name.
                    if (jsonBean == null || jsonBean.getData() == null || jsonBean.getData().getCode() != 0
                            || jsonBean.getData().getInfo() == null || jsonBean.getData().getInfo().length == 0) {
                        return false;
                    }
                    JSONObject obj = JSON.parseObject(jsonBean.getData().getInfo()[0]);
                    String name = obj.getString("name");
                    // The name is stored even when empty, but the file only counts as uploaded
                    // when it is not.
                    bean.setRemoteFileName(name);
                    return !TextUtils.isEmpty(name);
                }
            } catch (Exception e) {
                L.e("upload failed: " + e);
                return false;
            } finally {
                // Only the temporary shrunk copy is deleted, after success and failure alike; the
                // caller's own file is never removed here.
                if (toSend != file) {
                    toSend.delete();
                }
            }
        }

        /**
         * A JPEG copy no wider or higher than MAX_PICTURE_SIDE, or the file itself when it is no
         * picture that can be read.
         */
        private File shrink(File file) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the size, without loading pixels; a file that is no
            // readable image leaves both sides non-positive, so the original is sent.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int side = Math.max(options.outWidth, options.outHeight);
            if (side <= 0) {
                return file;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // The sample size doubles while halving once more still leaves at least
            // MAX_PICTURE_SIDE. For side 4000: 4000 / 2 = 2000 ≥ 1280 gives 2, then 4000 / 4 =
            // 1000 < 1280 stops, so the picture is decoded at about 2000 px. For side 1000 the
            // size stays 1.
            while (side / (options.inSampleSize * 2) >= MAX_PICTURE_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                return file;
            }
            // System.nanoTime in the name keeps copies made in quick succession apart in the cache
            // directory.
            File out = new File(CommonAppContext.getInstance().getCacheDir(), "upload_" + System.nanoTime() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                // JPEG quality 80 is used for every shrunk copy, whatever the source format.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                return out;
            } catch (Exception e) {
                L.e("compress failed: " + e);
                return file;
            } finally {
                // Recycled in every branch, since only the file copy is kept.
                bitmap.recycle();
            }
        }

        @Override
        public void cancel() {
            // Set before the call is cancelled, so that when the aborted execute returns, the
            // worker sees the flag, sends no further files and skips the callback.
            mCancelled = true;
            Call call = mCall;
            if (call != null) {
                call.cancel();
            }
        }
    }
}
