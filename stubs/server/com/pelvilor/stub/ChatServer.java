/*
 * Stand-in for the rooms' socket.io chat server that the app's SocketClient joins (served by
 * netty-socketio, which speaks to socket.io-client 1.0.0). A client joins a room with "conn"
 * (uid, token, roomnum) and is answered "conn" ["ok"]; what it sends with "broadcast" goes to
 * everyone in its room as "broadcastingListen" [json], with the sender's name, level, vip and
 * guard filled in by the server. The server writes the system lines itself: a user entering and
 * leaving and lighting; LiveChatServices tells the room of what is paid or done over HTTP (gifts,
 * danmu, guards, shut-ups, users put out).
 */
package com.pelvilor.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.Collections;
import java.util.Map;

public class ChatServer {

    public static final int PORT = Integer.getInteger("stub.chat.port", 18766);
    /** The chat server's address, the "chatserver" of the enter-room reply. */
    public static final String URL = "http://127.0.0.1:" + PORT;
    /** retcode of a chat line from a user who is shut up in the room. */
    static final String SHUT_UP = "409002";

    private final StubServer mServer;
    private final LiveChatServices mLive;
    private SocketIOServer mSocketServer;

    ChatServer(StubServer server, LiveChatServices live) {
        mServer = server;
        mLive = live;
    }

    void start(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        mSocketServer = new SocketIOServer(config);
        mSocketServer.addEventListener("conn", Map.class, (client, data, ack) -> conn(client, new JSONObject(data)));
        mSocketServer.addEventListener("broadcast", Map.class, (client, data, ack) -> broadcast(client, new JSONObject(data)));
        mSocketServer.addDisconnectListener(this::leave);
        mSocketServer.start();
    }

    // ---- joining and leaving ----

    private void conn(SocketIOClient client, JSONObject data) {
        String room = data.getString("roomnum");
        JSONObject user;
        String uid;
        synchronized (mServer.store) {
            user = mServer.store.users.get(data.getString("uid"));
            if (user == null || !user.getString("token").equals(data.getString("token")) || room == null || room.isEmpty()) {
                client.sendEvent("conn", Collections.singletonList("false"));
                return;
            }
            // in the room before the audience lists it: what is sent to the room from then on reaches it
            uid = user.getString("id");
            client.set("uid", uid);
            client.set("room", room);
            client.joinRoom(room);
            mLive.enter(room, user);
        }
        client.sendEvent("conn", Collections.singletonList("ok"));
        if (!uid.equals(room)) {
            JSONObject ct = mLive.sender(room, uid);
            ct.put("avatar", user.getString("avatar"));
            ct.put("sex", user.getIntValue("sex"));
            ct.put("car_id", 0);
            ct.put("car_swf", "");
            ct.put("car_swftime", 0);
            ct.put("car_words", "");
            JSONObject msg = method("SendMsg");
            msg.put("action", 0);
            msg.put("msgtype", "0");
            msg.put("ct", ct.toJSONString());
            toRoom(room, msg);
        }
    }

    private void leave(SocketIOClient client) {
        String uid = client.get("uid");
        String room = client.get("room");
        if (uid == null || room == null) {
            return;
        }
        JSONObject ct;
        synchronized (mServer.store) {
            mLive.leave(room, uid);
            ct = mLive.sender(room, uid);
        }
        JSONObject msg = method("disconnect");
        msg.put("action", 1);
        msg.put("msgtype", "0");
        msg.put("ct", ct.toJSONString());
        toRoom(room, msg);
    }

    // ---- what a client sends ----

