package com.pelvilor.common.upload;

import java.io.File;

/**
 * One file to upload. type 0 is a picture, which an upload may shrink first; other types are
 * sent as they are. remoteFileName is what the server named the file once it is uploaded.
 */
public class UploadBean {

    private final File originFile;
    private final int type;
    private String remoteFileName;

    public UploadBean(File originFile, int type) {
        this.originFile = originFile;
        this.type = type;
    }

    public File getOriginFile() {
        return originFile;
    }

    public int getType() {
        return type;
    }

    public String getRemoteFileName() {
        return remoteFileName;
    }

    public void setRemoteFileName(String remoteFileName) {
        this.remoteFileName = remoteFileName;
    }
}
