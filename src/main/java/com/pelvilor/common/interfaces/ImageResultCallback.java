package com.pelvilor.common.interfaces;

import java.io.File;

/**
 * The image that the camera or the album gave.
 */
public abstract class ImageResultCallback {
    public void beforeCamera() {
    }

    public abstract void onSuccess(File file);

    public void onFailure() {
    }
}
