/*
 * Shows short toasts through one Toast kept in a static field: it is created with the app context
 * on first use, and later calls only swap its text. Null or empty text shows nothing.
 */
package com.pelvilor.common.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.pelvilor.common.CommonAppContext;

/**
 * One reused toast, so a new message replaces the one on screen.
 */
public class ToastUtil {

    private static Toast sToast;

    public static void show(int res) {
        show(WordUtil.getString(res));
    }

    public static void show(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (sToast == null) {
            sToast = Toast.makeText(CommonAppContext.getInstance(), s, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(s);
        }
        sToast.show();
    }
}
