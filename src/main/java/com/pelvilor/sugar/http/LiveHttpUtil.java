package com.pelvilor.sugar.http;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.http.HttpClient;
import com.pelvilor.common.http.JsonBean;

import com.pelvilor.sugar.bean.LiveGetLiveIMNoteBean;
import com.pelvilor.sugar.bean.LiveGetLiveIMNoteReq;
import com.pelvilor.sugar.bean.UserGetDailyTasksBean;
import com.pelvilor.sugar.bean.UserReceiveDailyTaskRewardBean;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Single;

/**
 * The app server's services of the live rooms. Each request is tagged with its service name, so
 * cancel(name) stops it.
 */
public class LiveHttpUtil {

    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    /**
     * A request of service name that carries the user's uid and token.
     */
    private static GetRequest<JsonBean> user(String name) {
        return HttpClient.getInstance().get(name, name)
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken());
    }

    /**
     * The live settings: isshop, live_sdk (the voice rooms' SDK) and android_tx (the anchor's
     * push settings).
     */
    public static void getLiveSdk(HttpCallback callback) {
        user("getLiveSdk").execute(callback);
    }

    /**
     * Whether a room is live (status 0) and what entering it takes: type 0 free, 1 password, 2 a
     * charge per entry, 3 a charge per minute; type_val the password's MD5 or the price, type_msg
     * the words to show.
     */
    public static void checkLive(String liveUid, String stream, HttpCallback callback) {
        user("checkLive")
                .params("liveuid", liveUid)
                .params("stream", stream)
                .execute(callback);
    }

    /**
     * Pays the entry of a type 2 room; code 1008 when the coins are not enough.
     */
    public static void roomCharge(String liveUid, String stream, HttpCallback callback) {
        user("roomCharge")
                .params("liveuid", liveUid)
                .params("stream", stream)
                .execute(callback);
    }

    /**
     * Pays the next minute of a type 3 room; code 1008 when the coins are not enough.
     */
    public static void timeCharge(String liveUid, String stream, HttpCallback callback) {
        user("timeCharge")
                .params("liveuid", liveUid)
                .params("stream", stream)
                .execute(callback);
    }

    /**
     * Whether rewards wait to be received; fails when the server can't be asked.
     */
    public static Single<Boolean> receivingRewardTips() {
        return Single.create(emitter -> user("receivingRewardTips").execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    emitter.onSuccess(JSON.parseObject(info[0]).getIntValue("tips") > 0);
                } else {
                    emitter.tryOnError(new Exception(msg));
                }
            }

            @Override
            public void onError(Response<JsonBean> response) {
                super.onError(response);
                emitter.tryOnError(response.getException());
            }
        }));
    }

    /**
     * The avatar frames of the VIP levels: info[0] maps each level ("1", "2"...) to its frame.
     */
    public static void getVipFrame(HttpCallback callback) {
        user("getVipFrame").execute(callback);
    }

    /**
     * The daily tasks with the user's progress.
     */
    public static Single<List<UserGetDailyTasksBean>> getDailyTasks() {
        return Single.create(emitter -> user("GetDailyTasks").execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    emitter.onSuccess(JSON.parseArray(Arrays.toString(info), UserGetDailyTasksBean.class));
                } else {
                    emitter.tryOnError(new Exception(msg));
                }
            }

            @Override
            public void onError(Response<JsonBean> response) {
                super.onError(response);
                emitter.tryOnError(response.getException());
            }
        }));
    }

    /**
     * Receives a task's reward. The reply names where to go next: a page (jump_to) when the task is
     * not done yet, else a live room to watch.
     */
    public static Single<UserReceiveDailyTaskRewardBean> receiveDailyTaskReward(String taskId) {
        return Single.create(emitter -> user("ReceiveDailyTaskReward").params("task_id", taskId).execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    emitter.onSuccess(JSON.parseObject(info[0], UserReceiveDailyTaskRewardBean.class));
                } else {
                    emitter.tryOnError(new Exception(msg));
                }
            }

            @Override
            public void onError(Response<JsonBean> response) {
                super.onError(response);
                emitter.tryOnError(response.getException());
            }
        }));
    }

    /**
     * Page p of the mounts on sale.
     */
    public static void getCarList(int p, HttpCallback callback) {
        user("getCarList").params("p", p).execute(callback);
    }

    /**
     * Enters a room: its pull address, votes, viewers, whether the user follows the anchor, the
     * chat server and the user's place in the room.
     */
    public static void enterRoom(String liveUid, String stream, HttpCallback callback) {
        user("enterRoom")
                .params("liveuid", liveUid)
                .params("stream", stream)
                .execute(callback);
    }

    /**
     * The user touid as seen in the room of liveUid: avatar, user_nicename, vip.
     */
    public static void getLiveUser(String touid, String liveUid, HttpCallback callback) {
        user("getLiveUser")
                .params("touid", touid)
                .params("liveuid", liveUid)
                .execute(callback);
    }

    /**
     * The room of the anchor liveUid (a LiveBean's fields, with the contact card's gift_val,
     * card_desc and im_id).
     */
    public static void getLiveInfo(String liveUid, HttpCallback callback) {
        user("getLiveInfo")
                .params("liveuid", liveUid)
                .execute(callback);
    }

    /**
     * Tells the server the user has left the room watched last; emits the server's words.
     */
    public static Single<String> signOutWatchLive() {
        return Single.create(emitter -> user("signOutWatchLive").execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    emitter.onSuccess(msg);
                } else {
                    emitter.tryOnError(new Exception(msg));
                }
            }

            @Override
            public void onError(Response<JsonBean> response) {
                super.onError(response);
                emitter.tryOnError(response.getException());
            }
        }));
    }

    /**
     * The anchor's contact note and what the user has given the anchor; the note comes only once
     * that reaches the anchor's gift_val.
     */
    public static Single<LiveGetLiveIMNoteBean> getLiveIMNote(LiveGetLiveIMNoteReq req) {
        return Single.create(emitter -> HttpClient.getInstance().get("getLiveIMNote", "getLiveIMNote")
                .params("uid", req.getUid())
                .params("token", req.getToken())
                .params("liveuid", req.getLiveuid())
                .params("stream", req.getStream())
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0 && info.length > 0) {
                            emitter.onSuccess(JSON.parseObject(info[0], LiveGetLiveIMNoteBean.class));
                        } else {
                            emitter.tryOnError(new Exception(msg));
                        }
                    }

                    @Override
                    public void onError(Response<JsonBean> response) {
                        super.onError(response);
                        emitter.tryOnError(response.getException());
                    }
                }));
    }

    /**
     * The low-latency address of a stream, for a viewer on the mic: streamUrlWithSignature.
     */
    public static void getTxLinkMicAccUrl(String originStreamUrl, HttpCallback callback) {
        user("getTxLinkMicAccUrl")
                .params("originStreamUrl", originStreamUrl)
                .execute(callback);
    }

    /**
     * The figures of an ended live: length, nums (viewers) and votes.
     */
    public static void getLiveEndInfo(String stream, HttpCallback callback) {
        user("getLiveEndInfo")
                .params("stream", stream)
                .execute(callback);
    }
}
