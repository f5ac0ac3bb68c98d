/*
 * Handles a row choice in a DialogUtil string-array dialog by calling
 * LiveReadyViewHolder.onSetAvatarItem with the captured holder and ImageResultCallback plus the
 * chosen item's tag and position.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.common.interfaces.ImageResultCallback;
import com.pelvilor.common.utils.DialogUtil;

public final class LiveReadyViewHolderAvatarCallback implements DialogUtil.StringArrayDialogCallback {

    private final LiveReadyViewHolder holder;
    private final ImageResultCallback callback;

    public LiveReadyViewHolderAvatarCallback(LiveReadyViewHolder holder, ImageResultCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onItemClick(String tag, int position) {
        LiveReadyViewHolder.onSetAvatarItem(holder, callback, tag, position);
    }
}
