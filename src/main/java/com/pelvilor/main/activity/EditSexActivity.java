package com.pelvilor.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.Constants;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.http.MainHttpUtil;

/**
 * 修改性别: the current choice ("sex" extra, a Constants.Gender value) is marked; picking one sends
 * it and, once the server takes it, returns it under "sex".
 */
public class EditSexActivity extends AbsActivity {

    private View mMaleChosen;
    private View mFemaleChosen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_sex;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.edit_profile_sex));
        mMaleChosen = findViewById(R.id.male_chosen);
        mFemaleChosen = findViewById(R.id.female_chosen);
        showChosen(getIntent().getIntExtra("sex", Constants.Gender.NONE.getValue()));
    }

    private void showChosen(int sex) {
        mMaleChosen.setVisibility(sex == Constants.Gender.MALE.getValue() ? View.VISIBLE : View.INVISIBLE);
        mFemaleChosen.setVisibility(sex == Constants.Gender.FEMALE.getValue() ? View.VISIBLE : View.INVISIBLE);
    }

    public void sexClick(View v) {
        final int sex = v.getId() == R.id.btn_female ? Constants.Gender.FEMALE.getValue() : Constants.Gender.MALE.getValue();
        JSONObject fields = new JSONObject();
        fields.put("sex", sex);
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
                showChosen(sex);
                UserBean userBean = CommonAppConfig.getInstance().getUserBean();
                if (userBean != null) {
                    userBean.setSex(sex);
                }
                Intent intent = new Intent();
                intent.putExtra("sex", sex);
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
