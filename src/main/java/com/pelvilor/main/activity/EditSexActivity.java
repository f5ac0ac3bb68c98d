/*
 * Edits the gender. main marks the value passed in, defaulting to NONE so that neither mark shows.
 * sexClick marks and saves female for btn_female and male for any other view, through
 * ProfileFieldUtil.save under the field sex. onDestroy cancels updateFields.
 */
package com.pelvilor.main.activity;

import android.content.Intent;
import android.view.View;

import com.pelvilor.common.Constants;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.main.utils.ProfileFieldUtil;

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
        // Unmarked views are INVISIBLE rather than GONE, so the rows keep their space. Any value
        // other than MALE or FEMALE hides both marks.
        mMaleChosen.setVisibility(sex == Constants.Gender.MALE.getValue() ? View.VISIBLE : View.INVISIBLE);
        mFemaleChosen.setVisibility(sex == Constants.Gender.FEMALE.getValue() ? View.VISIBLE : View.INVISIBLE);
    }

    public void sexClick(View v) {
        // Any view other than btn_female counts as male, so sexClick must be wired only to the two
        // buttons. The mark changes before the server answers.
        final int sex = v.getId() == R.id.btn_female ? Constants.Gender.FEMALE.getValue() : Constants.Gender.MALE.getValue();
        showChosen(sex);
        ProfileFieldUtil.save(this, "sex", sex, userBean -> userBean.setSex(sex), new Intent().putExtra("sex", sex));
    }

    @Override
    protected void onDestroy() {
        MainHttpUtil.cancel("updateFields");
        super.onDestroy();
    }
}
