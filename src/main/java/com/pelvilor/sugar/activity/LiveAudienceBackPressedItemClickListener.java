/*
 * String-array dialog callback for the audience activity. The text and integer of each selection
 * pass unchanged, with the held activity, to LiveAudienceActivity._lambda$onBackPressed$6.
 */
package com.pelvilor.sugar.activity;

import com.pelvilor.common.utils.DialogUtil;

public final class LiveAudienceBackPressedItemClickListener implements DialogUtil.StringArrayDialogCallback {

    private final LiveAudienceActivity activity;

    public LiveAudienceBackPressedItemClickListener(LiveAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(String str, int i) {
        LiveAudienceActivity._lambda$onBackPressed$6(activity, str, i);
    }
}
