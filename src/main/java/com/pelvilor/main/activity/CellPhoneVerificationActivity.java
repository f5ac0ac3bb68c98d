/*
 * Binds a mobile number to the current account using an SMS verification code. The user picks a
 * country through ChooseCountryActivity (request 101) and enters a number. getVerifyCode asks the
 * server for a code and starts a Handler countdown that keeps the request button disabled until it
 * runs out. onSend then submits the number, code, country code without "+" and an optional
 * superior uid; on success it saves phone and country in preferences and returns RESULT_OK. The
 * superior profile is fetched once at startup, and that result decides whether an editable
 * superior field or a read-only uid label is shown.
 */
package com.pelvilor.main.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.VersionUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.ChooseCountryBean;
import com.pelvilor.main.bean.ProfileBean;
import com.pelvilor.main.http.MainHttpUtil;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Arrays;
import java.util.Locale;

public class CellPhoneVerificationActivity extends AbsActivity implements View.OnClickListener {
    public static final int PAGE_CODE = 100;
    private Dialog mDialog;
    private TextView mVersion;
    private ImageView mBg;
    private View mRoot;
    private ObjectAnimator mAnimator;
    /**
     * Seconds left in the resend countdown. It is loaded from config in main, decremented by
     * mHandler and reloaded from config when it reaches zero.
     */
    private int mCount;
    /**
     * Emitting on this subject ends the superior-profile subscription made in initObservable,
     * through takeUntil.
     */
    protected final Subject<Object> disposable = PublishSubject.create();

    @Override
    protected int getLayoutId() {
        // The "login_template" extra picks the layout, and main reads the same extra to decide on
        // the title. Views such as login, root, bg, version and app_icon may be absent from a
        // layout, which is why main null-checks them.
        if (getIntent().getBooleanExtra("login_template", false)) {
            return R.layout.activity_cell_phone_authentication_login;
        } else {
            return R.layout.activity_cell_phone_authentication;
        }
    }

    protected EditText mCellPhone;
    protected EditText mVerifyCode;
    protected TextView mCountry;
    protected TextView mCountryCode;
    protected Button mVerifyCodeBtn;
    protected EditText mSuperior;
    private TextView mSuperiorText;

    @Override
    protected void main() {
        // Read before the first tick. Because the handler decrements before it displays, a value
        // of 60 first shows "(59)".
        mCount = CommonAppConfig.getInstance().getConfig().getVerifyCodeMobileProtect(); // 获取验证码的互斥时间
        Intent intent = getIntent();
        if (!intent.getBooleanExtra("login_template", false)) {
            setTitle(getString(R.string.cell_phone_authentication));
        }
        View loginView = findViewById(R.id.login);
        if (loginView != null) {
            loginView.setOnClickListener(this);
        }

        mRoot = findViewById(R.id.root);
        mBg = findViewById(R.id.bg);
        if (mRoot != null && mBg != null) {
            // Posting waits for layout so both heights are measured. For example, a bg of 2400 px
            // in a root of 1920 px gives h = 480, so the image pans from 0 to -480 over 3 s and
            // back, forever.
            mBg.post(() -> {
                if (mBg != null && mRoot != null) {
                    int h = mBg.getHeight() - mRoot.getHeight();
                    if (h > 0) {//背景图高度超出页面
                        //镜头平移
                        mAnimator = ObjectAnimator.ofFloat(mBg, "translationY", 0, -h);
                        mAnimator.setInterpolator(new LinearInterpolator());
                        mAnimator.setDuration(3000);
                        mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                        mAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                        mAnimator.start();
                    }
                }
            });
        }
        findViewById(R.id.send_btn).setOnClickListener(this);
        mCellPhone = (EditText) findViewById(R.id.cellPhone);
        mVerifyCode = (EditText) findViewById(R.id.editVerifyCode);
        mCountry = (TextView) findViewById(R.id.country);
        mCountry.setOnClickListener(this);
        mCountryCode = (TextView) findViewById(R.id.countryCode);
        mCountryCode.setOnClickListener(this);
        mVerifyCodeBtn = (Button) findViewById(R.id.getVerifyCode);
        mVerifyCodeBtn.setOnClickListener(this);
        mDialog = DialogUtil.loadingDialog(mContext, getString(R.string.mobile_binding));

        mSuperior = (EditText) findViewById(R.id.edit_superior);
        mSuperiorText = findViewById(R.id.superior);

        // A phone number and country code passed as extras prefill the form. Without a country
        // code, the app config's default code and country name are used instead.
        String country_code = intent.getStringExtra("country_code");
        String phone = intent.getStringExtra("phone");
        if (phone != null && !phone.isEmpty()) {
            mCellPhone.setText(phone);
        }

        if (country_code != null && !country_code.isEmpty()) {
            updateCountryCode(country_code);
        } else {
            mCountryCode.setText(StringUtil.contact("+", CommonAppConfig.getInstance().getCountryCode()));
            mCountry.setText(WordUtil.getString(CommonAppConfig.getInstance().getCountry()));
        }

        // Both superior views stay hidden until mSuperiorProfile emits a value or an error in
        // initObservable.
        mSuperior.setVisibility(View.GONE);
        mSuperiorText.setVisibility(View.GONE);
        mVersion = findViewById(R.id.version);
        if (mVersion != null) {
            mVersion.setText(VersionUtil.getVersion());
        }
        initObservable();
        loadData();
        loadAppIcon();
    }

