/*
 * Describes one entry in an image choice list. Its type is fixed at construction as CAMERA or
 * FILE; only the FILE form is given a file through the two-argument constructor. Only the checked
 * flag can change afterward.
 */
package com.pelvilor.common.bean;

import java.io.File;

public class ChooseImageBean {

    /**
     * Type codes stored in mType; no other value is rejected, since the constructors do not check
     * it.
     */
    public static final int CAMERA = 0;
    public static final int FILE = 1;

    private int mType;
    private File mImageFile;
    private boolean mChecked;

    /**
     * Leaves mImageFile null, so getImageFile returns null for entries built this way.
     */
    public ChooseImageBean(int type) {
        this.mType = type;
    }

    public ChooseImageBean(int type, File imageFile) {
        this.mType = type;
        mImageFile = imageFile;
    }

    public int getType() {
        return mType;
    }

    public File getImageFile() {
        return mImageFile;
    }

    public boolean isChecked() {
        return mChecked;
    }

    /**
     * The only mutable state; type and file have no setters.
     */
    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
