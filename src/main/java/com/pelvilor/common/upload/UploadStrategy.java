package com.pelvilor.common.upload;

import java.util.List;

/**
 * A way to send files to where the server said they go.
 */
public interface UploadStrategy {

    /**
     * Uploads the files one after the other.
     *
     * @param needCompress whether pictures are shrunk before they are sent
     */
    void upload(List<UploadBean> list, boolean needCompress, UploadCallback callback);

    void cancel();
}
