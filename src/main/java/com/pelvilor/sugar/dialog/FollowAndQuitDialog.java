/*
 * A centred 280dp dialog that shows the anchor's avatar with two buttons. The caller sets the
 * anchor's uid and avatar URL before the dialog is shown, since onActivityCreated reads the avatar
 * once and the follow button sends the stored uid. Either button ends in quit, which closes the
 * dialog and then sends a back press to the host activity.
 */
package com.pelvilor.sugar.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.live.R;

/**
 * Asked of a viewer who leaves a room after watching a while without following: follow the
 * anchor and leave, or just leave.
 */
public class FollowAndQuitDialog extends AbsDialogFragment implements View.OnClickListener {

    private String mLiveUid;
    private String mAvatarUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_follow_and_quit;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DpUtil.dp2px(280);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void setLiveUid(String liveUid) {
        mLiveUid = liveUid;
    }

    public void setAvatarUrl(String avatarUrl) {
        mAvatarUrl = avatarUrl;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mAvatarUrl is read only here, so setting it after the view is created changes nothing on
        // screen.
        ImgLoader.displayAvatar(mContext, mAvatarUrl, (ImageView) findViewById(R.id.avatar));
        findViewById(R.id.btn_follow).setOnClickListener(this);
        findViewById(R.id.btn_quit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_follow) {
            // leaves once the follow is done, whatever the answer
            CommonHttpUtil.setAttention(mLiveUid, attention -> quit());
        } else if (i == R.id.btn_quit) {
            quit();
        }
    }

    private void quit() {
        // Dismissal that allows state loss lets this run from the follow request's callback even
        // after the host has saved its state.
        dismissAllowingStateLoss();
        // The back press goes to the host only when the context is an Activity; otherwise the
        // dialog just closes.
        if (mContext instanceof Activity) {
            ((Activity) mContext).onBackPressed();
        }
    }
}
