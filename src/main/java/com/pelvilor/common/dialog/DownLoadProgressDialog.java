/*
 * Shows download progress for an app update: a title, an app icon, a progress bar with a size and
 * time-left line, and a cancel button. Arguments carry the title and a force_update flag; when the
 * flag is set the cancel button is hidden and canCancel reports false. The owner pushes updates
 * through setProgress and may register a callback that runs when the user cancels by the button or
 * by cancelling the dialog.
 */
package com.pelvilor.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.R;
import com.pelvilor.common.utils.L;

import java.util.concurrent.Callable;

public class DownLoadProgressDialog extends AbsDialogFragment
        implements View.OnClickListener {

    private ProgressBar mProgressBar;
    private TextView mProgressText;
    private TextView mTitle;
    private Button mCancelBtn;
    /**
     * A Callable<Void> must return null; any exception it throws is logged and does not stop the
     * cancel.
     */
    private Callable<Void> mCancelCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_progress;
    }


    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments must be non-null here, since the title and flag are read from it without a
        // check.
        mCancelBtn = (Button) mRootView.findViewById(R.id.btn_cancel);
        mCancelBtn.setOnClickListener(this);
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.progress_bar);
        mProgressText = (TextView) mRootView.findViewById(R.id.progress);
        mTitle = (TextView) mRootView.findViewById(R.id.title);
        Bundle bundle = getArguments();
        mTitle.setText(bundle.getString("title"));
        // Must follow the cancel button lookup above, because setForceUpdate changes that button's
        // visibility.
        setForceUpdate(bundle.getBoolean("force_update"));
        loadAppIcon();
    }


    private void loadAppIcon() {
        try {
            ImageView appIcon = (ImageView) mRootView.findViewById(R.id.app_icon);
            // A layout without the icon view is tolerated, and failures loading the icon are only
            // logged.
            if (appIcon != null) {
                appIcon.setImageResource(CommonAppConfig.getInstance().getLogoIconRes(mContext));
            }
        } catch (Exception e) {
            L.e(e.toString());
        }
    }


    /**
     * Before onActivityCreated the bar is still null, so an early call does nothing.
     */
    public void setMax(int max) {
        if (mProgressBar != null) {
            mProgressBar.setMax(max);
        }
    }


    // data: downloaded bytes, total bytes, seconds left
    public void setProgress(Long... data) {
        // data needs at least three values and a nonzero total. Example: 5,242,880 of 20,971,520
        // bytes gives progress 25, shown as 5 of 20 MB; the bar matches only when its max is 100.
        long done = data[0];
        long total = data[1];
        long progress = 100 * data[0] / data[1];
        long speedLeftSeconds = data[2];
        if (mProgressBar != null) {
            mProgressBar.setProgress((int) progress);
        }
        long progressLong = done / 1024 / 1024;
        long maxLong = total / 1024 / 1024;
        if (mProgressText != null) {
            String time = speedLeftSeconds + getString(R.string.second);
            // Time left is shown in whole minutes from 60 seconds up (90 becomes 1 minute), as "-"
            // at 0, and in seconds otherwise.
            if (speedLeftSeconds >= 60) {
                time = (speedLeftSeconds / 60) + getString(R.string.minute);
            } else if (speedLeftSeconds == 0) {
                time = "-";
            }
            mProgressText.setText(String.format(getString(R.string.download_content), progressLong, maxLong, time));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            if (mCancelCallback != null) {
                try {
                    mCancelCallback.call();
                } catch (Exception e) {
                    L.e(e.getMessage());
                }
            }
            // dismiss does not go through onCancel, so the callback runs once for a button press.
            dismiss();
        }
    }


    public void setOnCancelListener(Callable<Void> cb) {
        mCancelCallback = cb;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back press or a touch outside, when allowed by canCancel, runs the same callback as the
        // button.
        if (mCancelCallback != null) {
            try {
                mCancelCallback.call();
            } catch (Exception e) {
                L.e(e.getMessage());
            }
        }
    }

    /**
     * Must be called after onActivityCreated has looked up the cancel button.
     */
    public void setForceUpdate(boolean forceUpdate) {
        if (forceUpdate) {
            mCancelBtn.setVisibility(View.GONE);
        } else {
            mCancelBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean canCancel() {
        Bundle bundle = getArguments();
        // Without arguments the dialog stays cancellable; only a true force_update flag blocks
        // cancelling.
        return bundle == null || !bundle.getBoolean("force_update");
    }
}
