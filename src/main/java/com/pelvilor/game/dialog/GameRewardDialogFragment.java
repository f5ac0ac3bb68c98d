/*
 * Shows a popup that cannot be cancelled, 280 dp wide and centered, with a title and body taken
 * from the arguments. Unless auto_dismiss is false, it closes itself one second after setup.
 * setWindowAttributes creates the handler and onActivityCreated posts the delayed message, so the
 * auto-close only happens if the window attributes were applied first. onDestroy drops any pending
 * message.
 */
package com.pelvilor.game.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.game.R;

public class GameRewardDialogFragment extends AbsDialogFragment {
    private Handler mHandler;

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_show_game_win;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        // DpUtil converts 280 dp to pixels for the current screen density.
        lp.width = DpUtil.dp2px(280);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // This assignment replaces the window's whole flag set with one fixed value instead of
        // adding to the existing flags.
        lp.flags = 16;
        window.setAttributes(lp);
        // Any message posted to this handler dismisses the dialog, also after the screen has saved
        // its state. The handler runs on the looper of the thread that creates it.
        mHandler = new Handler(msg -> {
            dismissAllowingStateLoss();
            return false;
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            TextView textView = findViewById(R.id.textView);
            TextView title = findViewById(R.id.title);
            Bundle args = getArguments();
            String text = args.getString("title", "");
            String extra = args.getString("content", "");
            // Auto-close is on unless the caller passes false.
            boolean dismiss = args.getBoolean("auto_dismiss", true);
            if (text != null)
                title.setText(text);
            if (textView != null)
                textView.setText(extra);
            if (mHandler != null && dismiss) {
                // Only the delay matters: 1000 ms later the handler dismisses the dialog, whatever
                // the message code.
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending auto-close must not reach a fragment that is already gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }

}