    private void broadcast(SocketIOClient client, JSONObject data) {
        String uid = client.get("uid");
        String room = client.get("room");
        JSONArray array = data.getJSONArray("msg");
        if (uid == null || room == null || array == null || array.isEmpty()) {
            return;
        }
        JSONObject in = array.getJSONObject(0);
        String method = in.getString("_method_");
        if (method == null) {
            return;
        }
        synchronized (mServer.store) {
            JSONObject msg = from(room, uid, method);
            switch (method) {
                case "SendMsg":
                    msg.put("action", 0);
                    msg.put("msgtype", "2");
                    msg.put("ct", in.getString("ct"));
                    msg.put("isAnchor", uid.equals(room) ? 1 : 0);
                    if (mLive.isShutUp(room, uid)) {
                        send(client, SHUT_UP, msg);
                        return;
                    }
                    toRoom(room, msg);
                    break;
                case "SystemNot":
                    msg.put("ct", in.getString("ct"));
                    toRoom(room, msg);
                    break;
                case "light":
                    mSocketServer.getRoomOperations(room).sendEvent("broadcastingListen", client, list(SUCCESS, msg));
                    JSONObject line = from(room, uid, "SendMsg");
                    line.put("action", 0);
                    line.put("msgtype", "2");
                    line.put("heart", Math.max(1, in.getIntValue("heart")));
                    line.put("ct", "lit up the room");
                    toRoom(room, line);
                    break;
                case "updateVotes":
                    msg.put("votes", in.getString("votes"));
                    msg.put("isfirst", in.getIntValue("isfirst"));
                    toRoom(room, msg);
                    break;
                case "SendGift":
                case "SendBarrage":
                case "BuyGuard":
                case "Sendplatgift":
                    // paid over HTTP: LiveChatServices tells the room once the server has the coins
                    break;
                default:
                    // the other messages (the anchor's end of the live, admins, link-mic, PK, voice
                    // seats) go to the room as sent, with the sender filled in (a uid the message
                    // names, e.g. the user whose mic the anchor closed, stays); an anchors' link or
                    // PK message goes to the room it names in roomnum
                    for (String key : in.keySet()) {
                        if (!msg.containsKey(key) || "uid".equals(key)) {
                            msg.put(key, in.get(key));
                        }
                    }
                    boolean toAnchor = ("LiveConnect".equals(method) || "LivePK".equals(method)) && in.containsKey("roomnum");
                    toRoom(toAnchor ? in.getString("roomnum") : room, msg);
                    break;
            }
        }
    }

    /** A message of method from uid in room, with the sender's name, avatar, level, vip and guard. */
    JSONObject from(String room, String uid, String method) {
        JSONObject sender = mLive.sender(room, uid);
        JSONObject msg = method(method);
        msg.put("uid", uid);
        msg.put("uname", sender.getString("user_nicename"));
        msg.put("uhead", sender.getString("avatar"));
        msg.put("level", sender.getIntValue("level"));
        msg.put("liangname", sender.getString("liangname"));
        msg.put("vip_type", sender.getIntValue("vip_type"));
        msg.put("guard_type", sender.getIntValue("guard_type"));
        msg.put("usertype", sender.getIntValue("usertype"));
        return msg;
    }

    // ---- sending ----

    private static final String SUCCESS = "000000";

    static JSONObject method(String method) {
        JSONObject msg = new JSONObject(true);
        msg.put("_method_", method);
        return msg;
    }

    static JSONObject system(String content) {
        JSONObject msg = method("SystemNot");
        msg.put("action", 13);
        msg.put("msgtype", "4");
        msg.put("ct", content);
        return msg;
    }

    private static Object list(String retcode, JSONObject msg) {
        JSONObject bean = new JSONObject(true);
        bean.put("retcode", retcode);
        bean.put("retmsg", SHUT_UP.equals(retcode) ? "You are shut up." : "OK");
        JSONArray array = new JSONArray();
        array.add(msg);
        bean.put("msg", array);
        return Collections.singletonList(JSON.toJSONString(bean));
    }

    void toRoom(String room, JSONObject msg) {
        if (mSocketServer != null) {
            mSocketServer.getRoomOperations(room).sendEvent("broadcastingListen", list(SUCCESS, msg));
        }
    }

    /** To every room. */
    void toAll(JSONObject msg) {
        if (mSocketServer != null) {
            mSocketServer.getBroadcastOperations().sendEvent("broadcastingListen", list(SUCCESS, msg));
        }
    }

    private static void send(SocketIOClient client, String retcode, JSONObject msg) {
        client.sendEvent("broadcastingListen", list(retcode, msg));
    }
}
