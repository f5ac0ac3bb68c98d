/*
 * The stand-in server's moments feed and messages: posts (publish, the newest/hot feeds, a user's
 * posts, a topic's posts, detail, like, delete, report), comments (write, reply, like, delete),
 * topics (all, hot, search) and each user's system messages with their unread count. A new user
 * finds a welcome message; a comment on a post tells its author.
 */
package com.pelvilor.stub;

import com.alibaba.fastjson.JSONObject;
import com.pelvilor.stub.StubServer.Reply;
import com.pelvilor.stub.StubServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class SocialServices {

    static final int PAGE_SIZE = 10;
    static final int HOT_TOPICS = 5;
    /** uid of the author of the sample posts, who is no user of the Store. */
    static final String OFFICIAL_UID = "1";

    private final StubServer mServer;
    private final Map<String, JSONObject> mPosts = new LinkedHashMap<>();
    private final Map<String, JSONObject> mComments = new LinkedHashMap<>();
    private final Map<String, JSONObject> mTopics = new LinkedHashMap<>();
    private final List<JSONObject> mReports = new ArrayList<>();
    private final Map<String, List<JSONObject>> mMessages = new HashMap<>();
    private int mNextId = 1;

    SocialServices(StubServer server) {
        mServer = server;
        String[] topics = {"Daily life", "Music", "Games", "Food", "Travel", "Pets"};
        for (String name : topics) {
            JSONObject topic = new JSONObject(true);
            topic.put("id", String.valueOf(mTopics.size() + 1));
            topic.put("name", name);
            mTopics.put(topic.getString("id"), topic);
        }
        long now = System.currentTimeMillis() / 1000;
        addPost(OFFICIAL_UID, "Welcome to Moments: share what you are up to.", "1", now - 3600);
        addPost(OFFICIAL_UID, "Which song is on repeat for you this week?", "2", now - 1800);
        addPost(OFFICIAL_UID, "Post your best game moment under #Games.", "3", now - 600);

        server.service("setDynamic", Services.signedIn(server.store, this::setDynamic));
        server.service("getDynamicList", Services.signedIn(server.store, this::getDynamicList));
        server.service("getHomeDynamic", Services.signedIn(server.store, this::getHomeDynamic));
        server.service("getLabelDynamic", Services.signedIn(server.store, this::getLabelDynamic));
        server.service("getDynamic", Services.signedIn(server.store, this::getDynamic));
        server.service("delDynamic", Services.signedIn(server.store, this::delDynamic));
        server.service("reportDynamic", Services.signedIn(server.store, this::reportDynamic));
        server.service("addDynamicLike", Services.signedIn(server.store, this::addDynamicLike));
        server.service("getDynamicComments", Services.signedIn(server.store, this::getDynamicComments));
        server.service("setDynamicComment", Services.signedIn(server.store, this::setDynamicComment));
        server.service("delDynamicComment", Services.signedIn(server.store, this::delDynamicComment));
        server.service("addCommentLike", Services.signedIn(server.store, this::addCommentLike));
        server.service("getLabels", this::getLabels);
        server.service("getHotLabels", this::getHotLabels);
        server.service("searchLabels", this::searchLabels);
        server.service("getSystemMessageList", Services.signedIn(server.store, this::getSystemMessageList));
        server.service("getSystemMessageUnread", Services.signedIn(server.store, this::getSystemMessageUnread));
        server.service("setSystemMessageRead", Services.signedIn(server.store, this::setSystemMessageRead));
    }

    private JSONObject addPost(String uid, String title, String labelId, long addtime) {
        JSONObject post = new JSONObject(true);
        post.put("id", String.valueOf(mNextId++));
        post.put("uid", uid);
        post.put("title", title);
        post.put("type", 0);
        post.put("labelid", labelId);
        post.put("addtime", addtime);
        post.put("likers", new LinkedHashSet<String>());
        mPosts.put(post.getString("id"), post);
        return post;
    }

    // ---- posts ----

    private Reply setDynamic(Req req, JSONObject user) {
        int type = req.getInt("type", 0);
        String title = req.get("title").trim();
        String media = type == 1 ? req.get("thumb") : type == 2 ? req.get("href") : type == 3 ? req.get("voice") : "";
        if (type < 0 || type > 3) {
            return Reply.fail(1001, "Unknown kind of post");
        }
        if (title.isEmpty() && media.isEmpty()) {
            return Reply.fail(1002, "Write something or add a picture, a video or a voice first");
        }
        String labelId = req.get("labelid");
        if (!labelId.isEmpty() && !mTopics.containsKey(labelId)) {
            return Reply.fail(1003, "No such topic");
        }
        JSONObject post = addPost(user.getString("id"), title, labelId, System.currentTimeMillis() / 1000);
        post.put("type", type);
        post.put("city", req.get("city"));
        if (type == 1) {
            post.put("thumb", media);
        } else if (type == 2) {
            post.put("href", media);
            post.put("video_thumb", req.get("video_thumb"));
        } else if (type == 3) {
            post.put("voice", media);
            post.put("length", Math.max(1, req.getInt("length", 1)));
        }
        return withMsg(Reply.ok(view(post, user.getString("id"))), "Published");
    }

    private Reply getDynamicList(Req req, JSONObject user) {
        Comparator<JSONObject> order = req.getInt("type", 0) == 1 ? hot().thenComparing(newest()) : newest();
        return Reply.list(page(posts(p -> true, order), req, user));
    }

    private Reply getHomeDynamic(Req req, JSONObject user) {
        String touid = req.get("touid");
        return Reply.list(page(posts(p -> touid.equals(p.getString("uid")), newest()), req, user));
    }

    private Reply getLabelDynamic(Req req, JSONObject user) {
        String labelId = req.get("labelid");
        return Reply.list(page(posts(p -> labelId.equals(p.getString("labelid")), newest()), req, user));
    }

    private Reply getDynamic(Req req, JSONObject user) {
        JSONObject post = mPosts.get(req.get("dynamicid"));
        if (post == null) {
            return Reply.fail(1001, "This post has been deleted");
        }
        return Reply.ok(view(post, user.getString("id")));
    }

    private Reply delDynamic(Req req, JSONObject user) {
        JSONObject post = mPosts.get(req.get("dynamicid"));
        if (post == null) {
            return Reply.fail(1001, "This post has been deleted");
        }
        if (!user.getString("id").equals(post.getString("uid"))) {
            return Reply.fail(1002, "Only the author can delete this post");
        }
        mPosts.remove(post.getString("id"));
        mComments.values().removeIf(c -> post.getString("id").equals(c.getString("dynamicid")));
        return withMsg(Reply.ok(), "Deleted");
    }

    private Reply reportDynamic(Req req, JSONObject user) {
        if (!mPosts.containsKey(req.get("dynamicid"))) {
            return Reply.fail(1001, "This post has been deleted");
        }
        JSONObject report = new JSONObject(true);
        report.put("uid", user.getString("id"));
        report.put("dynamicid", req.get("dynamicid"));
        report.put("content", req.get("content"));
        mReports.add(report);
        return withMsg(Reply.ok(), "Thanks, we will look into it");
    }

    private Reply addDynamicLike(Req req, JSONObject user) {
        JSONObject post = mPosts.get(req.get("dynamicid"));
        if (post == null) {
            return Reply.fail(1001, "This post has been deleted");
        }
        return Reply.ok(toggleLike(post, user.getString("id")));
    }

    // ---- comments ----

    private Reply getDynamicComments(Req req, JSONObject user) {
        String postId = req.get("dynamicid");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject comment : mComments.values()) {
            if (postId.equals(comment.getString("dynamicid"))) {
                list.add(comment);
            }
        }
        list.sort(newest());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject comment : pageOf(list, req)) {
            out.add(commentView(comment, user.getString("id")));
        }
        return Reply.list(out);
    }

    private Reply setDynamicComment(Req req, JSONObject user) {
        String uid = user.getString("id");
        JSONObject post = mPosts.get(req.get("dynamicid"));
        if (post == null) {
            return Reply.fail(1001, "This post has been deleted");
        }
        String content = req.get("content").trim();
        if (content.isEmpty()) {
            return Reply.fail(1002, "Write something first");
        }
        String touid = "";
        String commentId = req.get("commentid");
        if (!commentId.isEmpty()) {
            JSONObject replied = mComments.get(commentId);
            if (replied == null || !post.getString("id").equals(replied.getString("dynamicid"))) {
                return Reply.fail(1003, "This comment has been deleted");
            }
            touid = replied.getString("uid");
        }
        JSONObject comment = new JSONObject(true);
        comment.put("id", String.valueOf(mNextId++));
        comment.put("dynamicid", post.getString("id"));
        comment.put("uid", uid);
        comment.put("touid", touid);
        comment.put("content", content);
        comment.put("addtime", System.currentTimeMillis() / 1000);
        comment.put("likers", new LinkedHashSet<String>());
        mComments.put(comment.getString("id"), comment);
        if (!uid.equals(post.getString("uid"))) {
            addMessage(post.getString("uid"), "New comment",
                    userInfo(uid).getString("user_nicename") + " commented on your post: " + content);
        }
        return Reply.ok(commentView(comment, uid));
    }

    private Reply delDynamicComment(Req req, JSONObject user) {
        JSONObject comment = mComments.get(req.get("commentid"));
        if (comment == null) {
            return Reply.fail(1001, "This comment has been deleted");
        }
        JSONObject post = mPosts.get(comment.getString("dynamicid"));
        String uid = user.getString("id");
        if (!uid.equals(comment.getString("uid")) && (post == null || !uid.equals(post.getString("uid")))) {
            return Reply.fail(1002, "Only its writer or the post's author can delete this comment");
        }
        mComments.remove(comment.getString("id"));
        return withMsg(Reply.ok(), "Deleted");
    }

    private Reply addCommentLike(Req req, JSONObject user) {
        JSONObject comment = mComments.get(req.get("commentid"));
        if (comment == null) {
            return Reply.fail(1001, "This comment has been deleted");
        }
        return Reply.ok(toggleLike(comment, user.getString("id")));
    }

    // ---- topics ----

    private Reply getLabels(Req req) {
        return Reply.list(pageOf(topics(t -> true), req));
    }

    private Reply getHotLabels(Req req) {
        List<JSONObject> list = topics(t -> true);
        list.sort(Comparator.comparingInt((JSONObject t) -> -t.getIntValue("num")));
        return Reply.list(list.subList(0, Math.min(HOT_TOPICS, list.size())));
    }

    private Reply searchLabels(Req req) {
        String key = req.get("key").trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) {
            return Reply.list(new ArrayList<>());
        }
        return Reply.list(pageOf(topics(t -> t.getString("name").toLowerCase(Locale.ROOT).contains(key)), req));
    }

    private List<JSONObject> topics(Predicate<JSONObject> filter) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject topic : mTopics.values()) {
            if (filter.test(topic)) {
                JSONObject view = new JSONObject(true);
                view.putAll(topic);
                view.put("num", posts(p -> topic.getString("id").equals(p.getString("labelid")), newest()).size());
                list.add(view);
            }
        }
        return list;
    }

    // ---- system messages ----

    /** The user's messages, newest last; a user seen for the first time gets the welcome. */
    private List<JSONObject> messages(String uid) {
        List<JSONObject> list = mMessages.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            mMessages.put(uid, list);
            addMessage(uid, "Welcome", "Welcome to Pelvilor! Watch live rooms, play games and share moments.");
        }
        return list;
    }

    private void addMessage(String uid, String title, String content) {
        JSONObject message = new JSONObject(true);
        message.put("id", String.valueOf(mNextId++));
        message.put("title", title);
        message.put("content", content);
        message.put("addtime", time(System.currentTimeMillis() / 1000));
        message.put("isread", 0);
        messages(uid).add(message);
    }

    private Reply getSystemMessageList(Req req, JSONObject user) {
        List<JSONObject> list = new ArrayList<>(messages(user.getString("id")));
        Collections.reverse(list);
        return Reply.list(pageOf(list, req));
    }

    private Reply getSystemMessageUnread(Req req, JSONObject user) {
        int count = 0;
        for (JSONObject message : messages(user.getString("id"))) {
            if (message.getIntValue("isread") == 0) {
                count++;
            }
        }
        JSONObject info = new JSONObject();
        info.put("count", count);
        return Reply.ok(info);
    }

    private Reply setSystemMessageRead(Req req, JSONObject user) {
        for (JSONObject message : messages(user.getString("id"))) {
            message.put("isread", 1);
        }
        return Reply.ok();
    }

    // ---- helpers ----

    private List<JSONObject> posts(Predicate<JSONObject> filter, Comparator<JSONObject> order) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject post : mPosts.values()) {
            if (filter.test(post)) {
                list.add(post);
            }
        }
        list.sort(order);
        return list;
    }

    private List<JSONObject> page(List<JSONObject> posts, Req req, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject post : pageOf(posts, req)) {
            out.add(view(post, user.getString("id")));
        }
        return out;
    }

    private static List<JSONObject> pageOf(List<JSONObject> list, Req req) {
        int p = Math.max(1, req.getInt("p", 1));
        int from = (p - 1) * PAGE_SIZE;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    private static Comparator<JSONObject> newest() {
        return Comparator.comparingLong((JSONObject o) -> -o.getLongValue("addtime"))
                .thenComparingInt(o -> -Integer.parseInt(o.getString("id")));
    }

    private Comparator<JSONObject> hot() {
        return Comparator.comparingInt((JSONObject post) -> -(likers(post).size() + commentCount(post)));
    }

    @SuppressWarnings("unchecked")
    private static Set<String> likers(JSONObject o) {
        return (Set<String>) o.get("likers");
    }

    private int commentCount(JSONObject post) {
        int count = 0;
        for (JSONObject comment : mComments.values()) {
            if (post.getString("id").equals(comment.getString("dynamicid"))) {
                count++;
            }
        }
        return count;
    }

    private static JSONObject toggleLike(JSONObject o, String uid) {
        Set<String> likers = likers(o);
        if (!likers.remove(uid)) {
            likers.add(uid);
        }
        JSONObject info = new JSONObject(true);
        info.put("islike", likers.contains(uid) ? 1 : 0);
        info.put("likes", likers.size());
        return info;
    }

    /** A post as the app's ActiveBean reads it, seen by uid. */
    private JSONObject view(JSONObject post, String uid) {
        JSONObject view = new JSONObject(true);
        for (Map.Entry<String, Object> e : post.entrySet()) {
            if (!"likers".equals(e.getKey())) {
                view.put(e.getKey(), e.getValue());
            }
        }
        JSONObject topic = mTopics.get(post.getString("labelid"));
        view.put("label", topic == null ? "" : topic.getString("name"));
        view.put("likes", likers(post).size());
        view.put("islike", likers(post).contains(uid) ? 1 : 0);
        view.put("comments", commentCount(post));
        view.put("datetime", time(post.getLongValue("addtime")));
        view.put("userinfo", userInfo(post.getString("uid")));
        return view;
    }

    private JSONObject commentView(JSONObject comment, String uid) {
        JSONObject view = new JSONObject(true);
        view.put("id", comment.getString("id"));
        view.put("dynamicid", comment.getString("dynamicid"));
        view.put("uid", comment.getString("uid"));
        view.put("touid", comment.getString("touid"));
        view.put("content", comment.getString("content"));
        view.put("likes", likers(comment).size());
        view.put("islike", likers(comment).contains(uid) ? 1 : 0);
        view.put("datetime", time(comment.getLongValue("addtime")));
        view.put("userinfo", userInfo(comment.getString("uid")));
        if (!comment.getString("touid").isEmpty()) {
            view.put("touserinfo", userInfo(comment.getString("touid")));
        }
        return view;
    }

    private JSONObject userInfo(String uid) {
        JSONObject info = new JSONObject(true);
        info.put("id", uid);
        JSONObject user = mServer.store.users.get(uid);
        if (user != null) {
            info.put("user_nicename", user.getString("user_nicename"));
            info.put("avatar", user.getString("avatar"));
        } else {
            info.put("user_nicename", OFFICIAL_UID.equals(uid) ? "Pelvilor" : "User" + uid);
        }
        return info;
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(seconds * 1000));
    }

    private static Reply withMsg(Reply reply, String msg) {
        reply.msg = msg;
        return reply;
    }
}
