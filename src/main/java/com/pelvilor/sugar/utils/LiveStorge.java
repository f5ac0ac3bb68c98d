package com.pelvilor.sugar.utils;

import com.pelvilor.common.bean.LiveBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The room lists of the screens, by key ("liveHot", "liveRecommend"...), so the room screen can
 * page through the list a room was opened from.
 */
public class LiveStorge {

    private static LiveStorge sInstance;
    private final Map<String, List<LiveBean>> mMap = new HashMap<>();

    public static LiveStorge getInstance() {
        if (sInstance == null) {
            synchronized (LiveStorge.class) {
                if (sInstance == null) {
                    sInstance = new LiveStorge();
                }
            }
        }
        return sInstance;
    }

    public void put(String key, List<LiveBean> list) {
        mMap.put(key, list);
    }

    public List<LiveBean> get(String key) {
        return mMap.get(key);
    }

    public void clear() {
        mMap.clear();
    }
}
