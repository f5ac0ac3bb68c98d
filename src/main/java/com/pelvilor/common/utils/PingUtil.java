/*
 * Runs the system ping command against hosts and picks the fastest. pingToGetBest stops the
 * threads from an earlier call and creates one PingThread per URL, using the host part of that
 * URL. It collects each thread's PingResult, and once every accepted URL has a result, it passes
 * the URL whose host had the lowest average time to the callback. ping executes the command, and
 * PingResultParser fills the result from the output lines. pingDialog shows a PingDialogFragment
 * with the host list instead.
 */
package com.pelvilor.common.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.dialog.PingDialogFragment;
import com.pelvilor.common.task.PingThread;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import timber.log.Timber;

/**
 * 测试ping命令
 */

public class PingUtil {

    /**
     * Built on the first ping call and then reused, so a later call with a different times value
     * keeps the first count until recycler clears it.
     */
    private static String command;
    /**
     * Holds the threads from the latest pingToGetBest call, so clearPingThread can stop them.
     */
    private static final List<PingThread> mPingThreadList = new ArrayList<>();

    static {
        command = "";
    }

    public static void clearPingThread(){
        for (PingThread thread : mPingThreadList) {
            thread.stopThread();
        }
        mPingThreadList.clear();
    }

    public static void pingToGetBest(List<String> hosts, Consumer<String> callback){
        clearPingThread();
        List<PingResult> results = new ArrayList<>();
        List<String> fullHosts = new ArrayList<>();
        for (int i = 0; i < hosts.size(); i++) {
            try {
                String url = hosts.get(i);
                String host = url.split("//")[1].split("/")[0];
                fullHosts.add(url);
                mPingThreadList.add(new PingThread(host, result -> {
                    results.add(result);
                    // results is shared by all thread callbacks, and the choice is made only when
                    // the last expected result arrives.
                    if (fullHosts.size() == results.size()) {
                        PingResult bestResult = null;
                        for (int j = 0; j < results.size(); j++) {
                            PingResult ping = results.get(j);
                            // Averages are compared as numbers, so between 12.3 and 8.1 the result
                            // with 8.1 wins; on a tie the earlier result is kept.
                            if (bestResult == null || Double.parseDouble(bestResult.avg_time) > Double.parseDouble(ping.avg_time)) {
                                bestResult = ping;
                            }
                        }
                        PingResult finalBestResult = bestResult;
                        // Maps the winning host back to the first full URL that contains it.
                        String bestHost = fullHosts.stream().filter(f -> f.contains(finalBestResult.host)).findFirst().get();
                        callback.accept(bestHost);
                    }
                }));
            }catch (Exception e){
                Timber.e(e.toString());
            }

        }
    }

    public static void pingDialog(Context context, List<String> hosts){
        pingDialog(context, hosts, null);
    }

    public static void pingDialog(Context context, List<String> hosts, Consumer<String> callback) {
        // context must be an AbsActivity, because it is cast to one to reach its fragment manager.
        FragmentManager childFragmentManager = ((AbsActivity) context).getSupportFragmentManager();
        try {
            PingDialogFragment dialogFragment = new PingDialogFragment();

            Bundle bundle = new Bundle();
            bundle.putString("ping_list", JSON.toJSONString(hosts));
            dialogFragment.setArguments(bundle);
            if (callback != null) {
                dialogFragment.setSelectCallback(callback);
            }
            dialogFragment.show(childFragmentManager, "PingDialogFragment");
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    public static PingResult ping(String host, int times) {
        if (TextUtils.isEmpty(command)) {
            command = "ping -c " + times + " ";
        }
        PingResult result = new PingResult();
        result.host = host;
        try {
            Process process = Runtime.getRuntime().exec(command + host);
            // success is set as soon as the process starts. Only an exception clears it and sets
            // avg_time to a failure text.
            result.success = true;
            InputStreamReader isr = new InputStreamReader(process.getInputStream());
            BufferedReader bufReader = new BufferedReader(isr);
            List<String> lines = new ArrayList<>();
            String line;
            while ((line = bufReader.readLine()) != null) {
                lines.add(line);
            }
            PingResultParser.parse(result, lines);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            result.success = false;
            result.avg_time = "失败";
        }
        return result;
    }

    public static void recycler() {
        command = "";
    }

    private static class PingResultParser {

        static void parse(PingResult result, List<String> lines) {
            for (String content : lines) {
                //匹配ping通记录
                if (content.contains("icmp_seq=") && content.contains("ttl=") && content.contains("time=")) {
                    // Example: "64 bytes from h: icmp_seq=1 ttl=57 time=12.3 ms" has "time=12.3"
                    // as token 6, which gives "12.3".
                    String pingTime = content.split(" ")[6].split("=")[1];
                    result.times.add(pingTime);
                    Timber.d("IP:" + result.host + ",耗时为:" + pingTime + " ms");
                }
                //匹配ping结果
                if (content.contains("rtt min/avg/max/mdev")) {
                    // Example: "rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms" gives min " 10.1"
                    // with a leading space, avg "12.3" and max "15.0".
                    String[] s = content.split("=")[1].split("/");
                    result.min_time = s[0];
                    result.avg_time = s[1];
                    result.max_time = s[2];
                }
            }
        }

    }

    /**
     * Times are kept as the strings printed by ping, in milliseconds; times holds one entry per
     * reply line.
     */
    public static class PingResult {

        public boolean success;

        public String host;

        public String min_time;

        public String max_time;

        public String avg_time;

        public List<String> times = new ArrayList<>();

    }

}
