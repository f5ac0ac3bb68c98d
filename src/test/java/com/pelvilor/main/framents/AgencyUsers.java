package com.pelvilor.main.framents;

import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.main.WalletCalls;
import com.pelvilor.main.bean.ProfileBean;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.sugar.bean.LiveCreateRoomBean;
import com.pelvilor.sugar.bean.LiveCreateRoomReq;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.test.StubAnchors;
import com.pelvilor.test.Wait;

import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import io.reactivex.observers.TestObserver;

/**
 * The agency tests' users: made in the running stand-in server's store (the server runs outside
 * Robolectric's class loader, so it is reached through the system class loader), signed in by
 * their uid and token, bound under an agent through the app's own request; their bets and lives.
 */
final class AgencyUsers {

    private AgencyUsers() {
    }

    /** Shown gold equals stored gold; no currency switch. */
    static void useConfig() {
        ConfigBean config = new ConfigBean();
        config.setGoldShowRatio(1);
        CommonAppConfig.getInstance().setConfig(config);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> create(String name, int sex) {
        try {
            Object store = store();
            synchronized (store) {
                Method newUser = store.getClass().getDeclaredMethod("newUser", boolean.class);
                newUser.setAccessible(true);
                Map<String, Object> user = (Map<String, Object>) newUser.invoke(store, false);
                user.put("user_nicename", name);
                user.put("sex", sex);
                return user;
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets a field of the stored user record, as the other parts of the server would. */
    static void put(Map<String, Object> user, String key, Object value) {
        try {
            synchronized (store()) {
                user.put(key, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static long gold(Map<String, Object> user) {
        Object gold = user.get("gold");
        return gold == null ? 0 : ((Number) gold).longValue();
    }

    static String uid(Map<String, Object> user) {
        return (String) user.get("id");
    }

    static void signIn(Map<String, Object> user) {
        CommonAppConfig.getInstance().setLoginInfo(uid(user), (String) user.get("token"), false);
    }

    /** The code on the user's card (their own profile). */
    static String codeOf(Map<String, Object> user) {
        signIn(user);
        TestObserver<ProfileBean> profile = MainHttpUtil.getSelfProfile().test();
        Wait.until(() -> profile.valueCount() == 1);
        return profile.values().get(0).getAgentCode();
    }

    /** Binds member under agent with the member's code, and leaves the agent signed in. */
    static void bind(Map<String, Object> agent, Map<String, Object> member) {
        String code = codeOf(member);
        signIn(agent);
        TestObserver<String> bound = MainHttpUtil.bindSubordinate(Integer.parseInt(uid(member)), code).test();
        Wait.until(() -> bound.valueCount() == 1);
    }

    /** The member, signed in, makes a settled bet (the stand-in's StubBet) on platform ("" the rooms). */
    static void bet(Map<String, Object> member, String platform, int amount, int win) {
        signIn(member);
        WalletCalls.call("StubBet", "platform", platform, "game", "Baccarat", "amount", String.valueOf(amount), "win", String.valueOf(win));
    }

    /**
     * The member, certified as an anchor by staff, goes live, gets votes and ends the live;
     * returns the time live that the end shows.
     */
    static String live(Map<String, Object> member, long votes) {
        put(member, "anchor_review_status", 2);
        signIn(member);
        TestObserver<LiveCreateRoomBean> room = LiveHttpUtil.createRoom(new LiveCreateRoomReq()).test();
        Wait.until(() -> room.valueCount() == 1);
        StubAnchors.addVotes(uid(member), votes);
        Answer end = ask(callback -> LiveHttpUtil.stopRoom(room.values().get(0).getStream(), callback));
        return JSON.parseObject(end.info[0]).getString("length");
    }

    /** Transfers coin gold from the signed-in user; returns the reply's code. */
    static int transfer(Map<String, Object> to, int coin, String payPass) {
        return ask(callback -> MainHttpUtil.transferCoinTo(uid(to), coin, payPass, callback)).code;
    }

    /** Sends a request and waits for its reply. */
    static Answer ask(Consumer<HttpCallback> request) {
        List<Answer> answers = new ArrayList<>();
        request.accept(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                answers.add(new Answer(code, msg, info));
            }
        });
        Wait.until(() -> answers.size() == 1);
        return answers.get(0);
    }

    static final class Answer {
        final int code;
        final String msg;
        final String[] info;

        Answer(int code, String msg, String[] info) {
            this.code = code;
            this.msg = msg;
            this.info = info;
        }
    }

    /** Lays the screen out, so that list rows exist and can be clicked. */
    static void layout(View root) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static Object store() throws ReflectiveOperationException {
        Class<?> server = Class.forName("com.pelvilor.stub.StubServer", true, ClassLoader.getSystemClassLoader());
        Field running = server.getDeclaredField("sRunning");
        running.setAccessible(true);
        Object instance = running.get(null);
        Field store = server.getDeclaredField("store");
        store.setAccessible(true);
        return store.get(instance);
    }
}
