/*
 * Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent. No analytics service here: the
 * calls record nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public static void onProfileSignIn(String provider, String uid) {
    }

    public static void onProfileSignOff() {
    }
}
