/*
 * Receives the outcome of the cover upload and passes it, with the request built before the upload
 * began, to onCallbackFinish, which sets the thumb and creates the room or hides the loading
 * dialog and shows a toast.
 */
package com.pelvilor.sugar.views;

import com.pelvilor.common.upload.UploadCallback;
import com.pelvilor.sugar.bean.LiveCreateRoomReq;

import java.util.List;

public final class LiveReadyViewHolderCoverUploadCallback implements UploadCallback {

    private final LiveReadyViewHolderUploadStrategyCallback callback;
    private final LiveCreateRoomReq req;

    public LiveReadyViewHolderCoverUploadCallback(LiveReadyViewHolderUploadStrategyCallback callback, LiveCreateRoomReq req) {
        this.callback = callback;
        this.req = req;
    }

    /**
     * Pairs the upload outcome with the LiveCreateRoomReq captured at construction; haveLocalImg
     * is passed through as reported.
     */
    @Override
    public final void onFinish(List uploadImgSuccessList, boolean haveLocalImg) {
        // The request captured here is the one onNewCall built, so the room keeps the choices made
        // before the upload.
        LiveReadyViewHolderUploadStrategyCallback.onCallbackFinish(callback, req, uploadImgSuccessList, haveLocalImg);
    }
}
