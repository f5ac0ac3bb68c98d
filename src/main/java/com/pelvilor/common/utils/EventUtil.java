/*
 * Routes named events to listeners. on() appends a listener to the list kept under a string key,
 * off() takes one out, and emit() calls each listener under that key in registration order with
 * the given arguments. Callers can share one table through getInstance(), and the public
 * constructor also allows separate tables.
 */
package com.pelvilor.common.utils;

import android.util.Log;

import com.pelvilor.common.interfaces.EventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventUtil {
    private static EventUtil sInstance;

    public static EventUtil getInstance() {
        if (null == sInstance) {
            synchronized (EventUtil.class) {
                if (null == sInstance) {
                    sInstance = new EventUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * Maps an event key to its listeners in registration order; a key stays in the map after its
     * last listener is removed.
     */
    private final Map<String, List<EventListener>> mTable;

    //記錄表
    public EventUtil() {
        mTable = new HashMap<>();
    }

    //發送事件至接收端(並帶上參數)
    public void emit(String sign, Object... args) {
        List<EventListener> listeners = mTable.get(sign);

        //物件為空
        if (null == listeners) {
            return;
        }

        // The loop is index-based and re-reads size() on each pass, so listeners may call off()
        // from inside their callback. For example, with [A, B], if A removes itself the list
        // becomes [B], get(0) is B, i stays 0, and B still runs.
        int i = 0;
        while (i < listeners.size()) {
            EventListener listener = listeners.get(i);
            listener.onCallBack(args);
            // A listener that took itself off moved the next one into its place.
            if (i < listeners.size() && listeners.get(i) == listener) {
                i++;
            }
        }
    }

    //清除記錄
    public void clear() {
        mTable.clear();
    }

    //註冊事件
    public void on(String sign, EventListener listener) {
        // An empty key is logged and ignored, while a null key throws on isEmpty().
        if (sign.isEmpty()) {
            Log.i("EventUtil", "事件關鍵字為空");
            return;
        }

        //物件為空
        if (null == listener) {
            Log.v("EventUtil", "註冊失敗:物件為空值");
            return;
        }

        List<EventListener> listeners = mTable.get(sign);
        if (null == listeners) {
            listeners = new ArrayList<>();
            mTable.put(sign, listeners);
        }
        // Duplicates are kept, so a listener added twice is called twice per emit, and off()
        // removes only the first match.
        listeners.add(listener);
    }

    //移除註冊
    public void off(String sign, EventListener listener) {
        if (sign.isEmpty()) {
            Log.v("EventUtil", "事件關鍵字為空");
            return;
        }

        //物件為空
        if (null == listener) {
            Log.v("EventUtil", "註銷失敗:物件為空值");
            return;
        }

        List<EventListener> listeners = mTable.get(sign);
        if (null != listeners) {
            listeners.remove(listener);
        }
    }

}
