package com.pelvilor.common.interfaces;

import android.content.Intent;

/**
 * The result of an activity started for a result: onSuccess on RESULT_OK, onFailure otherwise.
 */
public abstract class ActivityResultCallback {
    public abstract void onSuccess(Intent intent);

    public void onFailure() {
    }
}
