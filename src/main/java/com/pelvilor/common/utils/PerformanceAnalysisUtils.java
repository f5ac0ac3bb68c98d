/*
 * Keeps a list of LogInfoBean performance records, mirrors the newest of them into the "log_info"
 * preference, and uploads them once a minute. It also offers static helpers that read memory and
 * network state. The singleton constructor restores the saved records and schedules mRunnable,
 * which calls sendLogToServer and then reschedules itself through CommonAppContext.postDelayed.
 * addLog and addStateInfo write into the newest record, creating one when the list is empty, and
 * then save again. Uploading requires the "save_device_status" preference; without it, both the
 * list and the saved copy are cleared. getSystemInfo returns values in a Map<Integer, String>, the
 * same shape addStateInfo accepts.
 */
package com.pelvilor.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.bean.LogInfoBean;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PerformanceAnalysisUtils {

    /**
     * In-memory records, oldest first. Only the saved copy is capped at MAX_INFO_COUNT; this list
     * shrinks only when an upload reply arrives or uploading is switched off.
     */
    final List<LogInfoBean> mLogList;
    private static PerformanceAnalysisUtils sInstance;
    /**
     * 60000 ms, the delay between upload attempts.
     */
    private final int interval = 1000 * 60;
    /**
     * Cap on how many of the newest records saveLog writes to the preference.
     */
    private final int MAX_INFO_COUNT = 10;

    /**
     * Reposts itself after each upload attempt, which keeps the one-minute cycle going.
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            sendLogToServer();
            CommonAppContext.postDelayed(mRunnable, interval);
        }
    };

    /**
     * The first getInstance call starts the timer. Records saved earlier are restored, so records
     * not yet removed by an upload reply survive a restart.
     */
    private PerformanceAnalysisUtils() {
        mLogList = new ArrayList<>();
        CommonAppContext.postDelayed(mRunnable, interval);
        String info = SpUtil.getInstance().getStringValue("log_info");
        if (info != null && !info.isEmpty()) {
            List<LogInfoBean> infoBeanList = JSON.parseArray(info, LogInfoBean.class);
            if (infoBeanList != null && infoBeanList.size() > 0) {
                mLogList.addAll(infoBeanList);
            }
        }
    }


    public static PerformanceAnalysisUtils getInstance() {
        if (sInstance == null) {
            // Double-checked locking that uses the SpUtil class object as the lock.
            synchronized (SpUtil.class){
                if (sInstance == null){
                    sInstance = new PerformanceAnalysisUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * The new record is stamped with the current uid, the "stream" and "liveUid" preferences and
     * the current time. Because it is appended last, it becomes the target of the following addLog
     * and addStateInfo calls.
     */
    public LogInfoBean createLog() {
        LogInfoBean info = new LogInfoBean();
        info.setUid(CommonAppConfig.getInstance().getUid());
        info.setStream(SpUtil.getInstance().getStringValue("stream"));
        info.setLiveUid(SpUtil.getInstance().getStringValue("liveUid"));
        info.setCreateTime(new Date().getTime());
        mLogList.add(info);
        saveLog();
        return info;
    }

    final void saveLog(){
        // Example: with 13 records, subList(3, 13) writes the 10 newest, so older entries survive
        // only in memory.
        if (mLogList.size() > MAX_INFO_COUNT){
            SpUtil.getInstance().setStringValue("log_info", JSON.toJSONString(mLogList.subList(mLogList.size() - MAX_INFO_COUNT, mLogList.size())));
        }else {
            SpUtil.getInstance().setStringValue("log_info", JSON.toJSONString(mLogList));
        }
    }

    /**
     * Never returns null, because an empty list gets a fresh record first.
     */
    public LogInfoBean getLatestInfo(){
        if (mLogList.size() == 0){
            return createLog();
        }
        return mLogList.get(mLogList.size() - 1);
    }

    public void addLog(long controllerTime, List<String> serverList){
        getLatestInfo().addLog(controllerTime, serverList);
        saveLog();
    }

    public void addStateInfo(Map<Integer, String> map){
        getLatestInfo().addStateInfo(map);
        saveLog();
    }

    private void sendLogToServer() {
        if (!SpUtil.getInstance().getBooleanValue("save_device_status")){
            mLogList.clear();
            SpUtil.getInstance().setStringValue("log_info", "");
            return;
        }
        // The upload is read from the saved preference rather than mLogList, so at most
        // MAX_INFO_COUNT records are sent.
        String info = SpUtil.getInstance().getStringValue("log_info");
        if (info != null && !info.isEmpty()){
            List<LogInfoBean> list = JSON.parseArray(info, LogInfoBean.class);
            // Records whose updateTime is 0 are not sent. If none are left, the method returns
            // before a new record is created.
            list.removeIf(logInfoBean -> logInfoBean.getUpdateTime() == 0);
            if (list.size() == 0){
                return;
            }
            // A fresh record is started before sending, so data added while the request is in
            // flight goes into a record that is not part of this upload.
            createLog();
            CommonHttpUtil.saveDeviceStatus(JSON.toJSONString(list), new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    L.e(String.format("API︰%s，結果︰%s，訊息︰%s", "SaveDeviceStatus",code ,msg));
                    // code is only logged; the removal below does not depend on it. Each pass
                    // removes records created at or before one uploaded record, so the net effect
                    // is a cut at the newest uploaded createTime. Example: uploaded createTimes
                    // 100 and 200 remove records at 50, 100, 150 and 200, including ones filtered
                    // out for updateTime 0, and keep a record at 300.
                    String savedInfo = SpUtil.getInstance().getStringValue("log_info");
                    if (savedInfo != null && !savedInfo.isEmpty()){
                        for (int i = 0; i < list.size(); i++) {
                            int index = i;
                            mLogList.removeIf(logInfoBean -> logInfoBean.getCreateTime() <= list.get(index).getCreateTime());
                        }
                        saveLog();
                    }
                }

            });
        }
    }

    /**
     * Both values are in kB, since availMem is in bytes and is divided by 1024. Example: a total
     * of 4,000,000 kB with 1,000,000 kB available gives (3,000,000 / 4,000,000) * 100 = "75%".
     */
    public static String getUsedPercentValue(Context context) {
        long totalMemorySize = getTotalMemory();
        long availableSize = getAvailableMemory(context) / 1024;
        int percent = (int) ((totalMemorySize - availableSize) / (float) totalMemorySize * 100);
        return percent + "%";

    }

    /**
     * Only the first line of /proc/meminfo is read, and every non-digit is stripped from it, so
     * "MemTotal:  3882168 kB" gives 3882168 (kB). Any failure returns 0.
     */
    public static long getTotalMemory() {
        String str1 = "/proc/meminfo";
        String str2;
        long initial_memory = 0;

        try {
            FileReader localFileReader = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 2048);
            str2 = localBufferedReader.readLine();

            int beginIndex = str2.indexOf("MemTotal:");
            String subMemoryPer = str2.substring(beginIndex);
            localBufferedReader.close();
            String regEx = "[^0-9]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(subMemoryPer);
            String memory = m.replaceAll("").trim();
            initial_memory = Integer.parseInt(memory);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return initial_memory;
    }

    public static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    /**
     * Wi-Fi gives "WIFI". On mobile, LTE gives "4G" only when not roaming. EDGE, GPRS, or CDMA
     * when not roaming give "2G". Other mobile subtypes, including LTE while roaming, give "NO
     * DISPLAY". Other connection types keep "NONE", the same as having no network.
     */
    public static String getNetworkType() {
        String type = "NONE";
        ConnectivityManager connectivityManager = (ConnectivityManager) CommonAppContext.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        //如果当前没有网络
        if (activeNetInfo == null) {
            return type;
        }
        //判断当前网络是否是wifi
        int nType = activeNetInfo.getType();

        if (nType == ConnectivityManager.TYPE_WIFI) {
            type = "WIFI";
        }
        //若果当前网络不是wifi，判断是2g还是4g
        else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int networkType = activeNetInfo.getSubtype();
            //获取手机信息以判断是否漫游
            TelephonyManager mTelephonyManager = (TelephonyManager) CommonAppContext.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            if (networkType == TelephonyManager.NETWORK_TYPE_LTE
                    && !mTelephonyManager.isNetworkRoaming()) {
                type = "4G";
            } else if (networkType == TelephonyManager.NETWORK_TYPE_EDGE
                    || networkType == TelephonyManager.NETWORK_TYPE_GPRS
                    || ((networkType == TelephonyManager.NETWORK_TYPE_CDMA) && !mTelephonyManager.isNetworkRoaming())) {
                type = "2G";
            } else {
                type = "NO DISPLAY";
            }
        }
        return type;
    }

    public static String getMemory() {
        String ret = "NONE";
        String values[];
        String firstLine;
        double an;
        BufferedReader br = null;
        try {
            FileReader fr = new FileReader("/proc/meminfo");
            br = new BufferedReader(fr, 8192);
            firstLine = br.readLine();
            if (!TextUtils.isEmpty(firstLine)) {
                values = firstLine.split("\\s+");
                // The second whitespace-separated token of the first line is the total in kB,
                // converted to GB and rounded up. Example: 3882168 kB gives 3.70, and 4 is passed
                // with "GB" to StringUtil.contact. An empty or failing read leaves "NONE".
                an = Double.parseDouble(values[1]) / (1024.0 * 1024.0);
                ret = StringUtil.contact(String.valueOf((int) Math.ceil(an)), "GB");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Keys 1001 to 1004 hold used memory percent, network type, total memory and network
     * availability. An exception stops the filling, so the map then holds only the keys put before
     * it.
     */
    public static Map<Integer, String> getSystemInfo(Context context){
        Map<Integer, String> map = new HashMap<>();
        try {
            map.put(1001, getUsedPercentValue(context));
            map.put(1002, getNetworkType());
            map.put(1003, getMemory());
            boolean netType = CommonAppContext.getInstance().isNetworkAvailable();
            map.put(1004, String.valueOf(netType));
        }catch (Exception e){
            L.e(e.toString());
        }

        return map;
    }
}
