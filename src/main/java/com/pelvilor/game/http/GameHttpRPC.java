/*
 * Sends game RPC calls as POST requests over its own OkHttp client (no proxy, 10 * 1000 timeout,
 * basic logging) and dispatches replies by reflection. serverCall posts to the current game's
 * connection and, on success, invokes holder methods whose names contain methodName + "_Result",
 * or objects registered with addClass whose class names contain the game name; on failure it
 * invokes methodName + "_Error" methods. serverCallWithMethod hands results to one given Method,
 * and callServer posts to a configured URL with the caller's callback. Each method name is kept as
 * a tag so reset can cancel outstanding requests.
 */
package com.pelvilor.game.http;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.http.HttpLoggingInterceptor;
import com.pelvilor.common.http.OkHttpBuilder;
import com.pelvilor.common.utils.L;
import com.pelvilor.game.bean.GameBean;
import com.pelvilor.game.bean.GameConfigBean;
import com.pelvilor.game.bean.GameInfoBean;
import com.pelvilor.game.utils.GameDataUtil;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.Method;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * 游戏RPC客户端
 */
public class GameHttpRPC {

    /**
     * Receives results by reflection; it is null when built from a GameInfoBean alone, and then
     * holder dispatch is skipped.
     */
    protected Object mHolder;

    /**
     * Objects registered through addClass, searched by the game-name variant of call.
     */
    protected List<Object> mList = new ArrayList<>();

    /**
     * While this is null, serverCall and serverCallWithMethod return without sending anything.
     */
    protected GameInfoBean mGameInfo;

    protected OkHttpBuilder mBuilder;
    private OkHttpClient mOkHttpClient;


    /**
     * Distinct method names used for requests, which reset cancels one by one.
     */
    protected List<String> mTagList = new ArrayList<>();

    public GameHttpRPC(Object holder){
        mHolder = holder;
        init();
    }

    public GameHttpRPC(Object holder, GameInfoBean bean){
        mHolder = holder;
        mGameInfo = bean;
        init();
    }

    public GameHttpRPC(GameInfoBean bean){
        mGameInfo = bean;
        init();
    }

    private void init(){
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(GameHttpConstants.RPC_TAG);
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BASIC);

        mBuilder = new OkHttpBuilder() {
            @Override
            public void setParams(OkHttpClient.Builder builder) {
                // Forces a direct connection, so any system proxy is bypassed for game traffic.
                builder.proxy(Proxy.NO_PROXY);
            }
        };

