/*
 * Composes and publishes a post from a text box, an optional topic and at most one kind of media:
 * pictures from a picker, a video from the system content chooser, or a voice clip recorded here
 * with MediaRecorder. hasOtherMedia guards each way of adding media, and showMedia keeps the views
 * in step with mImageAdapter, mVideoFile and mVoiceFile. publish builds the request in mReq and
 * hands any media to an upload callback, which fills in the uploaded name and then calls submit; a
 * text-only post goes straight to submit. mLoading spans the whole upload-and-submit path and is
 * closed by whichever end that path reaches.
 */
package com.pelvilor.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.activity.ChooseImageActivity;
import com.pelvilor.common.dialog.ActiveVideoPreviewDialog;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.ActivityResultCallback;
import com.pelvilor.common.upload.UploadUtil;
import com.pelvilor.common.utils.ActivityResultUtil;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.PermissionUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.im.utils.VoiceMediaPlayerUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.ActiveChooseTopicAdapter;
import com.pelvilor.main.adapter.ActiveImageAdapter;
import com.pelvilor.main.bean.ActiveBean;
import com.pelvilor.main.bean.ActiveTopicBean;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.sugar.bean.DynamicSetDynamicReqBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Writes a new post: text and one kind of media (pictures, a video or a voice recording), filed
 * under a topic if one is chosen. The media go up first (ActivePubActivityImagesUploadCallback,
 * ActivePubActivityVideoUploadCallback, ActivePubActivityVoiceUploadCallback), then the
 * post. Leaving with something written asks first.
 */
public class ActivePubActivity extends AbsActivity implements ActiveImageAdapter.ActionListener {

