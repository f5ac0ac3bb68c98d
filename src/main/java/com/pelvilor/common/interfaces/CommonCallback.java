/*
 * Hands one result of type T back, e.g. UploadUtil's strategy.
 */
package com.pelvilor.common.interfaces;

public interface CommonCallback<T> {
    void callback(T bean);
}
