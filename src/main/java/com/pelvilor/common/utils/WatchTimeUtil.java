/*
 * Counts down a limited live-viewing allowance for users with no stored phone number, keeping the
 * remaining seconds as a string under "live_watch_time" in SpUtil so the count carries over
 * between rooms. getInstance creates the singleton and, at the same time, the shared static
 * Runnable that ticks once per second. watch posts that Runnable and leave removes it.
 * initAnchorList loads anchors exempt from the limit, and checkWatchTimeToDialog or
 * openWatchTimeToDialog shows the dialog that guides the user to log in or register once time is
 * used up.
 */
package com.pelvilor.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.R;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 未注册用户观看直播可指定时长
 */

public class WatchTimeUtil {

    private static WatchTimeUtil sInstance;
    /**
     * Assigned only inside getInstance, so watch and leave post and remove this same Runnable
     * instance.
     */
    private static Runnable mWatchCounter;
    /**
     * Anchors whose rooms are exempt from the limit; needLimit reads it, and initAnchorList
     * replaces its contents.
     */
    private static final List<String> mUIDs = new ArrayList<>();//观看时长不受限制的主播

    public static WatchTimeUtil getInstance() {
        if (sInstance == null) {
            synchronized (EventUtil.class) {
                if (sInstance == null) {
                    sInstance = new WatchTimeUtil();
                    // Each tick decrements the stored value and reposts itself: a stored "30"
                    // becomes "29" and is rescheduled after 1000 ms, while a stored "1" becomes
                    // "0", emits "watch_time_out" and stops.
                    mWatchCounter = () -> {
                        String s = SpUtil.getInstance().getStringValue("live_watch_time");
                        int watchTime;
                        if (null != s && !s.isEmpty()) {
                            watchTime = Integer.parseInt(s);
                        } else {
                            // With nothing stored yet, the configured allowance seeds the count,
                            // so a config of 60 stores 59 on the first tick; a config of zero or
                            // less returns without storing or rescheduling.
                            watchTime = CommonAppConfig.getInstance().getConfig().getUnregisteredWatchTime();
                            if (watchTime <= 0){
                                return;
                            }
                        }
                        watchTime--;// 倒计时
                        SpUtil.getInstance().setStringValue("live_watch_time", String.valueOf(watchTime));
                        if (watchTime <= 0) {
                            EventUtil.getInstance().emit("watch_time_out");
                            return;
                        }
                        CommonAppContext.postDelayed(mWatchCounter, 1000);
                    };

                }
            }
        }
        return sInstance;
    }

    /**
     * Requires both a stored uid and a token; without them no request is sent and the exempt list
     * keeps its current contents.
     */
    public void initAnchorList(){
        String[] values = SpUtil.getInstance().getMultiStringValue("uid", "token");
        String uid = values[0];
        String token = values[1];
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            return;
        }
        CommonHttpUtil.getNotLimitedTimeAnchor(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only a non-empty "uids" array replaces the list, so an empty array or a missing
                // key leaves the previous entries in place.
                if (code == 0 && info != null && info.length > 0) {
                    JSONObject listBean = JSON.parseObject(info[0]);
                    if (listBean.containsKey("uids")) {
                        List<String> uids = JSON.parseArray(listBean.getString("uids"), String.class);
                        if (uids.size() > 0) {
                            mUIDs.clear();
                            mUIDs.addAll(uids);
                        }
                    }
                }
            }
        });
    }

    /**
     * 用户观看直播时长倒计时
     */
    public void watch(String anchorUid) {
        if (needLimit(anchorUid)){
            // When time is already used up, the timeout event fires at once instead of starting a
            // tick.
            if (isWatchTimeOut()) {
                EventUtil.getInstance().emit("watch_time_out");
            } else {
                CommonAppContext.postDelayed(mWatchCounter, 1000);
            }
        }
    }

    /** 取消观看直播倒计时 */
    public void leave() {
        // The stored remaining value is kept, so the next watch call resumes from where this one
        // stopped.
        CommonAppContext.removeCallbacks(mWatchCounter);
    }

    private boolean isWatchTimeOut() {
        String s = SpUtil.getInstance().getStringValue("live_watch_time");
        //No time is considered to have not timed out
        if (null == s || s.isEmpty()) {
            return false;
        }
        // Zero or a negative value counts as timed out.
        int i = Integer.parseInt(s);
        return i <= 0;
    }

    public boolean needLimit(String anchorUid){
        // All three must hold: a positive configured allowance, a guest user, and an anchor not on
        // the exempt list; a configured allowance of 0 disables the limit for everyone.
        return CommonAppConfig.getInstance().getConfig().getUnregisteredWatchTime() > 0 && isGuest()
                && !mUIDs.contains(anchorUid);
    }

    private boolean isGuest() {
        // A user counts as a guest when no "phone" value is stored, whatever uid is stored.
        String uid = SpUtil.getInstance().getStringValue("phone");
        return null == uid || uid.isEmpty();
    }

    public boolean checkWatchTimeToDialog(Context context, String anchorUid, boolean isForwardMainActivity) {
        // Returns false only after showing the dialog, when the limit applies and the time is used
        // up; otherwise it returns true and the caller may continue.
        if (needLimit(anchorUid)) {
            if (isWatchTimeOut()) {
                openWatchTimeToDialog(context, isForwardMainActivity);
                return false;
            }
        }
        return true;
    }

    /** 如果超过时长，则跳出dialog引导注册登录 */
    public void openWatchTimeToDialog(Context context, boolean isForwardMainActivity) {
        // The dialog cannot be dismissed by cancelling, so the user must choose one of the two
        // buttons.
        new DialogUtil.Builder(context)
                .setTitle(WordUtil.getString(R.string.restricted_viewing_title))//标题
                .setContent(WordUtil.getString(R.string.restricted_viewing_content))//内容
                .setCancelString(WordUtil.getString(R.string.restricted_viewing_cancel))
                .setConfrimString(WordUtil.getString(R.string.restricted_viewing_confirm))
                .setBackgroundDimEnabled(true)
                .setCancelable(false)
                .setBackgroundDimEnabled(true)
                .setClickCallback(new DialogUtil.SimpleCallback2() {
                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {
                        RouteUtil.forwardLoginToRegister();
                    }

                    @Override
                    public void onCancelClick() {
                        // The cancel button only closes the dialog unless the caller asked to
                        // return to the main screen.
                        if (isForwardMainActivity){
                            RouteUtil.forwardMainActivity();
                        }
                    }
                }).build().show();
    }


}
