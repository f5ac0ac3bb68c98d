/*
 * Edits the signature. main pre-fills the box from the sign extra and puts the cursor at the end.
 * saveClick trims the text and hands it to ProfileFieldUtil.save under the field signature, with a
 * bean setter and a result intent. Unlike the name screen, it has no emptiness check.
 */
package com.pelvilor.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.main.utils.ProfileFieldUtil;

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
        // Text made only of whitespace is saved as an empty signature.
        final String sign = mEdit.getText().toString().trim();
        ProfileFieldUtil.save(this, "signature", sign, userBean -> userBean.setSignature(sign), new Intent().putExtra("sign", sign));
    }

    @Override
    protected void onDestroy() {
        MainHttpUtil.cancel("updateFields");
        super.onDestroy();
    }
}
