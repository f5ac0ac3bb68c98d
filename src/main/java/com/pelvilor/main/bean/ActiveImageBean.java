/*
 * Holds a single image file, given at construction or through the setter, and returns it
 * unchanged; it stays null when the no-argument constructor is used.
 */
package com.pelvilor.main.bean;

import java.io.File;

public class ActiveImageBean {
    private File mImageFile;

    public ActiveImageBean() {
    }

    public ActiveImageBean(File imageFile) {
        this.mImageFile = imageFile;
    }

    public File getImageFile() {
        return mImageFile;
    }

    public void setImageFile(File mImageFile) {
        this.mImageFile = mImageFile;
    }
}
