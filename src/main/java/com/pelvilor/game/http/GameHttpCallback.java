/*
 * Adapts an OkGo callback to game RPC replies: the raw body is parsed into a GameBean, and on
 * success its parameter JSON is unpacked into an argument array that is handed to the abstract
 * onSuccess(game, methodName, results). A non-empty error code goes to onLoginInvalid instead. A
 * loading dialog is shown in onStart and dismissed in onError or onFinish, but only when a
 * subclass overrides showLoadingDialog to return true and createLoadingDialog to build the dialog.
 * A socket timeout also emits a "game_close" event before onError runs.
 */
package com.pelvilor.game.http;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.game.bean.GameBean;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import okhttp3.Response;

public abstract class GameHttpCallback extends AbsCallback<GameBean> {
    private Dialog mLoadingDialog;

    @Override
    public GameBean convertResponse(Response response) throws Throwable {
        return JSON.parseObject(response.body().string(), GameBean.class);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<GameBean> response) {
        GameBean bean = response.body();
        if (bean != null){
            // An empty error code means success; any other value is treated as an invalid login.
            if (bean.getErrorCode().isEmpty()) {
                // The parameter is parsed once to test its shape and again to convert it:
                // "[1,\"a\"]" becomes {1, "a"}, "{\"x\":1}" becomes a one-element array holding
                // that object, and a null or empty parameter gives null results.
                Object[] results = bean.getParameter() != null && !bean.getParameter().isEmpty()
                        ? JSON.parse(bean.getParameter()) instanceof JSONArray
                        ? JSON.parseArray(bean.getParameter(), Object.class).toArray()
                        : new Object[]{JSON.parseObject(bean.getParameter())}
                        : null;
                onSuccess(bean.getGameName(), bean.getMethodName(), results);
            }else {
                onLoginInvalid();
                L.e("服务器返回值异常--->ret: " + bean.getErrorCode() + " msg: " + bean.getErrorCode());
            }
        }else {
            L.e("服务器返回值异常--->bean = null");
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<GameBean> response) {
        Throwable e = response.getException();
        L.e("遊戲网络请求错误---->" + e.getClass() + " : " + e.getMessage());
        boolean isTimeout = e instanceof SocketTimeoutException;
        boolean isConnectionError = isTimeout
                || e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof UnknownServiceException;

        boolean isSocketException = e instanceof SocketException;

        // Of the failure kinds checked here, only a timeout triggers the game_close event.
        if (isTimeout) {
            EventUtil.getInstance().emit("game_close", true);
        }
        // The dialog is dismissed here as well as in onFinish, so an error closes it even before
        // the finish hook runs.
        if (showLoadingDialog() && mLoadingDialog != null){
            mLoadingDialog.dismiss();
        }
        onError();
    }

    @Override
    public void onStart(Request<GameBean, ? extends Request> request) {
        onStart();
    }

    public void onStart(){
        // Exceptions from creating or showing the dialog are caught and ignored, so the request
        // still goes ahead without it.
        try {
            if (showLoadingDialog()) {
                if (mLoadingDialog == null) {
                    mLoadingDialog = createLoadingDialog();
                }
                mLoadingDialog.show();
            }
        }catch (Exception e){
        }
    }

    @Override
    public void onFinish() {
        if (showLoadingDialog() && mLoadingDialog != null){
            mLoadingDialog.dismiss();
        }
    }

    public Dialog createLoadingDialog(){
        return null;
    }

    public boolean showLoadingDialog(){
        return false;
    }

    /**
     * Receives the game name and method name from the reply plus the unpacked results, which are
     * null when the reply had no parameter.
     */
    public abstract void onSuccess(String game, String methodName, Object... results);

    public void onError(){}

    public void onLoginInvalid(){}

    public boolean isUseLoginInvalid(){
        return false;
    }
}
