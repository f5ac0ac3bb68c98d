package com.pelvilor.test;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.UserBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Signs the app in as a new user of the running stand-in server. The server was started by the
 * surefire listener outside Robolectric's sandbox, so it is reached through the system class
 * loader.
 */
public final class StubUsers {

    private StubUsers() {
    }

    /**
     * A new user with that many coins, signed in; returns the user's record in the server's store.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> signIn(int coin) {
        try {
            Class<?> serverClass = ClassLoader.getSystemClassLoader().loadClass("com.pelvilor.stub.StubServer");
            Object server = serverClass.getMethod("startOnce", int.class).invoke(null, serverClass.getField("PORT").getInt(null));
            Field storeField = serverClass.getDeclaredField("store");
            storeField.setAccessible(true);
            Object store = storeField.get(server);
            Method newUser = store.getClass().getDeclaredMethod("newUser", boolean.class);
            newUser.setAccessible(true);
            Map<String, Object> user;
            synchronized (store) {
                user = (Map<String, Object>) newUser.invoke(store, false);
                user.put("coin", String.valueOf(coin));
            }
            CommonAppConfig.getInstance().setLoginInfo((String) user.get("id"), (String) user.get("token"), false);
            return user;
        } catch (Exception e) {
            throw new AssertionError("no stand-in server to sign in to", e);
        }
    }

    /**
     * A new user without coins, signed in and set as the app's user; returns its uid.
     */
    public static String login() {
        Map<String, Object> user = signIn(0);
        UserBean bean = new UserBean();
        bean.setId((String) user.get("id"));
        bean.setUserNiceName((String) user.get("user_nicename"));
        CommonAppConfig.getInstance().setUserBean(bean);
        return bean.getId();
    }
}
