package com.pelvilor.sugar.http;

import static com.pelvilor.common.http.CommonHttpUtil.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.http.HttpClient;
import com.pelvilor.common.http.JsonBean;
import com.pelvilor.sugar.bean.DynamicSetDynamicBean;
import com.pelvilor.sugar.bean.DynamicSetDynamicReqBean;
import com.pelvilor.sugar.bean.LiveCreateRoomBean;
import com.pelvilor.sugar.bean.LiveCreateRoomReq;
import com.pelvilor.sugar.bean.LiveGetLiveIMNoteBean;
import com.pelvilor.sugar.bean.LiveGetLiveIMNoteReq;
import com.pelvilor.sugar.bean.UserGetDailyTasksBean;
import com.pelvilor.sugar.bean.UserReceiveDailyTaskRewardBean;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

/**
 * The app server's services of the live rooms. Each request is tagged with its service name, so
 * cancel(name) stops it.
 */
public class LiveHttpUtil {

    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    /**
     * The reply to request, sent when subscribed: read makes the value of the reply's msg and info
     * once data.code is 0; another code, or a reply that read can't take (no info), fails with msg.
     */
    private static <T> Single<T> single(Request<JsonBean, ?> request, BiFunction<String, String[], T> read) {
        return Single.create(emitter -> request.execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                T value;
                try {
                    value = code == 0 ? read.apply(msg, info) : null;
                } catch (Exception e) {
                    value = null;
                }
                if (value != null) {
                    emitter.onSuccess(value);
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
     * The live settings: isshop, live_sdk (the voice rooms' SDK) and android_tx (the anchor's
     * push settings).
     */
    public static void getLiveSdk(HttpCallback callback) {
        user("getLiveSdk").execute(callback);
    }

    /**
     * Whether a room is live (status 0) and what entering it takes: type 0 free, 1 password, 2 a
     * charge per entry, 3 a charge per minute; type_val the price, type_msg the words to show.
     */
    public static void checkLive(String liveUid, String stream, HttpCallback callback) {
        user("checkLive")
                .params("liveuid", liveUid)
                .params("stream", stream)
                .execute(callback);
    }

    /**
     * Gives the password of a type 1 room, which the server checks; code 0 lets the user in.
     */
    public static void checkLivePwd(String liveUid, String stream, String pwd, HttpCallback callback) {
        user("checkLivePwd")
                .params("liveuid", liveUid)
                .params("stream", stream)
                .params("pwd", pwd)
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
        return single(user("receivingRewardTips"), (msg, info) -> JSON.parseObject(info[0]).getIntValue("tips") > 0);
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
        return single(user("GetDailyTasks"), (msg, info) -> JSON.parseArray(Arrays.toString(info), UserGetDailyTasksBean.class));
    }

    /**
     * Receives a task's reward. The reply names where to go next: a page (jump_to) when the task is
     * not done yet, else a live room to watch.
     */
    public static Single<UserReceiveDailyTaskRewardBean> receiveDailyTaskReward(String taskId) {
        return single(user("ReceiveDailyTaskReward").params("task_id", taskId), (msg, info) -> JSON.parseObject(info[0], UserReceiveDailyTaskRewardBean.class));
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
        return single(user("signOutWatchLive"), (msg, info) -> msg);
    }

    /**
     * The anchor's contact note and what the user has given the anchor; the note comes only once
     * that reaches the anchor's gift_val.
     */
    public static Single<LiveGetLiveIMNoteBean> getLiveIMNote(LiveGetLiveIMNoteReq req) {
        return single(HttpClient.getInstance().get("getLiveIMNote", "getLiveIMNote")
                .params("uid", req.getUid())
                .params("token", req.getToken())
                .params("liveuid", req.getLiveuid())
                .params("stream", req.getStream())
                , (msg, info) -> JSON.parseObject(info[0], LiveGetLiveIMNoteBean.class));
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

    /**
     * Page p of a room's audience: info[0] = {"userlist": [...], "nums": the count}.
     */
    public static void getUserList(String liveUid, String stream, int p, HttpCallback callback) {
        user("getUserList")
                .params("liveuid", liveUid)
                .params("stream", stream)
                .params("p", p)
                .execute(callback);
    }

    /**
     * The card of toUid in the room of liveUid: profile, follows and fans, what toUid gave
     * (consumption) and got (votestotal), isattention, impressions (label) and action, what the
     * user may do to toUid (50: shut up and put out).
     */
    public static void getLiveUser(String toUid, String liveUid, HttpCallback callback) {
        user("getLiveUser")
                .params("touid", toUid)
                .params("liveuid", liveUid)
                .execute(callback);
    }

    /**
     * The gifts and the user's coins: info[0] = {"giftlist": [...], "coin": "..."}.
     */
    public static void getGiftList(HttpCallback callback) {
        user("getGiftList").execute(callback);
    }

    /**
     * Gives giftCount of a gift to the anchor; code 1008 when the coins are not enough. The server
     * shows the gift to the room; info[0] holds the coins left.
     */
    public static void sendGift(String liveUid, String stream, String giftId, int giftCount, HttpCallback callback) {
        user("sendGift")
                .params("liveuid", liveUid)
                .params("stream", stream)
                .params("giftid", giftId)
                .params("giftcount", giftCount)
                .execute(callback);
    }

    /**
     * The guards on sale (list), the user's coins and the user's guard of the anchor (type,
     * endtime).
     */
    public static void getGuardBuyList(String liveUid, HttpCallback callback) {
        user("getGuardBuyList")
                .params("liveuid", liveUid)
                .execute(callback);
    }

    /**
     * Buys a guard of the anchor; code 1008 when the coins are not enough. The server tells the
     * room; info[0] holds coin, votestotal, guard_nums, type and endtime after it.
     */
    public static void buyGuard(String liveUid, String stream, String guardId, HttpCallback callback) {
        user("buyGuard")
                .params("liveuid", liveUid)
                .params("stream", stream)
                .params("guardid", guardId)
                .execute(callback);
    }

    /**
     * Page p of who gave toUid most, each with "total".
     */
    public static void getContributeList(String toUid, int p, HttpCallback callback) {
        user("getContributeList")
                .params("touid", toUid)
                .params("p", p)
                .execute(callback);
    }

    /**
     * Every impression, with isChecked for those the user gave toUid.
     */
    public static void getAllImpress(String toUid, HttpCallback callback) {
        user("getAllImpress")
                .params("touid", toUid)
                .execute(callback);
    }

    /**
     * The user's impressions of toUid: impressIds joined with commas.
     */
    public static void setImpress(String toUid, String impressIds, HttpCallback callback) {
        user("setImpress")
                .params("touid", toUid)
                .params("impressids", impressIds)
                .execute(callback);
    }

    /**
     * The anchor shuts toUid up in the room (type 0 for this live).
     */
    public static void setShutUp(String liveUid, String stream, String toUid, int type, HttpCallback callback) {
        user("setShutUp")
                .params("liveuid", liveUid)
                .params("stream", stream)
                .params("touid", toUid)
                .params("type", type)
                .execute(callback);
    }

    /**
     * The anchor puts toUid out of the room.
     */
    public static void kicking(String liveUid, String toUid, HttpCallback callback) {
        user("kicking")
                .params("liveuid", liveUid)
                .params("touid", toUid)
                .execute(callback);
    }

    /**
     * Asks the anchor of a voice room for a mic.
     */
    public static void applyVoiceLiveMic(String stream, HttpCallback callback) {
        user("applyVoiceLiveMic").params("stream", stream).execute(callback);
    }

    /**
     * The anchor's list of the users who ask for a mic.
     */
    public static void getVoiceMicApplyList(String stream, HttpCallback callback) {
        user("getVoiceMicApplyList").params("stream", stream).execute(callback);
    }

    /**
     * The anchor accepts (status 1) or refuses (0) a user's request; the reply names the mic the
     * user is given (position, -1 when refused).
     */
    public static void handleVoiceMicApply(String stream, String toUid, int status, HttpCallback callback) {
        user("handleVoiceMicApply")
                .params("stream", stream)
                .params("touid", toUid)
                .params("status", status)
                .execute(callback);
    }

    /**
     * The user leaves its mic.
     */
    public static void userDownVoiceMic(String stream, HttpCallback callback) {
        user("userDownVoiceMic").params("stream", stream).execute(callback);
    }

    /**
     * The anchor takes a user off its mic.
     */
    public static void anchorDownVoiceMic(String stream, String toUid, HttpCallback callback) {
        user("anchorDownVoiceMic").params("stream", stream).params("touid", toUid).execute(callback);
    }

    /**
     * The anchor opens (status 1) or closes (-1) a user's mic.
     */
    public static void controlVoiceMic(String stream, String toUid, int status, HttpCallback callback) {
        user("controlVoiceMic")
                .params("stream", stream)
                .params("touid", toUid)
                .params("status", status)
                .execute(callback);
    }

    /**
     * A seated user's push, its low-latency pull and its stream name.
     */
    public static void getVoiceMicStream(String stream, HttpCallback callback) {
        user("getVoiceMicStream").params("stream", stream).execute(callback);
    }

    /**
     * The low-latency pulls of a voice room: the anchor's and the other seated users'.
     */
    public static void getVoiceLivePullStreams(String stream, HttpCallback callback) {
        user("getVoiceLivePullStreams").params("stream", stream).execute(callback);
    }

    /**
     * The streams of the seated users that the anchor's stream takes in.
     */
    public static void voiceRoomMixStream(String stream, List<String> userStreams, HttpCallback callback) {
        StringBuilder streams = new StringBuilder();
        for (String userStream : userStreams) {
            if (streams.length() > 0) {
                streams.append(',');
            }
            streams.append(userStream);
        }
        user("voiceRoomMixStream")
                .params("stream", stream)
                .params("user_streams", streams.toString())
                .execute(callback);
    }

    /**
     * The push and the low-latency pull of a viewer who links mic with the anchor.
     */
    public static void getLinkMicStream(String liveUid, HttpCallback callback) {
        user("getLinkMicStream").params("liveuid", liveUid).execute(callback);
    }

    /**
     * The anchor names the viewer it links with and the viewer's pull; toUid "0" ends the link.
     */
    public static void linkMicShowVideo(String toUid, String pull, HttpCallback callback) {
        user("linkMicShowVideo").params("touid", toUid).params("pull", pull).execute(callback);
    }

    /**
     * Page p of the live anchors to link with.
     */
    public static void getLinkMicAnchorList(int p, HttpCallback callback) {
        user("getLinkMicAnchorList").params("p", p).execute(callback);
    }

    /**
     * Whether an anchor can be asked to link: live and not linked with another.
     */
    public static void checkLinkMicAnchor(String toUid, HttpCallback callback) {
        user("checkLinkMicAnchor").params("touid", toUid).execute(callback);
    }

    /**
     * The anchor that accepts links with pkUid; the reply holds both low-latency pulls (pkpull the
     * other's, pull its own).
     */
    public static void setLinkMicAnchor(String stream, String pkUid, String pkStream, HttpCallback callback) {
        user("setLinkMicAnchor")
                .params("stream", stream)
                .params("pkuid", pkUid)
                .params("pkstream", pkStream)
                .execute(callback);
    }

    /**
     * Ends the anchor's link with another anchor, and a PK in it.
     */
    public static void closeLinkMicAnchor(HttpCallback callback) {
        user("closeLinkMicAnchor").execute(callback);
    }

    /**
     * Starts the PK with the linked anchor; the reply's pk_time is its length in seconds.
     */
    public static void startPk(String pkUid, HttpCallback callback) {
        user("startPk").params("pkuid", pkUid).execute(callback);
    }

    /**
     * Ends the anchor's PK: the winner (win_uid, "0" a draw) and each side's votes.
     */
    public static void endPk(HttpCallback callback) {
        user("endPk").execute(callback);
    }

    /**
     * A form POST of service name carrying every field of req (its JSON names), with the user's
     * uid and token; the reply's info[0] becomes a T, and a data.code other than 0 fails with msg.
     */
    private static <T> Single<T> post(String name, Object req, Class<T> type) {
        JSONObject params = (JSONObject) JSON.toJSON(req);
        params.put("uid", CommonAppConfig.getInstance().getUid());
        params.put("token", CommonAppConfig.getInstance().getToken());
        PostRequest<JsonBean> request = HttpClient.getInstance().post(name, name);
        for (String key : params.keySet()) {
            request.params(key, params.getString(key));
        }
        return single(request, (msg, info) -> JSON.parseObject(info[0], type));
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

    /**
     * Puts toUid on the black list of liveUid's room: the user can't enter its lives.
     */
    public static void setBlack(String liveUid, String toUid, HttpCallback callback) {
        user("setBlack").params("liveuid", liveUid).params("touid", toUid).execute(callback);
    }

    public static void cancelBlack(String liveUid, String toUid, HttpCallback callback) {
        user("cancelBlack").params("liveuid", liveUid).params("touid", toUid).execute(callback);
    }


    /**
     * The seconds of preview the user has left in a room whose anchor made it paid while live:
     * left_time.
     */
    public static void getLeftTime(String stream, HttpCallback callback) {
        user("getLeftTime").params("stream", stream).execute(callback);
    }
}
