/*
 * Lets the user pick a gender before entering the main screen. main() hides both check marks and
 * dims the next button. Tapping a gender shows its check mark, stores its value in sexChosen and
 * enables next. Tapping next calls OpenInstallUtil and sends the gender to the server, which opens
 * MainActivity and closes this screen only when the code is zero and info is non-empty.
 */
package com.pelvilor.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.Constants;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.OpenInstallUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.http.MainHttpUtil;

public class SelectSexActivity extends AbsActivity implements View.OnClickListener{
    ImageView mMaleChosen, mFemaleChosen;
    TextView mBtnNext;
    /**
     * Stays 0 until a gender is tapped; canClickNext keeps next from sending that 0.
     */
    int sexChosen;
    private boolean canClickNext;

    public static void forward(Context context) {
        Intent intent = new Intent(context, SelectSexActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_sex;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_choose_male) {
            chooseSex(Constants.Gender.MALE.getValue());
        } else if (id == R.id.btn_choose_female) {
            chooseSex(Constants.Gender.FEMALE.getValue());
        } else if (id == R.id.btn_next && canClickNext) {
            OpenInstallUtil.getInstance().run(this);
            setSex();
        }
    }

    @Override
    protected void main() {
        canClickNext = false;
        mMaleChosen = findViewById(R.id.male_chosen);
        mMaleChosen.setVisibility(View.GONE);
        mFemaleChosen = findViewById(R.id.female_chosen);
        mFemaleChosen.setVisibility(View.GONE);
        mBtnNext = findViewById(R.id.btn_next);
        mBtnNext.setOnClickListener(this);
        // An alpha of 0.3 marks next as inactive; chooseSex raises it back to 1 once a gender is
        // picked.
        mBtnNext.setAlpha(Float.parseFloat("0.3"));
        sexChosen = 0;
        findViewById(R.id.btn_choose_male).setOnClickListener(this);
        findViewById(R.id.btn_choose_female).setOnClickListener(this);
    }

    private void chooseSex(int userSex) {
        if (userSex == Constants.Gender.MALE.getValue()) {
            mMaleChosen.setVisibility(View.VISIBLE);
            mFemaleChosen.setVisibility(View.GONE);
        } else if (userSex == Constants.Gender.FEMALE.getValue()) {
            mFemaleChosen.setVisibility(View.VISIBLE);
            mMaleChosen.setVisibility(View.GONE);
        }
        sexChosen = userSex;
        mBtnNext.setAlpha(Float.parseFloat("1"));
        canClickNext = true;
    }

    private void setSex() {
        // Built by string concatenation, so a value of 2 gives {"sex":"2"}, with the number sent
        // as a quoted string.
        String extra = "{\"sex\":\""+ sexChosen +"\"}";
        MainHttpUtil.updateFields(extra, new HttpCallback() {

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    MainActivity.forward(mContext);
                    finish();
                } else if (info.length > 0) {
                    JSONObject jsonObject = JSON.parseObject(info[0]);
                    ToastUtil.show(jsonObject.getString("msg"));
                    L.e(jsonObject.getString("msg"));
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
