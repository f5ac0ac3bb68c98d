/*
 * Starts an activity given its fully qualified class name, which is resolved by reflection.
 */
package com.pelvilor.common.utils;

import android.content.Context;
import android.content.Intent;

public class ActivityUtil {

    public static void forward(Context context, String clazz) {
        try {
            if (clazz != null && !clazz.isEmpty()) {
                Class<?> clazzObj = Class.forName(clazz);
                context.startActivity(new Intent(context, clazzObj));
            }
        }catch (Exception e){
            L.e("ActivityUtil Error:"+e.getMessage());
        }
    }
}
