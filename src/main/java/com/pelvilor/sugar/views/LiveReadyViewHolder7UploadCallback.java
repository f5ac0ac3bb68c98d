package com.pelvilor.sugar.views;

import com.pelvilor.common.upload.UploadCallback;
import com.pelvilor.sugar.bean.LiveCreateRoomReq;

import java.util.List;

public final class LiveReadyViewHolder7UploadCallback implements UploadCallback {

    private final LiveReadyViewHolder$7 outer;
    private final LiveCreateRoomReq req;

    public LiveReadyViewHolder7UploadCallback(LiveReadyViewHolder$7 outer, LiveCreateRoomReq req) {
        this.outer = outer;
        this.req = req;
    }

    /**
     * Pairs the upload outcome with the LiveCreateRoomReq captured at construction; haveLocalImg
     * is passed through as reported.
     */
    @Override
    public final void onFinish(List uploadImgSuccessList, boolean haveLocalImg) {
        LiveReadyViewHolder$7.onCallbackFinish(outer, req, uploadImgSuccessList, haveLocalImg);
    }
}
