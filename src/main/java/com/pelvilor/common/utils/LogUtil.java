package com.pelvilor.common.utils;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.http.CommonHttpConsts;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.http.HttpClient;
import com.pelvilor.common.interfaces.CommonCallback;

/**
 * The switch, set per user on the server, that makes the app record and send its device-status
 * log; kept under "save_device_status".
 */
public class LogUtil {

    /**
     * Fetches the user's switch, stores it and gives it; a failed request gives the stored one.
     */
    public static void updateLogSwitch(final CommonCallback<Boolean> callback) {
        HttpClient.getInstance().get(CommonHttpConsts.GET_USER_LOG_SWITCH, CommonHttpConsts.GET_USER_LOG_SWITCH)
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0 && info.length > 0) {
                            boolean on = JSON.parseObject(info[0]).getIntValue("switch") == 1;
                            SpUtil.getInstance().setBooleanValue("save_device_status", on);
                        }
                        done();
                    }

                    @Override
                    public void onError() {
                        done();
                    }

                    private void done() {
                        if (callback != null) {
                            callback.callback(SpUtil.getInstance().getBooleanValue("save_device_status"));
                        }
                    }
                });
    }
}