        mOkHttpClient = mBuilder
                .setHost(CommonAppConfig.HOST)
                .setTimeout(10 * 1000)
                .setLoggingInterceptor(loggingInterceptor)
                .build(CommonAppContext.getInstance());
    }

    public void updateInfo(GameInfoBean bean){
        // A null bean is ignored, so the previous game info stays in effect.
        if (bean != null) {
            mGameInfo = bean;
        }
    }

    public void cancel(){
        // Cancels only requests under RPC_TAG; per-method tags recorded by addTag are cancelled by
        // reset.
        mBuilder.cancel(mOkHttpClient, GameHttpConstants.RPC_TAG);
    }

    // 通过游戏连接服务器方法
    public void serverCall(String methodName, Object... data){
        if (mGameInfo == null){
            return;
        }
        try {
            // Recorded before the request is built, so reset can cancel it even if sending fails.
            addTag(methodName);

            mBuilder.postRequest(mGameInfo.gameConnection, methodName, GameBean.class)
                    .headers("Authorization", CommonAppConfig.getInstance().getGameToken())
                    .params(GameHttpConstants.METHOD_KEY, methodName)
                    .params(GameHttpConstants.GAME_KEY, mGameInfo.gameName)
                    .params(GameHttpConstants.PARAMETER_KEY, JSON.toJSONString(data == null ? new Object[]{} : data))
                    .execute(new GameHttpCallback() {
                        @Override
                        public void onSuccess(String game, String methodName, Object... data) {
                            // Replies for the current game go to the holder; replies naming
                            // another game, or any reply when there is no holder, go to the
                            // registered objects.
                            if (mHolder != null && game.equals(mGameInfo.gameName)){
                                call(methodName, data);
                            }else {
                                call(game, methodName, data);
                            }
                        }

                        @Override
                        public void onError() {
                            super.onError();
                            if (mHolder == null) {
                                return;
                            }
                            // Declared methods exclude inherited ones, and each match is invoked
                            // with no arguments, so an _Error handler must take none or the invoke
                            // error is logged.
                            Method[] methods = mHolder.getClass().getDeclaredMethods();
                            String name = methodName + "_Error";
                            for (Method method : methods) {
                                if (method.getName().contains(name)) {
                                    try {
                                        method.invoke(mHolder);
                                    } catch (Exception e) {
                                        L.e("Method invoke Error--->ret: " + e.getMessage());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onLoginInvalid() {
                            // Refreshes the game token; the failed request is not retried here.
                            GameDataUtil.getInstance().getGameToken();
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
            L.e(e.getMessage());
        }
    }

    /**
     * The map's "arg" entry holds an already serialized parameter string, defaulting to "[]"; the
     * game and method fields come from the "n" and "m" keys, while "methodName" is used only as
     * the tag. Nothing is sent without a config, a URL or a non-empty game token.
     */
    public void callServer(int id, Map<String, String> map, GameHttpCallback callback){
        String args;
        if (map.containsKey("arg")) {
            args = map.get("arg");
        }else {
            args = JSON.toJSONString(new Object[]{});
        }

        GameConfigBean bean = GameDataUtil.getInstance().getConfig(id);
        String token = CommonAppConfig.getInstance().getGameToken();

        if (bean == null || bean.getUrl() == null || token == null || token.isEmpty()){
            return;
        }

        String methodName = map.get("methodName");

        addTag(methodName);

        mBuilder.postRequest(bean.getUrl(), methodName, GameBean.class)
                .headers("Authorization", CommonAppConfig.getInstance().getGameToken())
                .params(GameHttpConstants.METHOD_KEY, map.get(GameHttpConstants.METHOD_KEY))
                .params(GameHttpConstants.GAME_KEY, map.get(GameHttpConstants.GAME_KEY))
                .params(GameHttpConstants.PARAMETER_KEY, args)
                .execute(callback);
    }

    // 通过游戏连接服务器，结果交给指定方法处理
    public void serverCallWithMethod(String methodName, Method m, Object... data){
        // Results are passed to m as its arguments, so their count and types must fit m's
        // parameters, and m is invoked on mHolder.
        if (mGameInfo == null || m == null){
            return;
        }
        addTag(methodName);

        mBuilder.postRequest(mGameInfo.gameConnection, methodName, GameBean.class)
                .headers("Authorization", CommonAppConfig.getInstance().getGameToken())
                .params(GameHttpConstants.METHOD_KEY, methodName)
                .params(GameHttpConstants.GAME_KEY, mGameInfo.gameName)
                .params(GameHttpConstants.PARAMETER_KEY, JSON.toJSONString(data == null ? new Object[]{} : data))
                .execute(new GameHttpCallback() {
                    @Override
                    public void onSuccess(String game, String methodName, Object... data) {
                        // A reply without a parameter yields null data, which is logged instead of
                        // invoking m.
                        if (data == null) {
                            L.e("Method no get Data --->Method: " + methodName);
                        } else {
                            try {
                                m.invoke(mHolder, data);
                            } catch (Exception e) {
                                L.e("Method invoke Error--->ret: " + e.getMessage());
                            }
                        }
                    }
                });
    }

    // 反射调用方法
    public void call(String methodName, Object... data) {
        if (mHolder == null) {
            return;
        }

        // Matching is by substring, so for "bet" every declared method whose name contains
        // "bet_Result" is invoked, each with the same data.
        Method[] methods = mHolder.getClass().getDeclaredMethods();
        String name = methodName + "_Result";
        for (Method method : methods) {
            if (method.getName().contains(name)) {
                try {
                    method.invoke(mHolder, data);
                } catch (Exception e) {
                    L.e("Method invoke Error--->ret: " + e.getMessage());
                }
            }
        }
    }

    // 多类型方法
    public void call(String game, String methodName, Object... data) {
        for (Object obj : mList){
            // The game name is matched against the fully qualified class name, so "Poker" matches
            // a class such as PokerView in any package.
            if (obj.getClass().getName().contains(game)) {
                Method[] methods = obj.getClass().getDeclaredMethods();
                String name = methodName + "_Result";
                for (Method method : methods) {
                    if (method.getName().contains(name)) {
                        try {
                            method.invoke(obj, data);
                        } catch (Exception e) {
                            L.e("Method invoke Error--->ret: " + e.getMessage());
                        }
                    }
                }
            }
        }
    }

    public void addClass(Object o){
        mList.add(o);
    }

    public void addTag(String tag){
        // Duplicates are skipped, so each tag is cancelled once by reset.
        if (!mTagList.contains(tag)){
            mTagList.add(tag);
        }
    }

    public void reset() {
        // Every recorded tag is cancelled and the list is emptied, so later requests start a fresh
        // tag set.
        for (String tag : mTagList){
            mBuilder.cancel(mOkHttpClient, tag);
        }
        mTagList.clear();
    }
}
