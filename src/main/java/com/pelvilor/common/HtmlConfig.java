package com.pelvilor.common;

/**
 * Addresses of the app's web pages, on the app server.
 */
public class HtmlConfig {

    public static final String SHOP = CommonAppConfig.HOST + "/appapi/page/shop";
    /**
     * The page that explains the user levels.
     */
    public static final String Level = CommonAppConfig.HOST + "/appapi/page/level";
}
