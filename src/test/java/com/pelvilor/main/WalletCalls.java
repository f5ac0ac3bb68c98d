package com.pelvilor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.main.activity.GameClassActivity;
import com.pelvilor.test.Wait;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * For the wallet tests: a signed-in user on the stand-in server, the stand-in's own calls that
 * pay an order or settle a bet, and waiting for a reply of the app's own requests.
 */
public final class WalletCalls {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private WalletCalls() {
    }

    /** data of the stand-in's reply to service with the given parameters (name, value, ...). */
    public static JSONObject call(String service, String... params) {
        HttpUrl.Builder url = HttpUrl.parse(CommonAppConfig.HOST + "/appapi/").newBuilder()
                .addQueryParameter("service", service)
                .addQueryParameter("uid", CommonAppConfig.getInstance().getUid())
                .addQueryParameter("token", CommonAppConfig.getInstance().getToken());
        for (int i = 0; i + 1 < params.length; i += 2) {
            url.addQueryParameter(params[i], params[i + 1]);
        }
        try (Response response = CLIENT.newCall(new Request.Builder().url(url.build()).build()).execute()) {
            return JSON.parseObject(response.body().string()).getJSONObject("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in a new user of the stand-in server (a VIP if vip). */
    public static void signIn(boolean vip) {
        CommonAppConfig.getInstance().clearLoginInfo();
        JSONObject user = call("StubNewUser", "vip", vip ? "1" : "0").getJSONArray("info").getJSONObject(0);
        CommonAppConfig.getInstance().setLoginInfo(user.getString("id"), user.getString("token"), false);
        // what the launcher's config gives: gold shown as it is
        com.pelvilor.common.bean.ConfigBean config = new com.pelvilor.common.bean.ConfigBean();
        config.setGoldShowRatio(1);
        CommonAppConfig.getInstance().setConfig(config);
    }

    /** Makes a paid online recharge of amount gold. */
    public static void recharge(int amount) {
        String orderId = reply(cb -> com.pelvilor.common.http.CommonHttpUtil.createThirdOrder(1, 11, amount, "{}", cb))
                .getJSONArray("info").getJSONObject(0).getString("orderid");
        call("StubPayOrder", "orderid", orderId);
    }

    public interface Send {
        void send(HttpCallback callback);
    }

    /** Lays out the view on a phone-sized screen, so that lists make their rows. */
    public static void layout(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY);
        view.measure(w, h);
        view.layout(0, 0, 1080, 1920);
    }

    /** The screen that activity started last, opened with the intent the app built. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the event centre as the Mine tab does and taps the entry at row of page (0 or 1). */
    public static <T extends Activity> T fromEventCentre(int page, int row) {
        GameClassActivity centre = Robolectric.buildActivity(GameClassActivity.class).setup().get();
        ViewGroup pager = centre.findViewById(R.id.viewPager);
        ViewGroup[] list = new ViewGroup[1];
        Wait.until(() -> {
            layout(centre.getWindow().getDecorView());
            for (int i = 0; i < pager.getChildCount(); i++) {
                // each page holds its position in its tag
                if (Integer.valueOf(page).equals(pager.getChildAt(i).getTag())) {
                    list[0] = pager.getChildAt(i).findViewById(R.id.recyclerView);
                }
            }
            return list[0] != null && list[0].getChildCount() > row;
        });
        list[0].getChildAt(row).performClick();
        return next(centre);
    }

    /** The shown texts of the views with that id under root, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        if (root.getId() == id && root.isShown()) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts;
    }

    /** The reply (code, msg, info) that the app's request gets, once it has arrived. */
    public static JSONObject reply(Send request) {
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        request.send(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                JSONObject r = new JSONObject();
                r.put("code", code);
                r.put("msg", msg);
                com.alibaba.fastjson.JSONArray records = new com.alibaba.fastjson.JSONArray();
                for (String s : info) {
                    records.add(JSON.parse(s));
                }
                r.put("info", records);
                reply.set(r);
            }
        });
        Wait.until(() -> reply.get() != null);
        return reply.get();
    }
}
