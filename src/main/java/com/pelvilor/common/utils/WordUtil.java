/*
 * Keeps the application Resources with the locale taken from the stored "language" preference and
 * the font scale reset to 1, and resolves strings through them. The static block runs init on
 * first use of the class, and init can be called again to apply a changed language.
 */
package com.pelvilor.common.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.pelvilor.common.CommonAppContext;

import java.util.Locale;

/**
 * 国际化
 */


public class WordUtil {

    private static Resources sResources;

    static {
        init();
    }

    public static String getString(int id) {
        if (id == 0) {
            // Id 0 yields an empty string instead of a lookup.
            return "";
        }
        return sResources.getString(id);
    }
    public static String getString(String key) {
        int id = CommonAppContext.getInstance().getResources().getIdentifier(key, "string", CommonAppContext.getInstance().getPackageName());
        // getIdentifier gives 0 for an unknown name, so a missing key such as "foo" is returned
        // unchanged as "foo".
        if (id > 0) {
            return getString(id);
        }
        return key;
    }

    /**
     * 初始化国际化控制器
     */
    public static void init() {

        //设置语言
        String value = SpUtil.getInstance().getStringValue("language");
        Resources resources = CommonAppContext.getInstance().getResources();
        // This is the application's own Resources object, so updateConfiguration below changes the
        // configuration for every other user of it as well.
        sResources = resources;

        Configuration config = sResources.getConfiguration();
        config.fontScale = 1;//设置默认字体大小比例;
        Locale locale = AppLanguageUtils.getLocaleByLanguage(value);
        // API 17 and later use setLocale; older versions assign the locale field directly.
        if (Build.VERSION.SDK_INT >= 17) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        DisplayMetrics metrics = sResources.getDisplayMetrics();
        sResources.updateConfiguration(config, metrics);
    }
}
