/*
 * Wraps a Socket.IO websocket connection to a live room. After each connect it authenticates with
 * a "conn" event, then receives "broadcastingListen" payloads and hands them through an Android
 * Handler to a SocketMessageListener. The Socket.IO callbacks post numbered messages to the nested
 * SocketHandler: 0 for the conn reply, 1 for each broadcast string and 2 for a disconnect.
 * SocketHandler reads each broadcast's "_method_" and calls the matching listener method on the
 * thread whose Looper created it. Broadcasts sent while disconnected are queued by event name and
 * flushed once the server answers "ok" to conn, and connection errors retry through a second
 * Handler. connect must come before sending so the room id and stream are known; release closes
 * the socket, removes its listeners, cancels pending retries and clears the queue.
 */
package com.pelvilor.sugar.socket;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.Constants;
import com.pelvilor.common.bean.LiveChatBean;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.event.VotesEvent;
import com.pelvilor.common.utils.AppLanguageUtils;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.PerformanceAnalysisUtils;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.GlobalGiftBean;
import com.pelvilor.sugar.bean.LiveBuyGuardMsgBean;
import com.pelvilor.sugar.bean.LiveDanMuBean;
import com.pelvilor.sugar.bean.LiveEnterRoomBean;
import com.pelvilor.sugar.bean.LiveReceiveGiftBean;
import com.pelvilor.sugar.bean.LiveUserGiftBean;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocketClient {

    private static final String TAG = "socket";

    /**
     * Receives the numbered messages from the socket callbacks; release sets it to null, so later
     * disconnect and broadcast callbacks post nothing.
     */
    private SocketHandler mSocketHandler;
    /**
     * Room owner id, sent in the conn payload as both liveuid and roomnum, and reused by
     * tryReConnect when it reconnects on its own.
     */
    private String mLiveUid;
    /**
     * Stream name for the conn payload; like mLiveUid it is kept so a retry can reconnect without
     * the caller supplying it again.
     */
    private String mStream;
    /**
     * Schedules delayed reconnection attempts; it is null when construction failed and after
     * release, which tryReConnect reads as "stop retrying".
     */
    private Handler mHandler;
    /**
     * Stays null when the url is empty or IO.socket throws, in which case connect and send skip
     * their socket work.
     */
    private Socket mSocket;

    //因为emit各种发送的时候socket 不一定连接成功，这里保存一下这些失败的消息，再链接成功的时候发送出去
    private final Map<String, List<JSONObject>> mUnsentPackageMap = new HashMap<>();

    /**
     * Both Handlers use the no-argument constructor, so the instance must be built on a thread
     * with a Looper, and that thread is where every SocketMessageListener call happens. An empty
     * url leaves all of the socket and handler fields null.
     */
    public SocketClient(String url, SocketMessageListener socketMessageListener) {
        if (!TextUtils.isEmpty(url)) {
            try {
                IO.Options options = new IO.Options();
                // forceNew gives this client its own manager instead of one shared for the same
                // url, so closing one client does not close another's connection.
                options.forceNew = true;
                // With reconnection on, the library re-establishes dropped links itself, and each
                // success fires EVENT_CONNECT again, which resends conn.
                options.reconnection = true;
                // WebSocket
                options.transports = new String[]{"websocket"};
                mSocket = IO.socket(url, options);
                mSocket.on(Socket.EVENT_CONNECT, mConnectListener);
                mSocket.on(Socket.EVENT_DISCONNECT, mDisConnectListener);
                mSocket.on(Socket.EVENT_CONNECT_ERROR, mErrorListener);
                // "conn" carries the server's answer to the authentication emit in conn();
                // "broadcastingListen" carries the room's messages.
                mSocket.on("conn", onConn);
                mSocket.on("broadcastingListen", onBroadcast);
                mSocketHandler = new SocketHandler(socketMessageListener);
                mHandler = new Handler();
            } catch (Exception e) {
                // A malformed url ends up here; the message is recorded under URL_ERROR and the
                // client stays inert.
                addLog(Constants.ChatSocketCode.URL_ERROR.getValue(), e.getMessage());
                L.e(TAG, "socket url 异常--->" + e.getMessage());
            }
        }
    }

    /**
     * Adds a log entry to the performance analysis log when saving the device status is enabled.
     *
     * @param code CODE initialize in {@link com.pelvilor.common.Constants.ChatSocketCode}
     * @param data data string. The data will be truncated if it exceeds the length 1024.
     */
    private void addLog(int code, String data) {
        // A null or empty string keeps length 0 and passes through unchanged; a longer one is cut,
        // so a 3000-character error keeps only its first 1024 characters.
        int length = data == null || data.isEmpty() ? 0 : data.length();
        if (length > 0) {
            data = data.substring(0, Math.min(data.length(), 1024));
        }
        // Nothing is recorded unless the "save_device_status" preference is true; the truncation
        // above runs either way.
        if (!SpUtil.getInstance().getBooleanValue("save_device_status")) {
            return;
        }

        // Each entry is stamped with the current epoch milliseconds and tagged "CS_" plus the
        // numeric code, followed by the data.
        PerformanceAnalysisUtils.getInstance().
                addLog(new Date().getTime(),
                        new ArrayList<>(Arrays.asList(
                                "CS_" + code, data)));
    }


    /**
     * Stores the room and stream before starting the connection, because conn(), which runs from
     * the connect callback, reads them. tryReConnect calls this again with the saved values.
     */
    public void connect(String liveUid, String stream) {
        mLiveUid = liveUid;
        mStream = stream;
        if (mSocket != null) {
            mSocket.connect();//开始连接
        }
        if (mSocketHandler != null) {
            // The handler needs the room id to tell whether a PK gift was sent to this room or to
            // the opponent's.
            mSocketHandler.setLiveUid(liveUid);
        }
    }

    /**
     * 请注意 每次release 把一个由消息传递的handler释放之后的话，下一次需要重新开一个
     */
    public void release() {
        addLog(Constants.ChatSocketCode.RELEASE.getValue(), "");
        L.e(TAG, "release");
        if (mSocket != null) {
            // close ends the connection, and off() with no arguments then drops every listener
            // registered in the constructor.
            mSocket.close();
            mSocket.off();//移除所有的监听
        }
        if (mSocketHandler != null) {
            // Clearing the listener makes handleMessage ignore messages that are already queued.
            mSocketHandler.release();
        }
        if (mHandler != null) {
            // Cancels a pending ten-second reconnect attempt.
            mHandler.removeCallbacksAndMessages(null);
        }
        mSocketHandler = null;
        mLiveUid = null;
        mStream = null;
        // With mHandler null, tryReConnect returns at once, so no retry can be scheduled after
        // release.
        mHandler = null;
        // Queued packages are dropped here, not sent.
        mUnsentPackageMap.clear();
    }


    /**
     * Authenticates the socket with the room; the server's reply arrives on the "conn" event and
     * is handled by onConn. It runs after every successful connect, including the library's
     * automatic reconnections, because mConnectListener calls it each time.
     */
    private void conn() {
        JSONObject data = new JSONObject();
        try {
            data.put("uid", CommonAppConfig.getInstance().getUid());
            data.put("token", CommonAppConfig.getInstance().getToken());
            data.put("liveuid", mLiveUid);
            data.put("roomnum", mLiveUid);
            data.put("stream", mStream);
            mSocket.emit("conn", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void disconnect() {
        mSocket.disconnect();
    }

    /**
     * Reports the library's live connection state, the same test send uses to decide whether to
     * queue.
     */
    public boolean isConnected() {
        return mSocket.connected();
    }

    /**
     * Runs on a Socket.IO thread; it logs the callback arguments as JSON and sends the
     * authentication packet at once.
     */
    private final Emitter.Listener mConnectListener = args -> {
        String tmp = JSON.toJSONString(args);
        L.e(TAG, "--onConnect-->" + JSON.toJSONString(args));
        addLog(Constants.ChatSocketCode.CONNECT.getValue(), tmp);
        conn();
    };

    /**
     * Posts what 2 so that onDisConnect runs on the handler's thread instead of the socket thread;
     * after release nothing is posted.
     */
    private final Emitter.Listener mDisConnectListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            String tmp = JSON.toJSONString(args);
            L.e(TAG, "--onDisconnect-->" + tmp);
            addLog(Constants.ChatSocketCode.DISCONNECT.getValue(), tmp);
            if (mSocketHandler != null) {
                mSocketHandler.sendEmptyMessage(2);
            }
        }
    };

    /**
     * A failed connect attempt goes straight to tryReConnect, in addition to any retry the library
     * schedules because reconnection is enabled.
     */
    private final Emitter.Listener mErrorListener = args -> {
        String error = JSON.toJSONString(args);
        L.e(TAG, "--onConnectError-->" + error);
        addLog(Constants.ChatSocketCode.CONNECT_ERROR.getValue(), error);
        tryReConnect();
    };

    /**
     * Returns at once once release has cleared mHandler. Removing all callbacks first keeps at
     * most one delayed retry queued, so repeated errors do not stack timers.
     */
    private void tryReConnect() {
        if (mHandler == null) {
            return;
        }
        L.e(TAG, "--tryReConnect");
        mHandler.removeCallbacksAndMessages(null);
        boolean isNetworkAvailable = CommonAppContext.getInstance().isNetworkAvailable();
        addLog(Constants.ChatSocketCode.TRY_RECONNECT.getValue(), "NetWorkState:" + isNetworkAvailable);
        // Offline: check again after 10000 ms, repeating until the network is reported available.
        // Online: reconnect right away with the saved room and stream.
        if (!isNetworkAvailable) {
            L.e(TAG, "--wait 10sec tryReConnect");
            mHandler.postDelayed(() -> tryReConnect(),10000);
        } else {
            connect(mLiveUid, mStream);
        }
    }

    /**
     * The server's reply is the last argument, a JSONArray whose first string is "ok" on success;
     * any other string is reported as a failed connect. The Boolean result goes to the handler as
     * what 0.
     */
    private final Emitter.Listener onConn = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mSocketHandler != null) {
                try {
                    JSONArray array = (JSONArray) args[args.length - 1];
                    String data = array.getString(0);
                    L.e(TAG, "--onConn-->" + data);
                    Message msg = Message.obtain();
                    msg.what = 0;
                    boolean result = data.equals("ok");
                    msg.obj = result;
                    mSocketHandler.sendMessage(msg);
                    // Queued packages are flushed only after authentication succeeds, not merely
                    // when the socket connects, so they reach the server after it has accepted the
                    // room.
                    if(result){
                        sendUnsentPackage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Appends the packet to the list for its event name and creates the list on first use, so
     * several packets for one event keep their order. A null or empty key is logged and the packet
     * is dropped.
     */
    private void addUnsentPackage(String key, JSONObject jsonObject) {
        if (key == null || key.isEmpty()) {
            L.e("addUnsentPackage Error Key not empty or null");
        } else {
            List<JSONObject> list = null;
            if (mUnsentPackageMap.containsKey(key)) {
                list = mUnsentPackageMap.get(key);
            }
            if (list == null) {
                list = new ArrayList<>();
                mUnsentPackageMap.put(key, list);
            }
            list.add(jsonObject);
        }
    }

    /**
     * Emits each queued packet under its event name, in insertion order within each name; the
     * order across names follows HashMap iteration and is not fixed. The map is cleared after the
     * loop, so each packet goes out at most once, and if mSocket is null they are discarded
     * without being emitted.
     */
    private void sendUnsentPackage() {
        for (Map.Entry<String, List<JSONObject>> entry : mUnsentPackageMap.entrySet()) {
            for (JSONObject jsonObject : entry.getValue()) {
                if (mSocket != null) {
                    mSocket.emit(entry.getKey(), jsonObject);
                }
            }
        }
        mUnsentPackageMap.clear();
    }

    /**
     * args[0] is a JSONArray of message strings, and each string becomes its own what 1 message,
     * so the handler processes them one by one in array order. If a failure happens partway, the
     * strings already posted stay posted.
     */
    private final Emitter.Listener onBroadcast = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mSocketHandler != null) {
                try {
                    JSONArray array = (JSONArray) args[0];
                    for (int i = 0; i < array.length(); i++) {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = array.getString(i);
                        L.e(TAG, "--onBroadcast-->" + JSON.toJSON(msg.obj));
                        // The field is read again for each element, so once release clears it the
                        // remaining strings are not posted.
                        if (mSocketHandler != null) {
                            mSocketHandler.sendMessage(msg);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Sends a client packet on the "broadcast" event. If the socket is not connected, the packet
     * is queued and a reconnect is started, and it goes out after the next "ok" conn reply.
     * Nothing happens when the socket was never created.
     */
    public void send(SocketSendBean socketSendBean) {
        if (mSocket != null) {
            if (!mSocket.connected()) {

                addUnsentPackage("broadcast", socketSendBean.create());
                tryReConnect();
                return;
            }
            mSocket.emit("broadcast", socketSendBean.create());
        }

    }

    /**
     * Static, so it holds no reference to SocketClient, only the listener and room id.
     * handleMessage catches every exception, so a malformed payload is logged and the next message
     * is still processed.
     */
    private static class SocketHandler extends Handler {

        private SocketMessageListener mListener;
        private String mLiveUid;

        public SocketHandler(SocketMessageListener listener) {
            mListener = listener;
        }

        /**
         * connect sets this; PK gift messages depend on it.
         */
        public void setLiveUid(String liveUid) {
            mLiveUid = liveUid;
        }

        @Override
        public void handleMessage(Message msg) {
            // Copied to a local so that the null check and the calls below use the same reference.
            SocketMessageListener listener = mListener;
            if (listener == null) {
                return;
            }

            try {
                switch (msg.what) {
                    case 0://conn
                        // msg.obj is the Boolean posted by onConn; it is true only for an "ok"
                        // reply.
                        listener.onConnect((boolean) msg.obj);
                        break;
                    case 1://broadcastingListen
                        processBroadcast((String) msg.obj);
                        break;
                    case 2:
                        listener.onDisConnect();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * A plain "stopplay" string is not JSON and is handled before parsing. Anything else is
         * parsed as a SocketReceiveBean; only the first object of its msg array is used, and its
         * "_method_" value picks the branch. Methods with no case are ignored, and parse errors
         * propagate to handleMessage.
         */
        private void processBroadcast(String data) {
            L.e("收到socket--->" + data);
            if ("stopplay".equals(data)) {//超管关播
                mListener.onSuperCloseLive();
                return;
            }
            SocketReceiveBean bean = JSON.parseObject(data, SocketReceiveBean.class);
            com.alibaba.fastjson.JSONArray array = bean.getMsg();
            com.alibaba.fastjson.JSONObject obj = array.getJSONObject(0);
            String method = obj.getString("_method_");

            SocketMessageListener listener = mListener;

            // Each case reads its own fields from obj; ct holds plain text for notices and a
            // nested JSON string for the enter-room, gift, barrage and leave payloads.
            switch (method) {
                case "SystemNot"://系统消息
                    String ct = obj.getString("ct");
                    systemChatMessage(ct);
                    break;
                case "KickUser"://踢人
                    systemChatMessage(obj.getString("ct"));
                    // The kick notice is added to chat first, then onKick receives the target's
                    // touid.
                    listener.onKick(obj.getString("touid"));
                    break;
                case "ShutUpUser"://禁言
                    String content = obj.getString("ct");
                    systemChatMessage(content);
                    listener.onShutUp(obj.getString("touid"), content);
                    break;
                case "SendMsg":
                    String msgtype = obj.getString("msgtype");
                    if ("2".equals(msgtype)) {//发送普通消息
                        // Retcode 409002 on a normal message shows the live_you_are_shut toast
                        // instead of adding a chat line.
                        if ("409002".equals(bean.getRetcode())) {
                            ToastUtil.show(R.string.live_you_are_shut);
                        } else {
                            LiveChatBean liveChatBean = new LiveChatBean();
                            liveChatBean.setId(obj.getString("uid"));
                            liveChatBean.setUserNiceName(obj.getString("uname"));
                            liveChatBean.setLevel(obj.getIntValue("level"));
                            // isAnchor 1 marks the anchor and usertype 40 marks a manager. A
                            // positive heart changes the line's type, e.g. heart 3 gives type 4
                            // with heart 3, while heart 0 keeps the default type.
                            liveChatBean.setAnchor(obj.getIntValue("isAnchor") == 1);
                            liveChatBean.setManager(obj.getIntValue("usertype") == 40);
                            liveChatBean.setContent(obj.getString("ct"));
                            int heart = obj.getIntValue("heart");
                            liveChatBean.setHeart(heart);
                            if (heart > 0) {
                                liveChatBean.setType(4);//表示这个是心跳
                            }
                            liveChatBean.setLiangName(obj.getString("liangname"));
                            liveChatBean.setVipType(obj.getIntValue("vip_type"));
                            liveChatBean.setGuardType(obj.getIntValue("guard_type"));
                            listener.onChat(liveChatBean);
                        }
                    } else if ("0".equals(msgtype)) {//用户进房间
                        // ct is itself a JSON string. It is parsed once, mapped onto
                        // LiveUserGiftBean, then read again to build the vip, car and liang
                        // objects.
                        com.alibaba.fastjson.JSONObject ctJSON = JSON.parseObject(obj.getString("ct"));
                        LiveUserGiftBean userGiftBean = JSON.toJavaObject(ctJSON, LiveUserGiftBean.class);
                        UserBean.Vip vip = new UserBean.Vip();
                        int vipType = ctJSON.getIntValue("vip_type");
                        vip.setType(vipType);
                        userGiftBean.setVip(vip);
                        UserBean.Car car = new UserBean.Car();
                        car.setId(ctJSON.getIntValue("car_id"));
                        car.setSwf(ctJSON.getString("car_swf"));
                        car.setSwftime(ctJSON.getFloatValue("car_swftime"));
                        // Car words prefer the entry keyed by the server language code. If that
                        // key is absent, the localized object is null, or the text is empty,
                        // car_words is used instead.
                        if (ctJSON.containsKey("car_words_localize")) {
                            com.alibaba.fastjson.JSONObject carWords = ctJSON.getJSONObject("car_words_localize");
                            if (carWords != null) {
                                String language = AppLanguageUtils.getToServerLanguage();
                                if (carWords.containsKey(language)) {
                                    car.setWords(carWords.getString(language));
                                }
                            }
                        }
                        if (car.getWords() == null || car.getWords().isEmpty()) {
                            car.setWords(ctJSON.getString("car_words"));
                        }
                        userGiftBean.setCar(car);
                        UserBean.Liang liang = new UserBean.Liang();
                        String liangName = ctJSON.getString("liangname");
                        liang.setName(liangName);
                        userGiftBean.setLiang(liang);
                        // The enter-room chat line has type 3 and the live_enter_room text, and
                        // both beans go to onEnterRoom together.
                        LiveChatBean liveChatBean = new LiveChatBean();
                        liveChatBean.setType(3);
                        liveChatBean.setId(userGiftBean.getId());
                        liveChatBean.setUserNiceName(userGiftBean.getUserNiceName());
                        liveChatBean.setLevel(userGiftBean.getLevel());
                        liveChatBean.setVipType(vipType);
                        liveChatBean.setLiangName(liangName);
                        liveChatBean.setManager(ctJSON.getIntValue("usertype") == 40);
                        liveChatBean.setContent(WordUtil.getString(R.string.live_enter_room));
                        liveChatBean.setGuardType(ctJSON.getIntValue("guard_type"));
                        listener.onEnterRoom(new LiveEnterRoomBean(userGiftBean, liveChatBean));
                    }
                    break;
                case "light":
                    listener.onLight();
                    break;
                case "SendGift"://送礼
                    LiveReceiveGiftBean receiveGiftBean = JSON.parseObject(obj.getString("ct"), LiveReceiveGiftBean.class);
                    // Matching the sender against the logged-in uid means the sender's own echo
                    // skips onSendGift and the chat line and only posts its votes value.
                    if (obj.getString("uid").equals(CommonAppConfig.getInstance().getUid())) {
                        //自己送的礼物，只更新余额
                        EventBus.getDefault().post(new VotesEvent(receiveGiftBean.getVotes()));
                    } else {
                        receiveGiftBean.setAvatar(obj.getString("uhead"));
                        receiveGiftBean.setUserNiceName(obj.getString("uname"));
                        // Type 3 gifts carry a drawing: paintedPath is parsed as a list of PointF,
                        // with the canvas size taken from paintedWidth and paintedHeight.
                        if (receiveGiftBean.getType() == 3) {//画画更多解析
                            receiveGiftBean.setPointList(JSON.parseArray(obj.getString("paintedPath"), PointF.class));
                            receiveGiftBean.setDrawWidth(obj.getFloatValue("paintedWidth"));
                            receiveGiftBean.setDrawHeight(obj.getFloatValue("paintedHeight"));
                        }
                        LiveChatBean giftBean = new LiveChatBean();
                        giftBean.setUserNiceName(receiveGiftBean.getUserNiceName());
                        giftBean.setLevel(receiveGiftBean.getLevel());
                        giftBean.setId(obj.getString("uid"));
                        giftBean.setLiangName(obj.getString("liangname"));
                        giftBean.setVipType(obj.getIntValue("vip_type"));

                        // Gift chat lines use type 2.
                        giftBean.setType(2);
                        int ifpk = obj.getIntValue("ifpk");
                        // For PK gifts, if roomnum equals mLiveUid the gift is shown and the
                        // totals are passed as (pktotal1, pktotal2). If not, only the totals are
                        // passed, in reverse order, so pktotal1 500 and pktotal2 300 arrive as
                        // (300, 500). Without a room id, nothing is delivered.
                        if (ifpk == 1) {

                            if (!TextUtils.isEmpty(mLiveUid)) {

                                if (mLiveUid.equals(obj.getString("roomnum"))) {
                                    listener.onSendGift(receiveGiftBean, giftBean);
                                    listener.onSendGiftPk(obj.getLongValue("pktotal1"), obj.getLongValue("pktotal2"));
                                } else {
                                    listener.onSendGiftPk(obj.getLongValue("pktotal2"), obj.getLongValue("pktotal1"));
                                }
                            }


                        } else {
                            listener.onSendGift(receiveGiftBean, giftBean);
                        }
                    }
                    break;

                case "SendBarrage"://弹幕
                    LiveDanMuBean liveDanMuBean = JSON.parseObject(obj.getString("ct"), LiveDanMuBean.class);
                    liveDanMuBean.setAvatar(obj.getString("uhead"));
                    liveDanMuBean.setUserNiceName(obj.getString("uname"));
                    listener.onSendDanMu(liveDanMuBean);
                    break;

                case "disconnect"://用户退出
                    UserBean userBean = JSON.parseObject(obj.getString("ct"), UserBean.class);
                    listener.onLeaveRoom(userBean);
                    break;

                case "StartEndLive"://主播结束直播
                    int action = obj.getIntValue("action");
                    // Action 18 ends the live and 19 reports the anchor invalid; other values are
                    // ignored.
                    if (action == 18) {
                        listener.onLiveEnd();
                    } else if (action == 19) {
                        listener.onAnchorInvalid();
                    }
                    break;

                case "changeLive":
                    listener.onChangeRoom(obj.getIntValue("livetype"), obj.getIntValue("livetypeval"));
                    break;
                case "updateVotes":
                    listener.onUpdateVotes(obj.getString("uid"), obj.getString("votes"), obj.getIntValue("isfirst"));
                    break;
                case "requestFans"://装尸粉所需要的参数
                    // ct must be a JSON object. The fan list is read from ct.data.info[0].list,
                    // and any missing step is caught right here, so only this message is skipped.
                    if (!obj.containsKey("ct")) {
                        break;
                    }
                    com.alibaba.fastjson.JSONObject ctObj = obj.getJSONObject("ct");
                    if (ctObj == null) {
                        break;
                    }
                    //取出粉丝列表
                    try {
                        String info1 = ctObj.getJSONObject("data").getJSONArray("info").getJSONObject(0).getString("list");
                        L.e("僵尸粉--->" + info1);
                        List<LiveUserGiftBean> list = JSON.parseArray(info1, LiveUserGiftBean.class);
                        listener.addFakeFans(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "setAdmin":
                    systemChatMessage(obj.getString("ct"));
                    listener.onSetAdmin(obj.getString("touid"), obj.getIntValue("action"));
                    break;
                case "BuyGuard":
                    LiveBuyGuardMsgBean buyGuardMsgBean = new LiveBuyGuardMsgBean();
                    buyGuardMsgBean.setUid(obj.getString("uid"));
                    buyGuardMsgBean.setUserName(obj.getString("uname"));
                    buyGuardMsgBean.setVotes(obj.getString("votestotal"));
                    buyGuardMsgBean.setGuardNum(obj.getIntValue("guard_nums"));
                    buyGuardMsgBean.setGuardType(obj.getIntValue("guard_type"));
                    listener.onBuyGuard(buyGuardMsgBean);
                    break;
                case "voiceRoom":
                    processVoiceRoom(obj);
                    break;
                case "ConnectVideo":// 观众连麦
                    processLinkMic(obj);
                    break;
                case "LiveConnect":
                    processLinkMicAnchor(obj);
                    break;
                case "LivePK":
                    processAnchorLinkMicPk(obj);
                    break;
                case "Sendplatgift": //全站礼物
                    // The whole message object is mapped to GlobalGiftBean, not just ct.
                    mListener.onGlobalGift(obj.toJavaObject(GlobalGiftBean.class));
                    break;
                case "Urgent"://紧急公告
                    // ct goes to EventUtil subscribers under a named event rather than through the
                    // listener; Onlook does the same.
                    EventUtil.getInstance().emit("urgent_announcement", obj.getString("ct"));
                    break;
                case "Onlook":
                    EventUtil.getInstance().emit("on_look", obj.getString("ct"));
                    break;
                case "error_situation":
                    // ct is passed through WordUtil.getString before it is shown as a toast.
                    ToastUtil.show(WordUtil.getString(obj.getString("ct")));
                    break;
                case "UserBet":
                    // The event fires only when uid is present and belongs to someone other than
                    // the logged-in user; it carries game_id and the bets string.
                    if (obj.containsKey("uid")) {
                        //判断一下uid是否当前UDI 如果是当前登录用户则不做处理
                        if (CommonAppConfig.getInstance().getUid().equals(obj.getString("uid"))) {
                            break;
                        }
                    EventUtil.getInstance().emit("on_broadcast_user_bet", obj.getInteger("game_id"), obj.getString("bets"));
                    }
                    break;

            }

        }

        /**
         * Notices become chat lines of type 1 with only the content set.
         */
        private void systemChatMessage(String content) {
            LiveChatBean messageBean = new LiveChatBean();
            messageBean.setContent(content);
            messageBean.setType(1);
            mListener.onChat(messageBean);
        }

        /**
         * ConnectVideo actions 1 to 9. Actions 2, 3, 7 and 8 fire only when touid equals the
         * logged-in uid; action 4 ignores an empty uid and the user's own stream; unknown values
         * are ignored.
         */
        private void processLinkMic(com.alibaba.fastjson.JSONObject data) {
            int type = data.getIntValue("action");
            switch (type) {
                case 1://主播收到观众连麦申请
                    UserBean u = new UserBean();
                    u.setId(data.getString("uid"));
                    u.setUserNiceName(data.getString("uname"));
                    u.setAvatar(data.getString("uhead"));
                    u.setSex(data.getIntValue("sex"));
                    u.setLevel(data.getIntValue("level"));
                    mListener.onAudienceApplyLinkMic(u);
                    break;
                case 2://观众收到主播接受连麦
                    if (data.getString("touid").equals(CommonAppConfig.getInstance().getUid())) {
                        mListener.onAnchorAcceptLinkMic();
                    }
                    break;
                case 3://观众收到主播拒绝连麦
                    if (data.getString("touid").equals(CommonAppConfig.getInstance().getUid())) {
                        mListener.onAnchorRefuseLinkMic();
                    }
                    break;
                case 4://收到其他连麦观众的播放地址
                    String uid = data.getString("uid");
                    if (TextUtils.isEmpty(uid)) {
                        return;
                    }
                    if (uid.equals(CommonAppConfig.getInstance().getUid())) {
                        return;
                    }
                    mListener.onAudienceSendLinkMicUrl(uid, data.getString("uname"), data.getString("playurl"));
                    break;
                case 5://主播或连麦观众收到观众端退出连麦消息
                    mListener.onAudienceCloseLinkMic(data.getString("uid"), data.getString("uname"));
                    break;
                case 6://观众收到主播退出连麦消息
                    mListener.onAnchorCloseLinkMic(data.getString("touid"), data.getString("uname"));
                    break;
                case 7://观众收到主播忙消息
                    if (data.getString("touid").equals(CommonAppConfig.getInstance().getUid())) {
                        mListener.onAnchorBusy();
                    }
                    break;
                case 8://观众收到主播无响应消息
                    if (data.getString("touid").equals(CommonAppConfig.getInstance().getUid())) {
                        mListener.onAnchorNotResponse();
                    }
                    break;
                case 9://观众退出房间，通知当前连麦房间成员维护列表
                    mListener.onAudienceLinkMicExitRoom(data.getString("touid"));
                    break;
            }
        }

        /**
         * Anchor-to-anchor LiveConnect: action 1 delivers the applicant and their stream, and 4
         * delivers the partner's pkuid and pull url. Actions 2 and 6 and any unknown value have no
         * case and are ignored.
         */
        private void processLinkMicAnchor(com.alibaba.fastjson.JSONObject data) {
            int type = data.getIntValue("action");
            switch (type) {
                case 1://主播A收到主播B连麦申请
                    UserBean u = new UserBean();
                    u.setId(data.getString("uid"));
                    u.setUserNiceName(data.getString("uname"));
                    u.setAvatar(data.getString("uhead"));
                    u.setSex(data.getIntValue("sex"));
                    u.setLevel(data.getIntValue("level"));
                    u.setLevelAnchor(data.getIntValue("level_anchor"));
                    mListener.onLinkMicAnchorApply(u, data.getString("stream"));
                    break;
                case 3://连麦主播B收到拒绝连麦
                    mListener.onLinkMicAnchorRefuse();
                    break;
                case 4://连麦主播B收到同意连麦，然后拉取主播A pkuid对应的流
                    mListener.onLinkMicAnchorPlayUrl(data.getString("pkuid"), data.getString("pkpull"));
                    break;
                case 5://连麦主播B收到主播A关闭连麦
                    mListener.onLinkMicAnchorClose();
                    break;
                case 7://连麦主播B收到忙消息
                    mListener.onLinkMicAnchorBusy();
                    break;
                case 8://连麦主播B收到无响应消息
                    mListener.onLinkMicAnchorNotResponse();
                    break;
                case 9://连麦主播收到正在游戏中消息
                    mListener.onlinkMicPlayGaming();
                    break;
            }
        }

        /**
         * LivePK uses the same action numbers as LiveConnect: 4 starts the PK with pkuid, and 9
         * reports the result through win_uid.
         */
        private void processAnchorLinkMicPk(com.alibaba.fastjson.JSONObject data) {
            int type = data.getIntValue("action");
            switch (type) {
                case 1://主播A收到主播B PK申请
                    UserBean u = new UserBean();
                    u.setId(data.getString("uid"));
                    u.setUserNiceName(data.getString("uname"));
                    u.setAvatar(data.getString("uhead"));
                    u.setSex(data.getIntValue("sex"));
                    u.setLevel(data.getIntValue("level"));
                    u.setLevelAnchor(data.getIntValue("level_anchor"));
                    mListener.onLinkMicPkApply(u, data.getString("stream"));
                    break;
                case 3://连麦主播B收到拒绝pk
                    mListener.onLinkMicPkRefuse();
                    break;
                case 4://连麦主播B收到同意pk
                    mListener.onLinkMicPkStart(data.getString("pkuid"));
                    break;
                case 5://连麦主播B收到主播A关闭PK
                    mListener.onLinkMicPkClose();
                    break;
                case 7://连麦主播B收到忙消息
                    mListener.onLinkMicPkBusy();
                    break;
                case 8://连麦主播B收到无响应消息
                    mListener.onLinkMicPkNotResponse();
                    break;
                case 9://主播A pk胜利或者打成平手消息
                    mListener.onLinkMicPkEnd(data.getString("win_uid"));
                    break;
            }
        }

        /**
         * Voice-room actions 1 to 6 each map to one listener call with the fields for that action;
         * other values are dropped.
         */
        private void processVoiceRoom(com.alibaba.fastjson.JSONObject data) {
            int action = data.getIntValue("action");
            switch (action) {
                case 1:
                    mListener.onVoiceRoomApplyUpMic();
                    break;
                case 2:
                    mListener.onVoiceRoomHandleApply(data.getString("touid"), data.getString("toname"), data.getString("avatar"), data.getIntValue("position"));
                    break;
                case 3:
                    mListener.onVoiceRoomDownMic(data.getString("uid"), data.getIntValue("type"));
                    break;
                case 4:
                    mListener.onControlMicPosition(data.getString("uid"), data.getIntValue("position"), data.getIntValue("status"));
                    break;
                case 5:
                    mListener.onVoiceRoomPushSuccess(data.getString("uid"), data.getString("pull"), data.getString("user_stream"));
                    break;
                case 6:
                    mListener.onVoiceRoomFace(data.getString("uid"), data.getIntValue("face"));
                    break;
            }
        }


        /**
         * Only clears the listener; handleMessage then discards any message still queued for this
         * handler.
         */
        public void release() {
            mListener = null;
        }
    }
}
