/*
 * Given an upload strategy, uploads the picked cover as a one-item list; the strategy reports back
 * through LiveReadyViewHolderCoverUploadCallback, and onCallbackFinish then creates the room with
 * the uploaded name as its thumb, or ends the wait with a toast.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.upload.UploadBean;
import com.pelvilor.common.upload.UploadStrategy;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.LiveCreateRoomReq;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the cover that the anchor picked; the room is created with its stored name.
 */
class LiveReadyViewHolderUploadStrategyCallback implements CommonCallback<UploadStrategy> {

    final LiveReadyViewHolder holder;
    private final LiveCreateRoomReq req;

    LiveReadyViewHolderUploadStrategyCallback(LiveReadyViewHolder holder, LiveCreateRoomReq req) {
        this.holder = holder;
        this.req = req;
    }

    @Override
    public void callback(UploadStrategy strategy) {
        List<UploadBean> list = new ArrayList<>();
        // The cover is the only item, at index 0, which is the one onCallbackFinish reads.
        list.add(new UploadBean(holder.mCoverFile, 0));
        strategy.upload(list, true, new LiveReadyViewHolderCoverUploadCallback(this, req));
    }

    static void onCallbackFinish(LiveReadyViewHolderUploadStrategyCallback callback, LiveCreateRoomReq req, List list, boolean haveLocalImg) {
        // Both haveLocalImg and a non-empty list are needed; otherwise no room is created, and the
        // loading dialog is hidden so the anchor can try again.
        if (haveLocalImg && list != null && !list.isEmpty()) {
            // The uploaded file's remote name becomes the thumb sent with the room.
            req.setThumb(((UploadBean) list.get(0)).getRemoteFileName());
            callback.holder.createRoom(req);
        } else {
            callback.holder.hideLoading();
            ToastUtil.show(R.string.live_cover_upload_failed);
        }
    }
}
