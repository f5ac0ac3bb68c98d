package com.pelvilor.test;

import com.pelvilor.common.CommonAppConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Signs the app in as a new user of the running stand-in server with a given balance. The server
 * runs outside the test sandbox (started by the surefire listener), so its store is reached through
 * the system class loader.
 */
public final class StubUsers {

    private StubUsers() {
    }

    /** A new signed-in user holding coin gold; returns its uid. */
    @SuppressWarnings("unchecked")
    public static String signIn(double coin) {
        try {
            Class<?> serverClass = ClassLoader.getSystemClassLoader().loadClass("com.pelvilor.stub.StubServer");
            Field running = serverClass.getDeclaredField("sRunning");
            running.setAccessible(true);
            Object server = running.get(null);
            Field storeField = serverClass.getDeclaredField("store");
            storeField.setAccessible(true);
            Object store = storeField.get(server);
            Method newUser = store.getClass().getDeclaredMethod("newUser", boolean.class);
            newUser.setAccessible(true);
            Map<String, Object> user;
            synchronized (store) {
                user = (Map<String, Object>) newUser.invoke(store, false);
                user.put("coin", coin);
            }
            String uid = (String) user.get("id");
            CommonAppConfig.getInstance().setLoginInfo(uid, (String) user.get("token"), false);
            return uid;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
