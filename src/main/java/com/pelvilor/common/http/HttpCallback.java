/*
 * Turns each OkGo reply into a JsonBean and filters it before subclass code sees it.
 * convertResponse parses the body text with fastjson, and onSuccess then drops, with a log line,
 * replies that have no body, a ret other than 200 or no data. When enabled, onSuccess also sends a
 * LOGIN_INVALID code to the signed-out page. onStart and onFinish bracket the call with an
 * optional loading dialog, kept in mLoadingDialog across calls of the same callback object.
 * onError logs the failure, broadcasts socket timeouts through EventUtil and then calls the
 * no-argument onError hook.
 */
package com.pelvilor.common.http;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.RouteUtil;

import java.net.SocketTimeoutException;

/**
 * Reads a JsonBean reply and hands its code, message and records to onSuccess.
 */
public abstract class HttpCallback extends AbsCallback<JsonBean> {

    /**
     * data.code of a reply whose token is no longer valid, e.g. after a login on another device.
     */
    public static final int LOGIN_INVALID = 700;

    private final boolean mUseLoginInvalid;
    /**
     * Created on the first onStart that asks for a dialog, then reused on later starts of this
     * same callback object.
     */
    private Dialog mLoadingDialog;

    public HttpCallback() {
        // The default constructor lets a LOGIN_INVALID reply go to the signed-out page.
        this(true);
    }

    /**
     * @param useLoginInvalid whether a LOGIN_INVALID reply opens the signed-out page instead of
     *                        reaching onSuccess
     */
    public HttpCallback(boolean useLoginInvalid) {
        mUseLoginInvalid = useLoginInvalid;
    }

    @Override
    public JsonBean convertResponse(okhttp3.Response response) throws Throwable {
        // An OkHttp body can be read only once, so it is read here as a whole and parsed straight
        // into JsonBean.
        return JSON.parseObject(response.body().string(), JsonBean.class);
    }

    @Override
    public void onSuccess(Response<JsonBean> response) {
        JsonBean bean = response.body();
        if (bean == null) {
            L.e("服务器返回值异常--->bean = null");
            return;
        }
        // A reply whose ret is not 200, such as 500, stops here after logging: neither
        // onSuccess(code, msg, info) nor onError() is called.
        if (bean.getRet() != 200) {
            L.e("服务器返回值异常--->ret: " + bean.getRet() + " msg: " + bean.getMsg());
            return;
        }
        JsonBean.Data data = bean.getData();
        if (data == null) {
            L.e("服务器返回值异常--->data = null");
            return;
        }
        // With mUseLoginInvalid false, code 700 passes through to subclasses as an ordinary code.
        if (data.getCode() == LOGIN_INVALID && mUseLoginInvalid) {
            RouteUtil.forwardLoginInvalid(data.getMsg());
            return;
        }
        String[] info = data.getInfo();
        // A missing info array becomes an empty one, so subclasses can test info.length without a
        // null check.
        onSuccess(data.getCode(), data.getMsg(), info == null ? new String[0] : info);
    }

    @Override
    public void onError(Response<JsonBean> response) {
        Throwable e = response.getException();
        L.e("网络请求错误---->" + e.getClass() + " : " + e.getMessage());
        // Only timeouts are broadcast as "network_error"; other failures are just logged before
        // onError() runs.
        if (e instanceof SocketTimeoutException) {
            EventUtil.getInstance().emit("network_error", e);
        }
        onError();
    }

    @Override
    public void onStart(Request<JsonBean, ? extends Request> request) {
        if (showLoadingDialog()) {
            if (mLoadingDialog == null) {
                mLoadingDialog = createLoadingDialog();
            }
            // createLoadingDialog may return null, in which case nothing is shown and the next
            // onStart tries to create it again.
            if (mLoadingDialog != null) {
                mLoadingDialog.show();
            }
        }
    }

    @Override
    public void onFinish() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public abstract void onSuccess(int code, String msg, String[] info);

    public void onError() {
    }

    /**
     * Subclasses that return true here give the dialog in createLoadingDialog.
     */
    public boolean showLoadingDialog() {
        return false;
    }

    public Dialog createLoadingDialog() {
        return null;
    }
}
