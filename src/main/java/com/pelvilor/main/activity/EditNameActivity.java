/*
 * Edits the nickname. main pre-fills the box from the nickname extra and puts the cursor at the
 * end. saveClick trims the text and refuses an empty result with a toast. Otherwise it hands
 * ProfileFieldUtil.save the field user_nicename, the value, a user-bean setter and the result
 * intent. onDestroy cancels the updateFields request.
 */
package com.pelvilor.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.main.utils.ProfileFieldUtil;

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
        // Because of the trim, text made only of spaces counts as empty and is rejected.
        final String name = mEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(R.string.edit_profile_name_empty);
            return;
        }
        ProfileFieldUtil.save(this, "user_nicename", name, userBean -> userBean.setUserNiceName(name), new Intent().putExtra("nickname", name));
    }

    @Override
    protected void onDestroy() {
        MainHttpUtil.cancel("updateFields");
        super.onDestroy();
    }
}
