/*
 * Fills the whole window with a VideoView that plays the path given to setVideoPath, which has to
 * be set before the dialog is shown. The views are wired in onActivityCreated, after
 * AbsDialogFragment has inflated the layout, and playback stops in onDestroyView. The delete
 * button calls the listener first and then dismisses.
 */
package com.pelvilor.common.dialog;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

import com.pelvilor.common.R;

/**
 * Plays the video picked for a new post, in a loop, full screen; delete drops it through the
 * listener, close just closes.
 */
public class ActiveVideoPreviewDialog extends AbsDialogFragment {

    private String mVideoPath;
    private ActionListener mActionListener;
    private VideoView mVideoView;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_active_video_preview;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    public void setVideoPath(String videoPath) {
        mVideoPath = videoPath;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mVideoPath == null) {
            // restored with its screen, which keeps neither the video nor the listener: it closes
            dismiss();
            return;
        }
        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_delete).setOnClickListener(v -> {
            if (mActionListener != null) {
                mActionListener.onDeleteClick();
            }
            dismiss();
        });
        mVideoView = findViewById(R.id.video_view);
        // Looping is set on the MediaPlayer once it is prepared, so the clip restarts at its end
        // with no completion handler.
        mVideoView.setOnPreparedListener(mp -> mp.setLooping(true));
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.start();
    }

    @Override
    public void onDestroyView() {
        if (mVideoView != null) {
            // mVideoView is still null when the dialog closed at the null-path check, so playback
            // is stopped only if the view was set up.
            mVideoView.stopPlayback();
        }
        super.onDestroyView();
    }

    public interface ActionListener {
        void onDeleteClick();
    }
}
