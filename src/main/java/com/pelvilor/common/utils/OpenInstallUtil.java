/*
 * Reads install attribution data through the OpenInstall SDK and reports it to the server until a
 * report succeeds. run posts getOpenInstallInfo to the UI thread. That method returns at once if
 * the "open_install_initiated" preference is set; otherwise it initialises the SDK and requests
 * install data. onInstall stores an agent uid and a channel code in SpUtil preferences, and
 * onInstallFinish reads them back and sends them with CommonHttpUtil.bindCode. The flag is set
 * only when the bind reply has code 0, so after a failed or skipped bind the next run repeats the
 * whole sequence.
 */
package com.pelvilor.common.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.http.HttpClient;

public class OpenInstallUtil {

    private static OpenInstallUtil mInstance;

    /**
     * Creates the single instance lazily with double-checked locking, using the HttpClient class
     * object as the lock.
     */
    public static OpenInstallUtil getInstance() {
        if (mInstance == null) {
            synchronized (HttpClient.class) {
                if (mInstance == null) {
                    mInstance = new OpenInstallUtil();
                }
            }
        }
        return mInstance;
    }

    private OpenInstallUtil() {

    }

    /**
     * May be called from any thread, because the SDK init and the request are posted through
     * BackgroundTasks to the UI thread.
     */
    public void run(Context context){
        BackgroundTasks.getInstance().runOnUiThread(() -> getOpenInstallInfo(context));
    }

    private void getOpenInstallInfo(Context context){
        // After a successful bind this flag stays true, so later calls skip both the init and the
        // request.
        if (SpUtil.getInstance().getBooleanValue("open_install_initiated")){
            return;
        }
        OpenInstall.init(context);
        Log.d("OpenInstall","呼叫拿取資料");
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                String bindTime = appData.toString();
                //获取渠道数据
                Log.d("OpenInstall","拿到資料時間點："+bindTime);
                String data = appData.getData();
                String channelCode = appData.getChannel();
                // data is parsed as a JSON object. The entry named by
                // CommonAppConfig.getOpenInstallArgKey becomes the agent uid, and a "c" entry
                // overrides the SDK channel. Example: data {"c":"x1"} with SDK channel "web"
                // stores c = "x1".
                if (!data.isEmpty()){
                    JSONObject json = JSON.parseObject(data);
                    if (json.containsKey(CommonAppConfig.getInstance().getOpenInstallArgKey())){
                        String agentUid = json.getString(CommonAppConfig.getInstance().getOpenInstallArgKey());
                        SpUtil.getInstance().setStringValue("agent_uid", agentUid);
                    }
                    if (json.containsKey("c")){
                        channelCode = json.getString("c");
                    }
                }
                // A null or empty channel is not written, so a "c" value stored earlier is kept.
                if (channelCode != null && !channelCode.isEmpty()){
                    SpUtil.getInstance().setStringValue("c", channelCode);
                }
            }

            @Override
            public void onInstallFinish(AppData data, com.fm.openinstall.model.Error error) {
                super.onInstallFinish(data, error);
                // Uses the values stored in preferences rather than the AppData passed in. When
                // error is set, nothing is sent.
                if (error == null) {
                    String agentUid = SpUtil.getInstance().getStringValue("agent_uid");
                    String channelCode = SpUtil.getInstance().getStringValue("c");
                    // When no channel was stored, the configured channel code is used instead.
                    if (channelCode == null || channelCode.isEmpty()){
                        channelCode = CommonAppConfig.getInstance().getChannelCode();
                    }
                    // Binds only when at least one of the two values is non-empty.
                    if ((agentUid != null && !agentUid.isEmpty()) || (channelCode != null && !channelCode.isEmpty())){
                        CommonHttpUtil.bindCode(agentUid,channelCode, new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String[] info) {
                                // Any other code leaves the flag unset, so the next run
                                // initialises and binds again.
                                if (code == 0){
                                    SpUtil.getInstance().setBooleanValue("open_install_initiated", true);
                                }
                                Log.d("OpenInstall", "綁定Result:" + code);
                            }
                        });
                    }
                    Log.d("OpenInstall","成功!!");
                }
            }
        });
    }

}
