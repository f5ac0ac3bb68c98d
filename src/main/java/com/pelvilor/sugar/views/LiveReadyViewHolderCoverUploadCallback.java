package com.pelvilor.sugar.views;

import com.pelvilor.common.upload.UploadCallback;
import com.pelvilor.sugar.bean.LiveCreateRoomReq;

import java.util.List;

public final class LiveReadyViewHolderCoverUploadCallback implements UploadCallback {

    private final LiveReadyViewHolderUploadStrategyCallback outer;
    private final LiveCreateRoomReq req;

    public LiveReadyViewHolderCoverUploadCallback(LiveReadyViewHolderUploadStrategyCallback outer, LiveCreateRoomReq req) {
        this.outer = outer;
        this.req = req;
    }

    /**
     * Pairs the upload outcome with the LiveCreateRoomReq captured at construction; haveLocalImg
     * is passed through as reported.
     */
    @Override
    public final void onFinish(List uploadImgSuccessList, boolean haveLocalImg) {
        LiveReadyViewHolderUploadStrategyCallback.onCallbackFinish(outer, req, uploadImgSuccessList, haveLocalImg);
    }
}
