/*
 * Stand-in for OpenInstall's com.fm.openinstall.model.Error: why the install data could not be
 * had.
 */
package com.fm.openinstall.model;

public class Error {

    private final int errorCode;

    public Error(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
