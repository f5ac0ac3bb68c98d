/*
 * Callback for a string-array dialog. The text and integer tag of each chosen item go unchanged,
 * with the held anchor activity, to onCloseLiveItemClick, without any filtering.
 */
package com.pelvilor.sugar.activity;

import com.pelvilor.common.utils.DialogUtil;

public final class LiveAnchorCloseLiveItemClickListener implements DialogUtil.StringArrayDialogCallback {

    private final LiveAnchorActivity activity;

    public LiveAnchorCloseLiveItemClickListener(LiveAnchorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(String text, int tag) {
        LiveAnchorActivity.onCloseLiveItemClick(activity, text, tag);
    }
}
