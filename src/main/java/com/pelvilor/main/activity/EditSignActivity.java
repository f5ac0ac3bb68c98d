package com.pelvilor.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.http.MainHttpUtil;

/**
 * 修改签名: sends the new signature (it may be empty) and, once the server takes it, returns it
 * under "sign".
 */
public class EditSignActivity extends AbsActivity {

    private EditText mEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_sign;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.edit_profile_sign));
        mEdit = findViewById(R.id.edit);
        String sign = getIntent().getStringExtra("sign");
        if (sign != null) {
            mEdit.setText(sign);
            mEdit.setSelection(sign.length());
        }
    }

    public void saveClick(View v) {
        final String sign = mEdit.getText().toString().trim();
        JSONObject fields = new JSONObject();
        fields.put("signature", sign);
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
                    userBean.setSignature(sign);
                }
                Intent intent = new Intent();
                intent.putExtra("sign", sign);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        MainHttpUtil.cancel("updateFields");
        super.onDestroy();
    }
}
