package com.pelvilor.sugar.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.http.HttpClient;
import com.pelvilor.common.http.JsonBean;

import com.pelvilor.sugar.bean.DynamicSetDynamicBean;
import com.pelvilor.sugar.bean.DynamicSetDynamicReqBean;
import com.pelvilor.sugar.bean.LiveCreateRoomBean;
import com.pelvilor.sugar.bean.LiveCreateRoomReq;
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
     * A form POST of service name carrying every field of req (its JSON names), with the user's
     * uid and token; the reply's info[0] becomes a T, and a data.code other than 0 fails with msg.
     */
    private static <T> Single<T> post(String name, Object req, Class<T> type) {
        return Single.create(emitter -> {
            JSONObject params = (JSONObject) JSON.toJSON(req);
            params.put("uid", CommonAppConfig.getInstance().getUid());
            params.put("token", CommonAppConfig.getInstance().getToken());
            PostRequest<JsonBean> request = HttpClient.getInstance().post(name, name);
            for (String key : params.keySet()) {
                request.params(key, params.getString(key));
            }
            request.execute(new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0 && info.length > 0) {
                        emitter.onSuccess(JSON.parseObject(info[0], type));
                    } else {
                        emitter.tryOnError(new Exception(msg));
                    }
                }

                @Override
                public void onError(Response<JsonBean> response) {
                    super.onError(response);
                    emitter.tryOnError(response.getException());
                }
            });
        });
    }

    /**
     * Opens the anchor's room: its stream, push and pull addresses and chat server.
     */
    public static Single<LiveCreateRoomBean> createRoom(LiveCreateRoomReq req) {
        return post("createRoom", req, LiveCreateRoomBean.class);
    }

    /**
     * Publishes a moment (the anchor's "I'm live" post).
     */
    public static Single<DynamicSetDynamicBean> createActive(DynamicSetDynamicReqBean req) {
        return post("setDynamic", req, DynamicSetDynamicBean.class);
    }

    /**
     * Makes the live room free (type 0) or charged per minute (type 3, typeVal the price).
     */
    public static void changeLiveType(String stream, int type, String typeVal, HttpCallback callback) {
        user("changeLiveType")
                .params("stream", stream)
                .params("type", type)
                .params("type_val", typeVal)
                .execute(callback);
    }

    /**
     * Ends the anchor's live; info[0] is the end data: votes, length and nums.
     */
    public static void stopRoom(String stream, HttpCallback callback) {
        user("stopRoom").params("stream", stream).execute(callback);
    }

    /**
     * The admins of liveUid's room: info[0] has list, nums and total (the most there can be).
     */
    public static void getAdminList(String liveUid, HttpCallback callback) {
        user("getAdminList").params("liveuid", liveUid).execute(callback);
    }

    /**
     * The anchor makes toUid an admin, or no longer one; info[0] has isadmin.
     */
    public static void setAdmin(String liveUid, String toUid, HttpCallback callback) {
        user("setAdmin").params("liveuid", liveUid).params("touid", toUid).execute(callback);
    }

    /**
     * The anchors whose rooms the user is an admin of.
     */
    public static void getMyAdminRooms(HttpCallback callback) {
        user("getMyAdminRooms").execute(callback);
    }

    public static void getShutUpList(String liveUid, int p, HttpCallback callback) {
        user("getShutUpList").params("liveuid", liveUid).params("p", p).execute(callback);
    }

    public static void cancelShutUp(String liveUid, String toUid, HttpCallback callback) {
        user("cancelShutUp").params("liveuid", liveUid).params("touid", toUid).execute(callback);
    }

    public static void getBlackList(String liveUid, int p, HttpCallback callback) {
        user("getBlackList").params("liveuid", liveUid).params("p", p).execute(callback);
    }

    public static void cancelBlack(String liveUid, String toUid, HttpCallback callback) {
        user("cancelBlack").params("liveuid", liveUid).params("touid", toUid).execute(callback);
    }
}
