/*
 * Lazily created singleton that looks up a layout resource id by its name in the application's own
 * package.
 */
package com.pelvilor.common.utils;

import com.pelvilor.common.CommonAppContext;

public class ResourcesUtil {
    private static ResourcesUtil instance;


    private ResourcesUtil() {

    }

    public static ResourcesUtil getInstance() {
        if (instance == null) {
            instance = new ResourcesUtil();
        }
        return instance;
    }

    public int getLayout(String content){
        String packageName = CommonAppContext.getInstance().getPackageName();

        // getIdentifier returns 0 when no layout with that name exists, so a 0 result means the
        // name did not resolve.
        return CommonAppContext.getInstance().getResources().getIdentifier(content, "layout", packageName);
    }



}
