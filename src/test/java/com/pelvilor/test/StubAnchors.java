package com.pelvilor.test;

import com.pelvilor.common.CommonAppConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's seeded anchors as the tests drive them: signed in as the anchor of a room,
 * and the votes its room receives. The server runs outside Robolectric's sandbox, so it is reached
 * through the system class loader.
 */
public final class StubAnchors {

    private StubAnchors() {
    }

    private static Class<?> serverClass(String name) throws Exception {
        return ClassLoader.getSystemClassLoader().loadClass("com.pelvilor.stub." + name);
    }

    private static Object store() throws Exception {
        Class<?> serverClass = serverClass("StubServer");
        Object server = serverClass.getMethod("startOnce", int.class).invoke(null, serverClass.getField("PORT").getInt(null));
        Field storeField = serverClass.getDeclaredField("store");
        storeField.setAccessible(true);
        return storeField.get(server);
    }

    /**
     * Signs the app in as the anchor uid (a seeded anchor gets a user record and a token first).
     */
    @SuppressWarnings("unchecked")
    public static void signInAs(String uid) {
        try {
            Object store = store();
            Field usersField = store.getClass().getDeclaredField("users");
            usersField.setAccessible(true);
            String token;
            synchronized (store) {
                Map<String, Object> users = (Map<String, Object>) usersField.get(store);
                Map<String, Object> user = (Map<String, Object>) users.get(uid);
                if (user == null) {
                    user = (Map<String, Object>) ClassLoader.getSystemClassLoader()
                            .loadClass("com.alibaba.fastjson.JSONObject").getConstructor().newInstance();
                    user.put("id", uid);
                    user.put("token", UUID.randomUUID().toString().replace("-", ""));
                    // a seeded anchor keeps the name of its room
                    Method liveRoom = serverClass("HomeServices").getDeclaredMethod("liveRoom", String.class);
                    liveRoom.setAccessible(true);
                    Map<String, Object> room = (Map<String, Object>) liveRoom.invoke(null, uid);
                    user.put("user_nicename", room == null ? "Anchor" + uid : room.get("user_nicename"));
                    users.put(uid, user);
                }
                token = (String) user.get("token");
            }
            CommonAppConfig.getInstance().setLoginInfo(uid, token, false);
        } catch (Exception e) {
            throw new AssertionError("no stand-in server to sign in to", e);
        }
    }

    /**
     * The anchor liveUid receives votes, as the gift service adds them.
     */
    public static void addVotes(String liveUid, long votes) {
        try {
            Method addVotes = serverClass("HomeServices").getDeclaredMethod("addVotes", String.class, long.class);
            addVotes.setAccessible(true);
            Object store = store();
            synchronized (store) {
                addVotes.invoke(null, liveUid, votes);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
