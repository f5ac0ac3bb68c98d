/*
 * Shows whether a phone number is bound and the account security level that follows from it. main
 * binds the three views and calls initSecurity, which reads the stored phone and country code
 * through SpUtil. When no phone is stored, onClick opens phone verification with request code 100.
 * Any RESULT_OK result then reruns initSecurity so the screen shows the new binding.
 */
package com.pelvilor.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.Constants;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.main.R;

/**
 * Description:账号安全
 */

public class AccountSecurityActivity extends AbsActivity {
    protected ImageView securityIcon;
    protected TextView securityLevel;
    protected TextView bindStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void main() {
        setTitle(getString(R.string.account_security_title));
        securityIcon = findViewById(R.id.securityIcon);
        securityLevel = findViewById(R.id.securityLevel);
        bindStatus = findViewById(R.id.bindStatus);

        initSecurity();
    }

    /**
     * Can be run again after setup. An empty phone gives the bind prompt, level 0 and the low
     * icon. A stored phone gives "country code plus phone", level 1 and the high icon.
     */
    protected void initSecurity(){
        String phone = SpUtil.getInstance().getStringValue("phone");
        String countryCode = SpUtil.getInstance().getStringValue("country_code");
        Uri uri;
        Button btnToEdit = findViewById(R.id.anchorCertify);
        UserBean userBean = CommonAppConfig.getInstance().getUserBean();
        if(phone.isEmpty()){
            bindStatus.setText(getString(R.string.to_bind_cell_phone));
            securityLevel.setText(String.format(getString(R.string.security_level),getString(R.string.security_level_0)));
            // The icon is addressed as an android.resource URI built from the package name and the
            // drawable id, then loaded once at the end.
            uri = Uri.parse("android.resource://"+ getPackageName() +"/" + R.drawable.icon_safety_low);
        } else {
            bindStatus.setText(String.format(getString(R.string.cell_phone_format),countryCode,phone));
            securityLevel.setText(String.format(getString(R.string.security_level),getString(R.string.security_level_1)));
            uri = Uri.parse("android.resource://"+
                    getPackageName() +"/" + R.drawable.icon_safety_high);
            //女主播未认证需要补充信息里面
            if(userBean.getSex()== Constants.Gender.FEMALE.getValue() &&
                    userBean.getAnchorReviewStatus() == 0){
                // The certification button is shown only to female users whose review status is 0.
                // Otherwise it keeps the visibility set in the layout.
                btnToEdit.setVisibility(View.VISIBLE);
                btnToEdit.setOnClickListener(view -> {
                    // Closes this screen before opening the certification edit screen, so going
                    // back from there skips this page.
                    onBackPressed();
                    startActivity(new Intent(this, AnchorCertificationEditActivity.class));
                });
            }
        }
        securityIcon.setImageURI(uri);
    }

    public void onClick(View v) {
        // Rechecks the stored phone, not the label text, so the prompt reflects the saved state.
        if(SpUtil.getInstance().getStringValue("phone").isEmpty()){
            startActivityForResult(new Intent(mContext, CellPhoneVerificationActivity.class),
                    100);
        } else{
            ToastUtil.show(getString(R.string.cell_phone_binded_hint));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any successful result refreshes the display.
        if(resultCode == RESULT_OK){
            initSecurity();
        }
    }
}
