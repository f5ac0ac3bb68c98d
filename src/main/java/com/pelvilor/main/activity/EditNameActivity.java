package com.pelvilor.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
 * 修改昵称: sends the new name and, once the server takes it, returns it under "nickname".
 */
public class EditNameActivity extends AbsActivity {

    private EditText mEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.edit_profile_name));
        mEdit = findViewById(R.id.edit);
        String name = getIntent().getStringExtra("nickname");
        if (name != null) {
            mEdit.setText(name);
            mEdit.setSelection(name.length());
        }
    }

    public void saveClick(View v) {
        final String name = mEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(R.string.edit_profile_name_empty);
            return;
        }
        JSONObject fields = new JSONObject();
        fields.put("user_nicename", name);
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
                    userBean.setUserNiceName(name);
                }
                Intent intent = new Intent();
                intent.putExtra("nickname", name);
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