    /**
     * Post text; it is trimmed both for the empty check and for the request title.
     */
    private EditText mEdit;
    private RecyclerView mImageRecyclerView;
    private ActiveImageAdapter mImageAdapter;
    private View mVideoGroup;
    private View mVoiceGroup;
    private TextView mVoice;
    private TextView mBtnVoice;
    private ActiveChooseTopicAdapter mTopicAdapter;
    /**
     * Picked video, or null; it is set only from the chooser and cleared by lambdaDelete.
     */
    private File mVideoFile;
    /**
     * Voice clip file; it is set as soon as recording starts, so it is non-null whenever mRecorder
     * is.
     */
    private File mVoiceFile;
    /**
     * Whole seconds of the last recording, at least 1; showVoice shows it and publish sends it as
     * the post's length.
     */
    private int mVoiceLength;
    /**
     * Non-null only while a recording runs; several methods use it as the recording flag.
     */
    private MediaRecorder mRecorder;
    /**
     * Wall-clock start of the recording, which stopRecord uses to work out mVoiceLength.
     */
    private long mRecordStart;
    private VoiceMediaPlayerUtil mVoicePlayer;
    /**
     * Loading dialog shown from publish until the upload fails or the server answers.
     */
    private Dialog mLoading;
    /**
     * Request under construction, shared with the upload callbacks, which add the uploaded names
     * before they call submit.
     */
    DynamicSetDynamicReqBean mReq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_pub;
    }

    @Override
    protected void main() {
        setTitle(getString(R.string.active_pub));
        mEdit = findViewById(R.id.edit);
        mImageRecyclerView = findViewById(R.id.images);
        // Three pictures per row.
        mImageRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mImageAdapter = new ActiveImageAdapter(mContext);
        mImageAdapter.setActionListener(this);
        mImageRecyclerView.setAdapter(mImageAdapter);
        mVideoGroup = findViewById(R.id.video_group);
        mVoiceGroup = findViewById(R.id.voice_group);
        mVoice = findViewById(R.id.voice);
        mBtnVoice = findViewById(R.id.btn_voice);
        RecyclerView topics = findViewById(R.id.topics);
        topics.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mTopicAdapter = new ActiveChooseTopicAdapter(mContext);
        topics.setAdapter(mTopicAdapter);
        findViewById(R.id.btn_publish).setOnClickListener(v -> publish());
        findViewById(R.id.btn_video).setOnClickListener(v -> chooseVideo());
        mVideoGroup.setOnClickListener(v -> previewVideo());
        mBtnVoice.setOnClickListener(v -> toggleRecord());
        mVoice.setOnClickListener(v -> playVoice());
        findViewById(R.id.btn_voice_delete).setOnClickListener(v -> deleteVoice());
        showMedia();
        // Page 1 of the topic labels fills the chooser; a non-zero code leaves the chooser empty.
        MainHttpUtil.getLabels(1, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // Arrays.toString wraps the reply's JSON strings in brackets and separates
                    // them with commas, so two object strings A and B become [A, B], one JSON
                    // array text that fastjson parses into the list.
                    mTopicAdapter.refreshData(JSON.parseArray(Arrays.toString(info), ActiveTopicBean.class));
                }
            }
        });
    }

    /**
     * Pictures, video and voice exclude each other: only the kind chosen shows, and the pictures'
     * grid shows while neither of the others is chosen.
     */
    private void showMedia() {
        // For example, once a video is picked the grid hides and only the video group shows;
        // clearing it brings the grid back.
        mImageRecyclerView.setVisibility(mVideoFile == null && mVoiceFile == null ? View.VISIBLE : View.GONE);
        mVideoGroup.setVisibility(mVideoFile != null ? View.VISIBLE : View.GONE);
        mVoiceGroup.setVisibility(mVoiceFile != null ? View.VISIBLE : View.GONE);
        // Resets the voice label to its length text, which also replaces a playing label.
        showVoice(false);
    }

    /**
     * True, with a toast, when media of a kind other than type is present. For example, with
     * pictures chosen and type TYPE_VIDEO, the first clause is true and chooseVideo stops. A
     * running recording counts as voice.
     */
    private boolean hasOtherMedia(int type) {
        boolean other = (type != ActiveBean.TYPE_IMAGE && !mImageAdapter.getImageFiles().isEmpty())
                || (type != ActiveBean.TYPE_VIDEO && mVideoFile != null)
                || (type != ActiveBean.TYPE_VOICE && (mVoiceFile != null || mRecorder != null));
        if (other) {
            ToastUtil.show(R.string.active_pub_one_kind);
        }
        return other;
    }

    @Override
    public void onAddClick() {
        if (hasOtherMedia(ActiveBean.TYPE_IMAGE)) {
            return;
        }
        // The picker opens only after storage read permission is granted.
        PermissionUtil.request(this, () -> {
            Intent intent = new Intent(mContext, ChooseImageActivity.class);
            // Passes only the free slots: MAX_COUNT minus the pictures already held.
            intent.putExtra("maxCount", ActiveImageAdapter.MAX_COUNT - mImageAdapter.getImageFiles().size());
            ActivityResultUtil.startActivityForResult(this, intent, new ActivityResultCallback() {
                @Override
                public void onSuccess(Intent data) {
                    // A cancel or an empty result gives null and adds nothing.
                    ArrayList<String> list = data == null ? null : data.getStringArrayListExtra("chooseImage");
                    if (list != null) {
                        for (String path : list) {
                            mImageAdapter.addImage(new File(path));
                        }
                    }
                }
            });
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onImageCountChanged(int count) {
        // Re-runs the visibility rules after the adapter reports a new picture count.
        showMedia();
    }

    private void chooseVideo() {
        if (hasOtherMedia(ActiveBean.TYPE_VIDEO)) {
            return;
        }
        PermissionUtil.request(this, () -> {
            // ACTION_GET_CONTENT with a video mime type lets any installed picker return a video
            // uri.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            ActivityResultUtil.startActivityForResult(this, intent, new ActivityResultCallback() {
                @Override
                public void onSuccess(Intent data) {
                    // A uri that resolves to no path leaves the current video as it was.
                    String path = data == null ? null : getPath(data.getData());
                    if (!TextUtils.isEmpty(path)) {
                        mVideoFile = new File(path);
                        showMedia();
                    }
                }
            });
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The file behind a picked video: a file uri's path, or the media store's path of a content
     * uri.
     */
    private String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri already carries the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Content uris are looked up through the media store's DATA column. Try-with-resources
        // closes the cursor, and a query error is logged and gives null.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            L.e("video path: " + e);
        }
        return null;
    }

    private void previewVideo() {
        if (mVideoFile == null) {
            return;
        }
        ActiveVideoPreviewDialog dialog = new ActiveVideoPreviewDialog();
        dialog.setVideoPath(mVideoFile.getAbsolutePath());
        dialog.setActionListener(new ActivePubDeleteListener(this));
        dialog.show(getSupportFragmentManager(), "ActiveVideoPreviewDialog");
    }

    /**
     * Drops the picked video and reshows the media, which brings the picture grid back.
     */
    static void lambdaDelete(ActivePubActivity activity) {
        activity.mVideoFile = null;
        activity.showMedia();
    }

    /**
     * Starts recording, or ends the recording under way.
     */
    private void toggleRecord() {
        // Stopping is checked before hasOtherMedia, so a running recording can always be ended.
        if (mRecorder != null) {
            stopRecord();
            return;
        }
        if (hasOtherMedia(ActiveBean.TYPE_VOICE)) {
            return;
        }
        // Recording starts only once microphone permission is granted.
        PermissionUtil.request(this, this::startRecord, Manifest.permission.RECORD_AUDIO);
    }

    private void startRecord() {
        // Discards any earlier clip and stops playback; mRecorder is null here, so the old file
        // really is deleted.
        deleteVoice();
        // Each recording gets a fresh, timestamped name in the cache dir.
        File file = new File(getCacheDir(), "active_voice_" + System.currentTimeMillis() + ".m4a");
        MediaRecorder recorder = new MediaRecorder();
        // MediaRecorder needs this order: source, output format, encoder, file, prepare, start. If
        // any step throws, the recorder is released, a toast shows, and mRecorder and mVoiceFile
        // stay null.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            L.e("record failed: " + e);
            recorder.release();
            ToastUtil.show(R.string.active_voice_record_failed);
            return;
        }
        // State is set only after start succeeds, so a non-null mRecorder means a live recording.
        mRecorder = recorder;
        mVoiceFile = file;
        mRecordStart = System.currentTimeMillis();
        // The button now stops the recording; showMedia is not called here, so the voice group
        // first appears after stopRecord.
        mBtnVoice.setText(R.string.active_voice_stop);
    }

    private void stopRecord() {
        try {
            // stop throws when nothing usable was recorded, for example right after start; the
            // partial file is then deleted and the clip dropped.
            mRecorder.stop();
        } catch (Exception e) {
            L.e("record stop: " + e);
            mVoiceFile.delete();
            mVoiceFile = null;
        }
        // Release runs whether or not stop succeeded, and mRecorder is nulled so other methods see
        // no recording.
        mRecorder.release();
        mRecorder = null;
        mBtnVoice.setText(R.string.active_voice_record);
        // Rounds down to whole seconds with a floor of 1: 2700 ms gives 2, and 400 ms gives 0,
        // raised to 1.
        mVoiceLength = (int) Math.max(1, (System.currentTimeMillis() - mRecordStart) / 1000);
        showMedia();
    }

    private void deleteVoice() {
        if (mVoicePlayer != null) {
            mVoicePlayer.stopPlay();
        }
        // A clip that is still being recorded is left alone; only a finished one is deleted and
        // its length reset.
        if (mVoiceFile != null && mRecorder == null) {
            mVoiceFile.delete();
            mVoiceFile = null;
            mVoiceLength = 0;
        }
        showMedia();
    }

    private void showVoice(boolean playing) {
        // Both strings take mVoiceLength as their format argument.
        mVoice.setText(getString(playing ? R.string.active_voice_playing : R.string.active_voice_length, mVoiceLength));
    }

    private void playVoice() {
        // No playback without a clip or during recording.
        if (mVoiceFile == null || mRecorder != null) {
            return;
        }
        if (mVoicePlayer == null) {
            mVoicePlayer = new VoiceMediaPlayerUtil();
            mVoicePlayer.setActionListener(new ActivePubVoicePlayEndListener(this));
        }
        // A second tap on the label stops playback instead of restarting it.
        if (mVoicePlayer.isPlaying()) {
            mVoicePlayer.stopPlay();
            showVoice(false);
        } else {
            showVoice(true);
            mVoicePlayer.startPlay(mVoiceFile.getAbsolutePath());
        }
    }

    /**
     * Restores the length label in place of the playing label.
     */
    static void lambdaPlayVoiceFile(ActivePubActivity activity) {
        activity.showVoice(false);
    }

    /**
     * Text counts only when it is not blank after trimming; a clip counts from the moment
     * recording starts.
     */
    private boolean hasContent() {
        return mEdit.getText().toString().trim().length() > 0 || !mImageAdapter.getImageFiles().isEmpty()
                || mVideoFile != null || mVoiceFile != null;
    }

    /**
     * Uploads the media if there are any, then publishes.
     */
    void publish() {
        // Ends a running recording first, so the clip is complete before hasContent and the
        // branches below look at it.
        if (mRecorder != null) {
            stopRecord();
        }
        if (!hasContent()) {
            ToastUtil.show(R.string.active_pub_empty);
            return;
        }
        // Returns early when canClick() refuses, before the loading dialog opens.
        if (!canClick()) {
            return;
        }
        // A new request on each attempt, so a retry after a failed upload starts clean.
        mReq = new DynamicSetDynamicReqBean();
        mReq.setTitle(mEdit.getText().toString().trim());
        mReq.setCity(CommonAppConfig.getInstance().getCity());
        ActiveTopicBean topic = mTopicAdapter.getChosen();
        if (topic != null) {
            // Without a chosen topic, no label id is set.
            mReq.setLabelid(topic.getId());
        }
        mLoading = DialogUtil.loadingDialog(mContext, getString(R.string.active_pub_ing));
        mLoading.show();
        List<File> images = mImageAdapter.getImageFiles();
        // Only one branch runs, in the order pictures, video, voice, text. hasOtherMedia keeps
        // more than one kind from being added, and the matching upload callback sets the remote
        // name and calls submit.
        if (!images.isEmpty()) {
            mReq.setType(ActiveBean.TYPE_IMAGE);
            UploadUtil.startUpload(new ActivePubActivityImagesUploadCallback(this, images));
        } else if (mVideoFile != null) {
            mReq.setType(ActiveBean.TYPE_VIDEO);
            UploadUtil.startUpload(new ActivePubActivityVideoUploadCallback(this, mVideoFile));
        } else if (mVoiceFile != null) {
            mReq.setType(ActiveBean.TYPE_VOICE);
            // Voice also carries its length in seconds.
            mReq.setLength(mVoiceLength);
            UploadUtil.startUpload(new ActivePubActivityVoiceUploadCallback(this, mVoiceFile));
        } else {
            mReq.setType(ActiveBean.TYPE_TEXT);
            // With nothing to upload, the post goes straight to the server.
            submit();
        }
    }

    /**
     * The upload callbacks call this on failure; the screen stays open with its content for
     * another try.
     */
    void onUploadFailed() {
        dismissLoading();
        ToastUtil.show(R.string.active_pub_upload_failed);
    }

    void submit() {
        MainHttpUtil.setDynamic(mReq, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                dismissLoading();
                // The server's msg shows on success and failure alike; only code 0 closes the
                // screen.
                ToastUtil.show(msg);
                if (code == 0) {
                    finish();
                }
            }

            @Override
            public void onError() {
                // A transport error only closes the loading dialog and keeps the draft.
                dismissLoading();
            }
        });
    }

    private void dismissLoading() {
        // The null check and reset let this run more than once, for example from onDestroy after
        // submit has already closed the dialog.
        if (mLoading != null) {
            mLoading.dismiss();
            mLoading = null;
        }
    }

    @Override
    public void onBackPressed() {
        // With anything written or attached, leaving needs confirmation through
        // ActivePubConfirmCallback.
        if (hasContent()) {
            DialogUtil.showSimpleDialog(mContext, getString(R.string.active_pub_give_up), new ActivePubConfirmCallback(this));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Finishes the screen and drops the draft.
     */
    static void lambdaOnBackPressed(ActivePubActivity activity, Dialog dialog, String content) {
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        // The recorder is released without stop, so a clip in progress is abandoned.
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        if (mVoicePlayer != null) {
            mVoicePlayer.release();
        }
        dismissLoading();
        // Cancels any upload and the getLabels and setDynamic requests by tag as the screen goes
        // away.
        UploadUtil.cancelUpload();
        MainHttpUtil.cancel("getLabels");
        MainHttpUtil.cancel("setDynamic");
        super.onDestroy();
    }
}
