/*
 * Polls ticker text for each ChannelType and caches it, with all state static and shared. runWork
 * requests every channel in parallel. Each successful reply is parsed into strings and passed to
 * refresh, which caches them and notifies listeners only when they differ from the cache. Every
 * reply, success or error, posts a message 60 seconds later whose what is the channel value. The
 * handler sums those values and starts the next runWork once the sum reaches the total.
 */
package com.pelvilor.main.utils;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.main.bean.AnnouncementBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class MarqueeUtil {

    /**
     * Keyed by channel value. It holds the last array delivered, and an entry changes only when
     * refresh sees different content.
     */
    protected static Map<Integer, String[]> mListTable = new HashMap<>();
    protected static List<OnRefreshListener> marqueeListenerList = new ArrayList<>();
    protected static int mChannelCount = 0; //当前获取的跑马灯的频道数
    protected static int mChannelTotal = 0; //需要获取跑马灯的总频道数
    protected static boolean isWorking = false; //是否获取跑马灯中
    /**
     * Summing msg.what counts channel values, not replies. With values 1+2+3+4=10, replies for
     * Hall, Game and Agency give 8. The cycle restarts only when RechargeCentre's 2 arrives. The
     * handler binds to the looper of the thread that first loads this class.
     */
    protected static Handler mHandler = new Handler((Message msg) -> {
        mChannelCount += msg.what;
        //当前获取的跑马灯的频道数 >= 需要获取跑马灯的总频道数 > 重新调用 runWork
        if (mChannelCount >= mChannelTotal) {
            isWorking = false;
            runWork();
        }
        return true;
    });

    /**
     * 跑马灯 频道
     */
    public enum ChannelType {
        /**
         * Each value is sent as the request's channel, used as the cache key and posted as the
         * message what.
         */
        Hall(1),//大厅
        RechargeCentre(2),//充值中心
        Agency(3),
        Game(4);//游戏
        private final int value;

        ChannelType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 获取所有频道的跑马灯信息
     */
    public static void runWork() {
        //清除定时调用
        if (isWorking) {
            // Drops delayed messages from the previous cycle so their values do not add to the
            // counter reset below.
            mHandler.removeCallbacksAndMessages(null);
        }
        mChannelCount = 0;
        isWorking = true;

        ChannelType[] channelList = ChannelType.values();
        //初始化频道总数
        if (mChannelTotal == 0) {
            for (ChannelType channel : ChannelType.values()) {
                mChannelTotal += channel.getValue();
            }
        }

        //循环去获取指定频道的跑马灯信息
        for (ChannelType ce : channelList) {
            CommonHttpUtil.getNewsTicker(ce.getValue(), new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // Replies may arrive in any order, and each channel posts its own delayed
                    // message independently.
                    Timber.d("Get Marquee HttpClient Success");
                    // A nonzero code or an empty list leaves that channel's cache unchanged.
                    if (code == 0 && info != null && info.length > 0) {
                        try {
                            List<String> nameList = new ArrayList<>();
                            for (String item : info) {
                                AnnouncementBean announcementBean = JSON.parseObject(item, AnnouncementBean.class);
                                nameList.add(announcementBean.getStr());
                            }
                            //获取成功 去更新跑马灯
                            refresh(nameList.toArray(new String[0]), ce.getValue());
                        } catch (Exception e) {
                            // info[0] exists here because the length was checked. On a parse
                            // failure the cache is not updated.
                            String errorMsg = "info[0]:" + info[0] + "\n\n\n" + "Exception:" + e.getClass() + "---message--->" + e.getMessage();
                            Timber.d("GetMarquee接口返回数据异常:%s", errorMsg);
                        }
                    }
                    //60秒后重新调用 getNewsTicker
                    mHandler.sendEmptyMessageDelayed(ce.getValue(), 60000);
                }

                @Override
                public void onError() {
                    // Errors also add their channel value, so a failing channel cannot stall the
                    // restart.
                    Timber.d("Get Marquee HttpClient Error");
                    //60秒后重新调用 getNewsTicker
                    mHandler.sendEmptyMessageDelayed(ce.getValue(), 60000);
                }
            });
        }

    }

    /**
     * 刷新跑马灯
     *
     * @param strings 跑马灯信息
     * @param key     频道Key值
     */
    public static void refresh(String[] strings, int key) {

        //更新的数据和缓存的数据一样就不通知刷新
        if (mListTable.containsKey(key)
                && Arrays.equals(mListTable.get(key), strings)) {
            // Arrays.equals compares element by element, so fetching identical text again triggers
            // no listener calls.
            return;
        }
        mListTable.put(key, strings);

        // Listeners run synchronously on the thread that delivers the HTTP callback. Because the
        // list is iterated directly, they should not register or unregister inside onRefresh.
        for (OnRefreshListener marqueeListener : marqueeListenerList) {
            // Null entries are skipped, since register adds any value it is given.
            if (marqueeListener != null) {
                marqueeListener.onRefresh(strings, key);
            }
        }

    }

    /**
     * 获取对应频道的跑马灯数据
     *
     * @param channelType 频道枚举
     * @return 缓存的跑马灯数据
     */
    public static String[] getString(ChannelType channelType) {

        // Returns null for a channel that has never had a successful, parseable reply.
        return mListTable.get(channelType.getValue());
    }

    /**
     * 注册 跑马灯更新监听
     */
    public static void register(OnRefreshListener listener) {
        // Duplicates are kept, so a listener registered twice is notified twice.
        marqueeListenerList.add(listener);
    }

    /**
     * 注销 跑马灯更新监听
     */
    public static void unregister(OnRefreshListener listener) {
        // List.remove removes only the first matching entry, so each duplicate registration needs
        // its own unregister.
        marqueeListenerList.remove(listener);
    }

    /**
     * 跑马灯 更新监听接口，可以监听到跑马灯的更新
     */
    public interface OnRefreshListener {
        /**
         * 跑马灯 更新监听接口
         *
         * @param strings 更新后的 信息集合
         * @param key     对应的频道Key值
         */
        void onRefresh(String[] strings, int key);
    }

}
