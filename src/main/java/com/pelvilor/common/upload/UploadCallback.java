package com.pelvilor.common.upload;

import java.util.List;

public interface UploadCallback {

    /**
     * Called on the main thread with the list that was uploaded; success is true only when every
     * file reached the server and got its remote name.
     */
    void onFinish(List<UploadBean> list, boolean success);
}