    /**
     * Any exception is only logged, so a missing icon resource does not abort setup.
     */
    private void loadAppIcon() {
        try {
            ImageView iconView = findViewById(R.id.app_icon);
            if (iconView != null) {
                iconView.setImageResource(CommonAppConfig.getInstance().getLogoIconRes(mContext));
            }
        } catch (Exception e) {
            L.e(e.toString());
        }

    }

    private void loadData() {
        // Forwards the result or error into the BehaviorSubject, which keeps the latest value for
        // any subscriber that arrives later.
        MainHttpUtil.getSuperiorProfile().subscribe(mSuperiorProfile::onNext, mSuperiorProfile::onError);
    }

    private final BehaviorSubject<ProfileBean> mSuperiorProfile = BehaviorSubject.create();

    private void initObservable() {
        // A profile hides the input and shows its uid as fixed text. An error shows the editable
        // field so the user can type a superior uid. hide() stops subscribers from casting back to
        // the Subject.
        mSuperiorProfile.hide().takeUntil(disposable).subscribe(bean -> {
            mSuperior.setVisibility(View.GONE);
            mSuperiorText.setVisibility(View.VISIBLE);
            mSuperiorText.setText(bean.getUid());
        }, e -> {
            mSuperior.setVisibility(View.VISIBLE);
            mSuperiorText.setVisibility(View.GONE);
        });
    }

