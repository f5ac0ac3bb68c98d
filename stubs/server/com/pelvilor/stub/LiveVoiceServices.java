/*
 * The stand-in server's services of voice rooms, link mic and PK.
 * Voice rooms: eight mics per room (by stream); users apply, the anchor accepts or refuses, puts a
 * user down and closes or opens a user's mic; a seated user gets a push and a low-latency pull, and
 * the room's low-latency pulls are listed for those on the mics; the anchor's mix names the pushed
 * streams it takes in.
 * Link mic: a viewer's push and pull, the viewer the anchor links with (kept for whoever enters),
 * and the low-latency form of a pull.
 * Anchors: the live anchors free to link with, their link, and the PK of two linked anchors: the votes
 * each room received from its start (HomeServices.votes, which the gift service adds to) give
 * the scores, and its end the winner ("0" a draw).
 * enterRoom and the gift service read micList, linkMicInfo and pkInfo.
 */
package com.pelvilor.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.stub.StubServer.Reply;
import com.pelvilor.stub.StubServer.Req;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class LiveVoiceServices {

    static final int MIC_COUNT = 8;
    /** How long a PK lasts, in seconds. */
    static final int PK_TIME = 300;
    private static final String PUSH = "rtmp://127.0.0.1/push/";
    private static final String ACC = "rtmp://127.0.0.1/acc/";

    private static LiveVoiceServices sInstance;

    /** Voice rooms by stream. */
    private final Map<String, VoiceRoom> mVoiceRooms = new HashMap<>();
    /** The viewer each anchor links with: {uid, pull}. */
    private final Map<String, JSONObject> mLinkMics = new HashMap<>();
    /** The anchor each anchor links with. */
    private final Map<String, String> mAnchorLinks = new HashMap<>();
    /** The low-latency pull of each linked anchor. */
    private final Map<String, String> mAnchorPulls = new HashMap<>();
    /** The PK of each anchor in one; the two anchors share it. */
    private final Map<String, Pk> mPks = new HashMap<>();

    private static class VoiceRoom {
        final JSONObject[] mics = new JSONObject[MIC_COUNT];
        final Map<String, JSONObject> applies = new LinkedHashMap<>();
        List<String> mixed = new ArrayList<>();
    }

    private static class Pk {
        final String uid1;
        final String uid2;
        final long base1;
        final long base2;
        final long start = System.currentTimeMillis();
        String winUid;

        Pk(String uid1, String uid2) {
            this.uid1 = uid1;
            this.uid2 = uid2;
            base1 = votes(uid1);
            base2 = votes(uid2);
        }

        long gain(String uid) {
            return uid.equals(uid1) ? votes(uid1) - base1 : votes(uid2) - base2;
        }

        String other(String uid) {
            return uid.equals(uid1) ? uid2 : uid1;
        }

        int timeLeft() {
            return Math.max(0, PK_TIME - (int) ((System.currentTimeMillis() - start) / 1000));
        }
    }

    LiveVoiceServices(StubServer server) {
        sInstance = this;
        server.service("applyVoiceLiveMic", Services.signedIn(server.store, this::applyVoiceLiveMic));
        server.service("getVoiceMicApplyList", Services.signedIn(server.store, this::getVoiceMicApplyList));
        server.service("handleVoiceMicApply", Services.signedIn(server.store, this::handleVoiceMicApply));
        server.service("userDownVoiceMic", Services.signedIn(server.store, this::userDownVoiceMic));
        server.service("anchorDownVoiceMic", Services.signedIn(server.store, this::anchorDownVoiceMic));
        server.service("controlVoiceMic", Services.signedIn(server.store, this::controlVoiceMic));
        server.service("getVoiceMicStream", Services.signedIn(server.store, this::getVoiceMicStream));
        server.service("getVoiceLivePullStreams", Services.signedIn(server.store, this::getVoiceLivePullStreams));
        server.service("voiceRoomMixStream", Services.signedIn(server.store, this::voiceRoomMixStream));
        server.service("getLinkMicStream", Services.signedIn(server.store, this::getLinkMicStream));
        server.service("linkMicShowVideo", Services.signedIn(server.store, this::linkMicShowVideo));
        server.service("getTxLinkMicAccUrl", Services.signedIn(server.store, this::getTxLinkMicAccUrl));
        server.service("getLinkMicAnchorList", Services.signedIn(server.store, this::getLinkMicAnchorList));
        server.service("checkLinkMicAnchor", Services.signedIn(server.store, this::checkLinkMicAnchor));
        server.service("setLinkMicAnchor", Services.signedIn(server.store, this::setLinkMicAnchor));
        server.service("closeLinkMicAnchor", Services.signedIn(server.store, this::closeLinkMicAnchor));
        server.service("startPk", Services.signedIn(server.store, this::startPk));
        server.service("endPk", Services.signedIn(server.store, this::endPk));
    }

    // ---- read by other services ----

    /** A voice room's seated users, each with its position and mic_status (1 open, -1 closed). */
    static JSONArray micList(String stream) {
        JSONArray list = new JSONArray();
        VoiceRoom room = sInstance == null ? null : sInstance.mVoiceRooms.get(stream);
        if (room != null) {
            for (JSONObject mic : room.mics) {
                if (mic != null) {
                    list.add(mic);
                }
            }
        }
        return list;
    }

    /** The viewer an anchor links with: linkmic_uid ("0" none) and linkmic_pull. */
    static JSONObject linkMicInfo(String liveUid) {
        JSONObject link = sInstance == null ? null : sInstance.mLinkMics.get(liveUid);
        JSONObject obj = new JSONObject(true);
        obj.put("linkmic_uid", link == null ? "0" : link.getString("uid"));
        obj.put("linkmic_pull", link == null ? "" : link.getString("pull"));
        return obj;
    }

    /**
     * The anchor's link and PK as a room shows them to whoever enters: pkuid ("0" none), pkpull,
     * ifpk, each side's votes since the PK started and the seconds left.
     */
    static JSONObject pkInfo(String liveUid) {
        JSONObject obj = new JSONObject(true);
        String pkUid = sInstance == null ? null : sInstance.mAnchorLinks.get(liveUid);
        obj.put("pkuid", pkUid == null ? "0" : pkUid);
        obj.put("pkpull", pkUid == null ? "" : sInstance.mAnchorPulls.get(pkUid));
        Pk pk = pkUid == null ? null : sInstance.mPks.get(liveUid);
        boolean running = pk != null && pk.winUid == null;
        obj.put("ifpk", running ? 1 : 0);
        obj.put("pk_gift_liveuid", running ? pk.gain(liveUid) : 0);
        obj.put("pk_gift_pkuid", running ? pk.gain(pkUid) : 0);
        obj.put("pk_time", running ? pk.timeLeft() : 0);
        return obj;
    }

    // ---- voice rooms ----

    private VoiceRoom voiceRoom(String stream) {
        VoiceRoom room = mVoiceRooms.get(stream);
        if (room == null) {
            room = new VoiceRoom();
            mVoiceRooms.put(stream, room);
        }
        return room;
    }

    private static int micOf(VoiceRoom room, String uid) {
        for (int i = 0; i < MIC_COUNT; i++) {
            if (room.mics[i] != null && room.mics[i].getString("uid").equals(uid)) {
                return i;
            }
        }
        return -1;
    }

    /** Whether the user may act as the anchor of the stream: it is the anchor of the live room. */
    private static boolean isAnchorOf(String uid, String stream) {
        for (JSONObject room : HomeServices.liveRooms()) {
            if (stream.equals(room.getString("stream"))) {
                return uid.equals(room.getString("uid"));
            }
        }
        // a room the lists don't know is run by whoever broadcasts its stream
        return stream.startsWith(uid + "_");
    }

    private static String anchorOf(String stream) {
        for (JSONObject room : HomeServices.liveRooms()) {
            if (stream.equals(room.getString("stream"))) {
                return room.getString("uid");
            }
        }
        int i = stream.indexOf('_');
        return i > 0 ? stream.substring(0, i) : "";
    }

    private static Reply ok(String msg, Object... info) {
        Reply reply = Reply.ok(info);
        reply.msg = msg;
        return reply;
    }

    private Reply applyVoiceLiveMic(Req req, JSONObject user) {
        VoiceRoom room = voiceRoom(req.get("stream"));
        String uid = user.getString("id");
        if (micOf(room, uid) >= 0) {
            return Reply.fail(1001, "You are on a mic already.");
        }
        if (room.applies.containsKey(uid)) {
            return Reply.fail(1002, "You have asked already; the anchor will answer.");
        }
        if (freeMic(room) < 0) {
            return Reply.fail(1003, "All the mics are taken.");
        }
        JSONObject apply = new JSONObject(true);
        apply.put("id", uid);
        apply.put("user_nicename", user.getString("user_nicename"));
        apply.put("avatar", user.getString("avatar"));
        apply.put("sex", user.getIntValue("sex"));
        apply.put("level", user.getIntValue("level"));
        room.applies.put(uid, apply);
        return ok("You asked for a mic; the anchor will answer.");
    }

    private static int freeMic(VoiceRoom room) {
        for (int i = 0; i < MIC_COUNT; i++) {
            if (room.mics[i] == null) {
                return i;
            }
        }
        return -1;
    }

    private Reply getVoiceMicApplyList(Req req, JSONObject user) {
        if (!isAnchorOf(user.getString("id"), req.get("stream"))) {
            return Reply.fail(1004, "Only the anchor sees the requests.");
        }
        return Reply.list(new ArrayList<>(voiceRoom(req.get("stream")).applies.values()));
    }

    /** status 1 seats the user on the first free mic; 0 refuses. The reply's position is -1 then. */
    private Reply handleVoiceMicApply(Req req, JSONObject user) {
        String stream = req.get("stream");
        if (!isAnchorOf(user.getString("id"), stream)) {
            return Reply.fail(1004, "Only the anchor answers the requests.");
        }
        VoiceRoom room = voiceRoom(stream);
        JSONObject apply = room.applies.get(req.get("touid"));
        if (apply == null) {
            return Reply.fail(1005, "The request is no longer there.");
        }
        JSONObject obj = new JSONObject(true);
        if (req.getInt("status", 0) != 1) {
            room.applies.remove(apply.getString("id"));
            obj.put("position", -1);
            return Reply.ok(obj);
        }
        int position = freeMic(room);
        if (position < 0) {
            return Reply.fail(1003, "All the mics are taken.");
        }
        room.applies.remove(apply.getString("id"));
        JSONObject mic = new JSONObject(true);
        mic.put("uid", apply.getString("id"));
        mic.put("user_nicename", apply.getString("user_nicename"));
        mic.put("avatar", apply.getString("avatar"));
        mic.put("position", position);
        mic.put("mic_status", 1);
        mic.put("pull", "");
        mic.put("user_stream", "");
        room.mics[position] = mic;
        obj.put("position", position);
        return Reply.ok(obj);
    }

    private Reply userDownVoiceMic(Req req, JSONObject user) {
        VoiceRoom room = voiceRoom(req.get("stream"));
        int position = micOf(room, user.getString("id"));
        if (position < 0) {
            return Reply.fail(1006, "You are not on a mic.");
        }
        room.mics[position] = null;
        return ok("You left the mic.");
    }

    private Reply anchorDownVoiceMic(Req req, JSONObject user) {
        String stream = req.get("stream");
        if (!isAnchorOf(user.getString("id"), stream)) {
            return Reply.fail(1004, "Only the anchor takes users off the mics.");
        }
        VoiceRoom room = voiceRoom(stream);
        int position = micOf(room, req.get("touid"));
        if (position < 0) {
            return Reply.fail(1006, "The user is not on a mic.");
        }
        room.mics[position] = null;
        JSONObject obj = new JSONObject(true);
        obj.put("position", position);
        return Reply.ok(obj);
    }

    /** status 1 opens the user's mic, -1 closes it. */
    private Reply controlVoiceMic(Req req, JSONObject user) {
        String stream = req.get("stream");
        if (!isAnchorOf(user.getString("id"), stream)) {
            return Reply.fail(1004, "Only the anchor opens and closes the mics.");
        }
        int status = req.getInt("status", 0);
        if (status != 1 && status != -1) {
            return Reply.fail(1007, "Unknown mic status.");
        }
        VoiceRoom room = voiceRoom(stream);
        int position = micOf(room, req.get("touid"));
        if (position < 0) {
            return Reply.fail(1006, "The user is not on a mic.");
        }
        room.mics[position].put("mic_status", status);
        JSONObject obj = new JSONObject(true);
        obj.put("position", position);
        obj.put("status", status);
        return Reply.ok(obj);
    }

    private Reply getVoiceMicStream(Req req, JSONObject user) {
        String stream = req.get("stream");
        VoiceRoom room = voiceRoom(stream);
        int position = micOf(room, user.getString("id"));
        if (position < 0) {
            return Reply.fail(1006, "You are not on a mic.");
        }
        String userStream = stream + "_" + user.getString("id");
        JSONObject mic = room.mics[position];
        mic.put("user_stream", userStream);
        mic.put("pull", ACC + userStream);
        JSONObject obj = new JSONObject(true);
        obj.put("push", PUSH + userStream);
        obj.put("pull", ACC + userStream);
        obj.put("user_stream", userStream);
        return Reply.ok(obj);
    }

    /** The anchor's low-latency pull, then those of the other seated users who push. */
    private Reply getVoiceLivePullStreams(Req req, JSONObject user) {
        String stream = req.get("stream");
        List<JSONObject> list = new ArrayList<>();
        list.add(accPull(anchorOf(stream), ACC + stream, 1));
        for (JSONObject mic : voiceRoom(stream).mics) {
            if (mic != null && !mic.getString("pull").isEmpty() && !mic.getString("uid").equals(user.getString("id"))) {
                list.add(accPull(mic.getString("uid"), mic.getString("pull"), 0));
            }
        }
        return Reply.list(list);
    }

    private static JSONObject accPull(String uid, String pull, int isAnchor) {
        JSONObject obj = new JSONObject(true);
        obj.put("uid", uid);
        obj.put("pull", pull);
        obj.put("isanchor", isAnchor);
        return obj;
    }

    /** The anchor's mix takes the named streams that seated users push; others are left out. */
    private Reply voiceRoomMixStream(Req req, JSONObject user) {
        String stream = req.get("stream");
        if (!isAnchorOf(user.getString("id"), stream)) {
            return Reply.fail(1004, "Only the anchor mixes the room.");
        }
        VoiceRoom room = voiceRoom(stream);
        List<String> pushed = new ArrayList<>();
        for (JSONObject mic : room.mics) {
            if (mic != null && !mic.getString("user_stream").isEmpty()) {
                pushed.add(mic.getString("user_stream"));
            }
        }
        List<String> mixed = new ArrayList<>();
        String streams = req.get("user_streams");
        if (!streams.isEmpty()) {
            for (String s : Arrays.asList(streams.split(","))) {
                if (pushed.contains(s) && !mixed.contains(s)) {
                    mixed.add(s);
                }
            }
        }
        room.mixed = mixed;
        JSONObject obj = new JSONObject(true);
        obj.put("mixed", mixed);
        return Reply.ok(obj);
    }

    // ---- a viewer's link mic ----

    private Reply getLinkMicStream(Req req, JSONObject user) {
        String userStream = req.get("liveuid") + "_link_" + user.getString("id");
        JSONObject obj = new JSONObject(true);
        obj.put("push", PUSH + userStream);
        obj.put("pull", ACC + userStream);
        obj.put("user_stream", userStream);
        return Reply.ok(obj);
    }

    /** The anchor names the viewer it links with and its pull; touid "0" ends the link. */
    private Reply linkMicShowVideo(Req req, JSONObject user) {
        String touid = req.get("touid");
        if (touid.isEmpty() || "0".equals(touid)) {
            mLinkMics.remove(user.getString("id"));
        } else {
            JSONObject link = new JSONObject(true);
            link.put("uid", touid);
            link.put("pull", req.get("pull"));
            mLinkMics.put(user.getString("id"), link);
        }
        return Reply.ok();
    }

    private Reply getTxLinkMicAccUrl(Req req) {
        String url = req.get("originStreamUrl");
        if (url.isEmpty()) {
            return Reply.fail(1001, "No stream.");
        }
        JSONObject obj = new JSONObject(true);
        obj.put("streamUrlWithSignature", url + (url.contains("?") ? "&" : "?") + "bizid=acc&txSecret=" + md5(url).substring(0, 16));
        return Reply.ok(obj);
    }

    // ---- anchors' link and PK ----

    private static long votes(String liveUid) {
        return HomeServices.votes(liveUid);
    }

    private static boolean isVideoLive(String uid) {
        JSONObject room = HomeServices.liveRoom(uid);
        return room != null && room.getIntValue("voice") != 1;
    }

    private Reply getLinkMicAnchorList(Req req, JSONObject user) {
        int page = Math.max(1, req.getInt("p", 1));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject room : HomeServices.liveRooms()) {
            String uid = room.getString("uid");
            if (uid.equals(user.getString("id")) || room.getIntValue("voice") == 1 || mAnchorLinks.containsKey(uid)) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.put("uid", uid);
            item.put("user_nicename", room.getString("user_nicename"));
            item.put("avatar", room.getString("avatar"));
            item.put("level_anchor", room.getIntValue("level_anchor"));
            item.put("stream", room.getString("stream"));
            list.add(item);
        }
        int from = Math.min(list.size(), (page - 1) * HomeServices.PAGE_SIZE);
        return Reply.list(list.subList(from, Math.min(list.size(), from + HomeServices.PAGE_SIZE)));
    }

    private Reply checkLinkMicAnchor(Req req, JSONObject user) {
        String touid = req.get("touid");
        if (touid.equals(user.getString("id")) || !isVideoLive(touid)) {
            return Reply.fail(1001, "The anchor is not live.");
        }
        if (mAnchorLinks.containsKey(touid) || mAnchorLinks.containsKey(user.getString("id"))) {
            return Reply.fail(1002, "The anchor is linked with another anchor.");
        }
        return Reply.ok();
    }

    /**
     * The anchor that accepts links with pkuid; the reply holds the low-latency pulls of the other
     * anchor (pkpull) and its own (pull).
     */
    private Reply setLinkMicAnchor(Req req, JSONObject user) {
        String uid = user.getString("id");
        String pkUid = req.get("pkuid");
        if (pkUid.isEmpty() || pkUid.equals(uid)) {
            return Reply.fail(1001, "The anchor is not live.");
        }
        if (mAnchorLinks.containsKey(uid) || mAnchorLinks.containsKey(pkUid)) {
            return Reply.fail(1002, "The anchor is linked with another anchor.");
        }
        String pull = ACC + req.get("stream");
        String pkPull = ACC + req.get("pkstream");
        mAnchorLinks.put(uid, pkUid);
        mAnchorLinks.put(pkUid, uid);
        mAnchorPulls.put(uid, pull);
        mAnchorPulls.put(pkUid, pkPull);
        JSONObject obj = new JSONObject(true);
        obj.put("pkpull", pkPull);
        obj.put("pull", pull);
        return Reply.ok(obj);
    }

    /** Ends the anchor's link and a PK in it. */
    private Reply closeLinkMicAnchor(Req req, JSONObject user) {
        String uid = user.getString("id");
        String pkUid = mAnchorLinks.remove(uid);
        mAnchorPulls.remove(uid);
        mPks.remove(uid);
        if (pkUid != null) {
            mAnchorLinks.remove(pkUid);
            mAnchorPulls.remove(pkUid);
            mPks.remove(pkUid);
        }
        return Reply.ok();
    }

    private Reply startPk(Req req, JSONObject user) {
        String uid = user.getString("id");
        String pkUid = req.get("pkuid");
        if (!pkUid.equals(mAnchorLinks.get(uid))) {
            return Reply.fail(1001, "Link with the anchor before the PK.");
        }
        Pk running = mPks.get(uid);
        if (running != null && running.winUid == null) {
            return Reply.fail(1002, "A PK is on already.");
        }
        Pk pk = new Pk(uid, pkUid);
        mPks.put(uid, pk);
        mPks.put(pkUid, pk);
        JSONObject obj = new JSONObject(true);
        obj.put("pk_time", PK_TIME);
        return Reply.ok(obj);
    }

    /**
     * Ends the PK: the side whose room received more votes since the start wins, "0" on a draw.
     * Asked again, it answers the same result.
     */
    private Reply endPk(Req req, JSONObject user) {
        String uid = user.getString("id");
        Pk pk = mPks.get(uid);
        if (pk == null) {
            return Reply.fail(1001, "No PK is on.");
        }
        String other = pk.other(uid);
        long mine = pk.gain(uid);
        long theirs = pk.gain(other);
        if (pk.winUid == null) {
            pk.winUid = mine > theirs ? uid : theirs > mine ? other : "0";
        }
        JSONObject obj = new JSONObject(true);
        obj.put("win_uid", pk.winUid);
        obj.put("pk_gift_liveuid", mine);
        obj.put("pk_gift_pkuid", theirs);
        return Reply.ok(obj);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
