package com.pelvilor.main.utils;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.function.Consumer;

/**
 * Saves one profile field for the name, signature and sex editors.
 */
public class ProfileFieldUtil {

    /**
     * Sends field=value; once the server takes it, applies it to the user with apply and closes
     * activity with result (RESULT_OK). A refusal shows the server's message and keeps the screen.
     */
    public static void save(final Activity activity, String field, Object value, final Consumer<UserBean> apply, final Intent result) {
        JSONObject fields = new JSONObject();
        fields.put(field, value);
        MainHttpUtil.updateFields(fields.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0) {
                    ToastUtil.show(msg);
                    return;
                }
                if (info.length > 0) {
                    ToastUtil.show(JSON.parseObject(info[0]).getString("msg"));
                }
                UserBean userBean = CommonAppConfig.getInstance().getUserBean();
                if (userBean != null) {
                    apply.accept(userBean);
                }
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
            }
        });
    }
}
