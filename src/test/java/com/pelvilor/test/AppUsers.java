package com.pelvilor.test;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * Users of the stand-in server made through the app's own requests (sign-in, fields, phone).
 */
public final class AppUsers {

    private AppUsers() {
    }

    /**
     * Sends a request and waits for its reply: {code, msg, info...}.
     */
    public static String[] request(Consumer<HttpCallback> request) {
        AtomicReference<String[]> reply = new AtomicReference<>();
        request.accept(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                String[] all = new String[info.length + 2];
                all[0] = String.valueOf(code);
                all[1] = msg;
                System.arraycopy(info, 0, all, 2, info.length);
                reply.set(all);
            }
        });
        Wait.until(() -> reply.get() != null);
        return reply.get();
    }

    /**
     * A new guest of that sex (a Constants.Gender value), signed in; the stored user is the
     * server's.
     */
    public static UserBean signIn(String device, int sex) {
        Guests.signIn(device);
        JSONObject fields = new JSONObject();
        fields.put("sex", sex);
        assertEquals("0", request(cb -> MainHttpUtil.updateFields(fields.toJSONString(), cb))[0]);
        return baseInfo();
    }

    /** The signed-in user as the server has it now. */
    public static UserBean baseInfo() {
        AtomicReference<UserBean> bean = new AtomicReference<>();
        MainHttpUtil.getBaseInfo(bean::set);
        Wait.until(() -> bean.get() != null);
        return bean.get();
    }

    /**
     * Binds the phone to the signed-in user with its SMS code and keeps it as the login does.
     */
    public static void bindPhone(String phone) {
        assertEquals("0", request(cb -> MainHttpUtil.getBindCode(phone, "66", cb))[0]);
        assertEquals("0", request(cb -> MainHttpUtil.setMobile(phone, "66", "123456", "", cb))[0]);
        SpUtil.getInstance().setStringValue("phone", phone);
        SpUtil.getInstance().setStringValue("country_code", "66");
    }

    public static String uid() {
        return CommonAppConfig.getInstance().getUid();
    }

    /**
     * The app's config, fetched as the launcher does; one that an earlier test left held (often a
     * few fields only) goes first.
     */
    public static ConfigBean config() {
        CommonAppConfig.getInstance().setConfig(null);
        AtomicReference<ConfigBean> config = new AtomicReference<>();
        CommonAppConfig.getInstance().getConfig(config::set);
        Wait.until(() -> config.get() != null);
        return config.get();
    }
}