    /**
     * Checks run in order: code present, phone present, at least 6 characters, no leading zero.
     * For example, "0123456" passes the length check but is rejected for its leading zero.
     */
    public void onSend() {
        final String verifyCode = mVerifyCode.getText().toString();
        final String phoneNumber = mCellPhone.getText().toString();
        if (verifyCode.isEmpty()) {
            ToastUtil.show(getString(R.string.verification_code_hint));
            return;
        }

        if (phoneNumber.isEmpty()) {
            ToastUtil.show(getString(R.string.cell_phone_hint));
            return;
        }
        if (phoneNumber.length() < 6) {
            ToastUtil.show(R.string.phone_length_hint);
            return;
        }
        if (phoneNumber.startsWith("0")) {
            ToastUtil.show(R.string.phone_first_not_zero_hint);
            return;
        }

        mCountryCode.requestFocus();
        String countryCode = mCountryCode.getText().toString();
        // 如果按规范一般会以 "+" 开头，要去掉
        if (!TextUtils.isEmpty(countryCode) && countryCode.startsWith("+")) {
            countryCode = countryCode.substring(1);
        }
        final String finalCountryCode = countryCode;

        if (mDialog != null) {
            mDialog.show();
        }
        // A superior uid is sent only when the editable field is visible, which happens only after
        // the profile fetch failed. Otherwise an empty string is sent.
        String superiorUid = mSuperior.getVisibility() != View.VISIBLE ? "" : mSuperior.getText().toString();
        MainHttpUtil.setMobile(phoneNumber, finalCountryCode, verifyCode, superiorUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // Code 0 means success. The phone and stripped country code are saved, the
                // guestLogin flag is cleared, and RESULT_OK is set before leaving so the caller
                // receives it.
                if (code == 0) {
                    SpUtil.getInstance().setStringValue("phone", phoneNumber);
                    SpUtil.getInstance().setStringValue("country_code", finalCountryCode);
                    SpUtil.getInstance().setBooleanValue("guestLogin", false);
                    setResult(RESULT_OK);
                    onBackPressed();
                } else {
                    ToastUtil.show(msg);
                }
            }

            @Override
            public void onError() {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });

    }

    /**
     * On code 0 the button is disabled and the countdown starts. removeMessages(0) runs first so a
     * repeat request cannot start a second chain of ticks, which would decrement mCount twice per
     * second.
     */
    private final HttpCallback mGetCodeCallback = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (code == 0) {
                mVerifyCodeBtn.setEnabled(false);
                if (mHandler != null) {
                    mHandler.removeMessages(0);
                    mHandler.sendEmptyMessage(0);
                }
                // When the message contains that literal, it is shown word for word. Otherwise the
                // generic success text is shown.
                if (TextUtils.isEmpty(msg) || !msg.contains("123456")) {//判断mock数据
                    ToastUtil.show(R.string.verification_code_success);
                } else {
                    ToastUtil.show(msg);
                }
            } else {
                ToastUtil.show(msg);
            }
        }
    };

    /**
     * Applies the same phone checks as onSend, but also refocuses the phone field on failure. It
     * does not check the verification code.
     */
    public void getVerifyCode() {
        String cellPhone = mCellPhone.getText().toString();
        if (cellPhone.isEmpty()) {
            ToastUtil.show(getString(R.string.cell_phone_hint));
            mCellPhone.requestFocus();
            return;
        }
        if (cellPhone.length() < 6) {
            ToastUtil.show(R.string.phone_length_hint);
            mCellPhone.requestFocus();
            return;
        }
        if (cellPhone.startsWith("0")) {
            ToastUtil.show(R.string.phone_first_not_zero_hint);
            mCellPhone.requestFocus();
            return;
        }
        mCountryCode.requestFocus();
        String country_code = mCountryCode.getText().toString();
        // 如果按规范一般会以 "+" 开头，要去掉
        if (!TextUtils.isEmpty(country_code) && country_code.startsWith("+")) {
            country_code = country_code.substring(1);
        }

        MainHttpUtil.getBindCode(cellPhone, country_code, mGetCodeCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code onClick uses for ChooseCountryActivity. "toName" carries the
        // dial code and "CountryName" the display name, though updateCountryCode may later
        // overwrite the name with the one it looks up.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            String countryCode = data.getStringExtra("toName");
            String country = data.getStringExtra("CountryName");
            updateCountryCode(countryCode);
            if (mCountry != null) {
                mCountry.setText(country);
            }
        }
    }

    /**
     * Shows "+" plus the code at once, then fetches the full country list and sets mCountry to the
     * name of each entry whose tel equals state, so the last match wins. A null or empty state
     * changes nothing.
     */
    protected void updateCountryCode(String state) {
        if ((state != null) && (!state.isEmpty())) {
            if (mCountryCode != null) {
                mCountryCode.setText(StringUtil.contact("+", state));
            }
            MainHttpUtil.getCountryCode(null, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0) {
                        // Arrays.toString joins info into "[a, b]" text, which is parsed back as a
                        // JSON array. Each element holds a "lists" array of country entries.
                        JSONArray array = (JSONArray) JSON.parse(Arrays.toString(info));
                        int aSize = array.size();
                        for (int a = 0; a < aSize; a++) {
                            JSONArray lists = array.getJSONObject(a).getJSONArray("lists");
                            int lSize = lists.size();
                            for (int b = 0; b < lSize; b++) {
                                ChooseCountryBean bean = JSON.parseObject(lists.getString(b), ChooseCountryBean.class);
                                if (bean.getTel().equals(state)) {
                                    mCountry.setText(bean.getName());
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Both the country name and the code views open the country picker. The send and get-code
        // buttons lead to the two request methods.
        int id = v.getId();
        if (id == R.id.login) {
            finish();
            onBackPressed();
        } else if (id == R.id.country || id == R.id.countryCode) {
            startActivityForResult(new Intent(mContext, ChooseCountryActivity.class), 101);
        } else if (id == R.id.send_btn) {
            onSend();
        } else if (id == R.id.getVerifyCode) {
            getVerifyCode();
        }
    }

    @Override
    protected void onDestroy() {
        // The animator repeats forever, so it is cancelled here to stop it running against a
        // destroyed view.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDestroy();
    }

    /**
     * Each message decrements mCount. While it is above zero, the button shows "label(n)" and
     * another tick is queued 1000 ms later. At zero, the label is restored, the count reloaded and
     * the button re-enabled. For example, a count of 3 shows (2) at once, then (1), and the button
     * is enabled again about 2 s after the request.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            --mCount;
            if (mCount > 0) {
                mVerifyCodeBtn.setText(String.format(Locale.getDefault(), "%s(%d)",
                        WordUtil.getString(R.string.reg_get_code_again),
                        mCount));
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }
            } else {
                mVerifyCodeBtn.setText(WordUtil.getString(R.string.reg_get_code));
                mCount = CommonAppConfig.getInstance().getConfig().getVerifyCodeMobileProtect();
                if (mVerifyCodeBtn != null) {
                    mVerifyCodeBtn.setEnabled(true);
                }
            }
            return true;
        }
    });

}
