/*
 * Reacts to the preview dialog's delete action by calling ActivePubActivity.lambdaDelete on the
 * captured activity; nothing else comes from the dialog.
 */
package com.pelvilor.main.activity;

import com.pelvilor.common.dialog.ActiveVideoPreviewDialog;

/**
 * 描述: 视频预览的删除回调
 */
public final class ActivePubDeleteListener implements ActiveVideoPreviewDialog.ActionListener {

    private final ActivePubActivity activity;

    public ActivePubDeleteListener(ActivePubActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDeleteClick() {
        ActivePubActivity.lambdaDelete(activity);
    }
}
