/*
 * The stand-in server's in-memory data: users and their tokens, and what the app writes.
 */
package com.pelvilor.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class Store {

    final Map<String, JSONObject> users = new LinkedHashMap<>();
    private int mNextUid = 10001;

    /** A new user with a fresh uid and token, and a picture of its own for an avatar. */
    JSONObject newUser(boolean guest) {
        String uid = String.valueOf(mNextUid++);
        JSONObject user = new JSONObject(true);
        user.put("id", uid);
        user.put("token", UUID.randomUUID().toString().replace("-", ""));
        user.put("user_nicename", (guest ? "Guest" : "User") + uid);
        user.put("isGuest", guest);
        user.put("avatar", Pictures.url("avatar/" + uid));
        user.put("avatar_thumb", Pictures.url("avatar/" + uid));
        users.put(uid, user);
        return user;
    }

    /** The user whose uid and token the request carries, or null. */
    JSONObject user(StubServer.Req req) {
        JSONObject user = users.get(req.get("uid"));
        if (user == null || !user.getString("token").equals(req.get("token"))) {
            return null;
        }
        return user;
    }
}
