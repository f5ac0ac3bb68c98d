/*
 * A listener with one method, onAllGranted, that carries no data.
 */
package com.pelvilor.common.interfaces;

public interface PermissionCallback {
    void onAllGranted();
}
