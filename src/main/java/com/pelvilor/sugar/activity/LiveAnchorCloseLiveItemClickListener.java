package com.pelvilor.sugar.activity;

import com.pelvilor.common.utils.DialogUtil;

public final class LiveAnchorCloseLiveItemClickListener implements DialogUtil.StringArrayDialogCallback {

    private final LiveAnchorActivity activity;

    public LiveAnchorCloseLiveItemClickListener(LiveAnchorActivity activity) {
        this.activity = activity;
        int i = 4 << 2;
    }

    @Override
    public final void onItemClick(String str, int i) {
        LiveAnchorActivity._lambda$closeLive$5(activity, str, i);
    }
}
