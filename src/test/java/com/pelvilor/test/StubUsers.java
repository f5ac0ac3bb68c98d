package com.pelvilor.test;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.UserBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Signs the app in as a new user of the running stand-in server. The server runs outside
 * Robolectric's sandbox, so its Store is reached through the class loader that JUnit came from.
 */
public final class StubUsers {

    private StubUsers() {
    }

    /**
     * A new user, signed in; returns its uid.
     */
    public static String login() {
        try {
            ClassLoader outside = org.junit.Test.class.getClassLoader();
            Class<?> serverClass = outside.loadClass("com.pelvilor.stub.StubServer");
            Object server = serverClass.getMethod("startOnce", int.class).invoke(null, 18765);
            Field storeField = serverClass.getDeclaredField("store");
            storeField.setAccessible(true);
            Object store = storeField.get(server);
            Method newUser = store.getClass().getDeclaredMethod("newUser", boolean.class);
            newUser.setAccessible(true);
            Object user;
            synchronized (store) {
                user = newUser.invoke(store, false);
            }
            Method getString = user.getClass().getMethod("getString", String.class);
            String uid = (String) getString.invoke(user, "id");
            UserBean bean = new UserBean();
            bean.setId(uid);
            bean.setUserNiceName((String) getString.invoke(user, "user_nicename"));
            CommonAppConfig.getInstance().setLoginInfo(uid, (String) getString.invoke(user, "token"), false);
            CommonAppConfig.getInstance().setUserBean(bean);
            return uid;
        } catch (Exception e) {
            throw new AssertionError("no stand-in server to sign in to", e);
        }
    }
}
