/*
 * Runs start-up steps in a fixed order: HttpClient.initLanguage() before WordUtil.init(), then
 * creation of the PreferredRegionUtil instance, a CommonHttpUtil.updateLang request whose success
 * result is ignored, and finally WatchTimeUtil's initAnchorList().
 */
package com.pelvilor.common.utils;

import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.http.HttpClient;

/**
 * @explain 初始化工具集
 */
public class InitializeUtil {
    public static void run() {
        //初始化多國語系
        HttpClient.getInstance().initLanguage();
        WordUtil.init();

        //取得會員常用地區資訊
        PreferredRegionUtil.getInstance();

        //更新多國語系
        CommonHttpUtil.updateLang(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {

            }
        });

        //初始化儲存追蹤資料
        WatchTimeUtil.getInstance().initAnchorList();
    }
}
