/*
 * Runs the login screen: phone plus SMS-code login, one-tap guest login, and a guest path that
 * first creates a guest account and then sends the user to phone verification. Each successful
 * path stores uid and token through CommonAppConfig, then calls getBaseUserInfo, which picks
 * SelectSexActivity or MainActivity and finishes this screen. A Handler counts down the
 * resend-code button once per second. Guest requests are chained with takeUntil to a subject that
 * onPause feeds. Request code 100 returns from phone verification and 101 from country selection.
 */
package com.pelvilor.main.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.HttpConstants;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.Constants;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.bean.UserGuestReq;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.utils.AppLanguageUtils;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.InitializeUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.OpenInstallUtil;
import com.pelvilor.common.utils.RandomUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.VersionUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.dialog.LoginForbiddenDialogFragment;
import com.pelvilor.main.http.MainHttpUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.Locale;

/**
 * 登录界面
 */

public class LoginActivity extends AbsActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Sent to MobclickAgent.onProfileSignIn as the sign-in source; only login() sets it, and it
     * resets it to "phone".
     */
    private String mLoginType = "phone";//登录方式

    private ImageView mBg;
    private View mRoot;
    private ObjectAnimator mAnimator;
    private TextView mCountryCode;
    private TextView mCountry;
    private EditText mEditPhone;
    private EditText mEditPwd;
    protected Button mVerifyCodeBtn;
    private TextView mVersion;
    /**
     * Seconds left before a new code may be requested; reloaded from the config's verify-code
     * protect value in main() and whenever the countdown ends.
     */
    private int mCount;
    /**
     * Each guest request ends with takeUntil on this subject; onPause pushes a value into it.
     */
    private final PublishSubject<Object> disposable = PublishSubject.create();


    /**
     * Each message takes one second off mCount and posts the next message 1000 ms later until the
     * count reaches zero. For example, with a protect value of 60 the first message shows "(59)"
     * at once, and the 60th restores the plain label and re-enables the button.
     */
    final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mCount--;
            if (mCount > 0) {
                mVerifyCodeBtn.setText(String.format(Locale.getDefault(), "%s(%d)",

                    WordUtil.getString(R.string.reg_get_code_again), mCount));
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }
            } else {
                mVerifyCodeBtn.setText(WordUtil.getString(R.string.reg_get_code));
                // The count is reloaded here so the next countdown starts from the full value
                // again.
                mCount = CommonAppConfig.getInstance().getConfig().getVerifyCodeMobileProtect();
                if (mVerifyCodeBtn != null) {
                    mVerifyCodeBtn.setEnabled(true);
                }
            }
            return true;
        }
    });


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isStatusBarWhite() {
        return true;
    }

    @Override
    protected void main() {
        // Must be set before any countdown runs, because handleMessage only decrements it.
        mCount = CommonAppConfig.getInstance().getConfig().getVerifyCodeMobileProtect();
        // Resets this flag on every entry to the login screen; OpenInstallUtil runs again after
        // each successful login.
        SpUtil.getInstance().setBooleanValue("open_install_initiated", false);
        InitializeUtil.run();
        findViewById(R.id.language_btn).setOnClickListener(this);
        mRoot = findViewById(R.id.root);
        mVerifyCodeBtn = findViewById(R.id.getVerifyCode);
        mBg = (ImageView) findViewById(R.id.bg);
        // Deferred with post because heights are only known after layout. If the image is taller
        // than the root, it pans up by the difference and back every 3 s, forever; for example, a
        // 2400 px image in a 2000 px root moves between 0 and -400.
        mBg.post(() -> {
            if (mBg == null || mRoot == null) {
                return;
            }
            int bgh = mBg.getHeight();
            int wh = mRoot.getHeight();
            int dh = bgh - wh;
            if (dh > 0) {
                mAnimator = ObjectAnimator.ofFloat(mBg, "translationY", 0, -dh);
                mAnimator.setInterpolator(new LinearInterpolator());
                mAnimator.setDuration(3000);
                mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                mAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                mAnimator.start();
            }
        });
        mCountryCode = (TextView) findViewById(R.id.country_code);
        mCountry = (TextView) findViewById(R.id.country);
        mEditPhone = (EditText) findViewById(R.id.edit_phone);
        mEditPwd = (EditText) findViewById(R.id.edit_pwd);

        // The login button uses a touch listener instead of a click listener; see onTouch.
        findViewById(R.id.btn_login).setOnTouchListener(this);
        View guestLogin = findViewById(R.id.btn_guest_login);
        View cellPhoneLogin = findViewById(R.id.btn_cell_phone_authentication);
        guestLogin.setOnClickListener(this::loginClick);
        cellPhoneLogin.setOnClickListener(this::loginClick);

        View groust = findViewById(R.id.guest_login);
        View btn_register = findViewById(R.id.btn_register);
        btn_register.setOnClickListener(this);
        groust.setVisibility(View.VISIBLE);
        // The phone-authentication button is always hidden here, and the guest button shows only
        // when the stored "canGuestLogin" flag is true.
        cellPhoneLogin.setVisibility(View.GONE);
        if (SpUtil.getInstance().getBooleanValue("canGuestLogin")) {
            guestLogin.setVisibility(View.VISIBLE);
        } else {
            guestLogin.setVisibility(View.GONE);
        }

        // A caller can pass a "tip" extra, which is shown in a dialog as soon as the screen opens.
        String tip = getIntent().getStringExtra("tip");
        if (!TextUtils.isEmpty(tip)) {
            DialogUtil.showSimpleTipDialog(mContext, tip);
        }

        if (mCountryCode != null) {
            mCountryCode.setText(StringUtil.contact("+", CommonAppConfig.getInstance().getCountryCode()));
        }
        if (mCountry != null) {
            mCountry.setText(WordUtil.getString(CommonAppConfig.getInstance().getCountry()));
        }
        mVersion = findViewById(R.id.version);
        mVersion.setText(VersionUtil.getVersion());
        mVersion.setOnClickListener(this);
        loadAppIcon();
        // A true "register" extra starts the guest-then-verify flow right away, with no user
        // action.
        if (getIntent().getBooleanExtra("register", false)) {
            guestBindCellPhone();
        }
    }

    /**
     * Stops the endless background animation and cancels the tagged HTTP requests, so their
     * callbacks do not reach a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = null;
        MainHttpUtil.cancel("setLoginInfo");
        CommonHttpUtil.cancel("getQQLoginUnionID");
        MainHttpUtil.cancel("loginByThird");
        MainHttpUtil.cancel("getBaseInfo");
        MainHttpUtil.cancel("getLoginInfo");
        super.onDestroy();
    }

    /**
     * Any exception while setting the logo is only logged, so the screen still opens.
     */
    private void loadAppIcon() {
        try {
            ImageView appIcon = (ImageView) findViewById(R.id.app_icon);
            if (appIcon != null) {
                appIcon.setImageResource(CommonAppConfig.getInstance().getLogoIconRes(mContext));
            }
        } catch (Exception e) {
            L.e(e.toString());
        }

    }


    /**
     * 启动这个Activity的方法
     */
    public static void forward(Context context) {
        // NEW_TASK together with CLEAR_TASK leaves this activity as the only one in a fresh task,
        // so Back cannot return to a logged-in screen.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        InitializeUtil.run();
        context.startActivity(intent);
    }


    /**
     * Shared click handler for the country picker, the country code label, the guest button and
     * the phone-authentication button.
     */
    public void loginClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_choose_country) {
            chooseCountryCode();
        } else if (i == R.id.country_code) {
            chooseCountryCode();
        } else if (i == R.id.btn_guest_login) {
            guestLogin();
        } else if (i == R.id.btn_cell_phone_authentication) {
            guestBindCellPhone();
        }
    }

    /**
     * Requests a guest account with a random avatar path, the server language and the stored
     * device id, and shows a loading dialog until the request succeeds or fails.
     */
    private void guestLogin() {
        String deviceId = SpUtil.getInstance().getStringValue("deviceId");
        int avatarIndex = RandomUtil.nextInt(37) + 1;
        // %02d pads the index to two digits, so an index of 5 gives "/static/avatar/A_05.jpg".
        String avatar = String.format("/static/avatar/A_%02d.jpg", avatarIndex);
        String lang = AppLanguageUtils.getToServerLanguage();
        UserGuestReq userGuestRequest = new UserGuestReq();
        userGuestRequest.setSource("android");
        userGuestRequest.setAvatar(avatar);
        userGuestRequest.setLang(lang);
        userGuestRequest.setPhoneImei(deviceId);
        Dialog loading = DialogUtil.loadingDialog(mContext);
        loading.show();
        CommonHttpUtil.getUserGuest(userGuestRequest)
            .takeUntil(Single.fromObservable(disposable))
            .subscribe(userGuest -> {
                loading.dismiss();
                String uid = userGuest.getId();
                String token = userGuest.getToken();
                MobclickAgent.onProfileSignIn(mLoginType, uid);
                OpenInstallUtil.getInstance().run(mContext);
                // The server marks a new registration with isreg "1", and getBaseUserInfo later
                // passes that on as the first-login flag.
                SpUtil.getInstance().setBooleanValue("firstLogin", userGuest.getIsreg().equals("1"));
                SpUtil.getInstance().setBooleanValue("guestLogin", true);
                // 保存登录信息
                CommonAppConfig.getInstance().setLoginInfo(uid, token, true);
                getBaseUserInfo();
            }, throwable -> {
                loading.dismiss();
                ToastUtil.show(throwable.getMessage());
                L.e(throwable.getMessage());
            });
    }


    /**
     * 选择手机号码国家代码
     */
    private void chooseCountryCode() {
        // The chosen country returns through onActivityResult with request code 101.
        Intent intent = new Intent(mContext, ChooseCountryActivity.class);
        startActivityForResult(intent, 101);
    }

    /**
     * 登录
     */
    private void login() {
        String phone = mEditPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(R.string.login_input_phone);
            mEditPhone.requestFocus();
            return;
        }
        if (phone.length() < 6) {
            ToastUtil.show(R.string.phone_length_hint);
            mEditPhone.requestFocus();
            return;
        }
        String pwd = mEditPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(R.string.verification_code_hint);
            mEditPwd.requestFocus();
            return;
        }
        if (phone.startsWith("0")) {
            ToastUtil.show(R.string.phone_first_not_zero_hint);
            mEditPhone.requestFocus();
            return;
        }
        mLoginType = "phone";
        String countryCode = mCountryCode.getText().toString();
        // The label shows the code with a leading "+", for example "+86"; the server gets it
        // without the plus, as "86".
        if (!TextUtils.isEmpty(countryCode) && countryCode.startsWith("+")) {
            countryCode = countryCode.substring(1);
        }
        String finalCountryCode = countryCode;
        Dialog loading = DialogUtil.loadingDialog(mContext);
        loading.show();
        MainHttpUtil.userCodeLogin(phone, countryCode, pwd, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                loading.dismiss();
                // Phone and country code are stored only when the result code is 0;
                // LoginInvalidActivity clears both again.
                if (code == 0) {
                    SpUtil.getInstance().setStringValue("phone", phone);
                    SpUtil.getInstance().setStringValue("country_code", finalCountryCode);
                }
                onLoginSuccess(code, msg, info);
            }

            @Override
            public void onError() {
                super.onError();
                loading.dismiss();
            }
        });
    }

    /**
     * 登录成功
     */
    private void onLoginSuccess(int code, String msg, String[] info) {
        if (code == 0) {
            if (info.length > 0) {
                JSONObject obj = JSON.parseObject(info[0]);
                String uid = obj.getString("id");
                String token = obj.getString("token");
                int newUser = obj.getIntValue("isreg");
                SpUtil.getInstance().setBooleanValue("firstLogin", newUser == 1);
                SpUtil.getInstance().setBooleanValue("guestLogin", false);
                // 保存登录信息
                CommonAppConfig.getInstance().setLoginInfo(uid, token, true);
                MobclickAgent.onProfileSignIn(mLoginType, uid);
                OpenInstallUtil.getInstance().run(mContext);
                getBaseUserInfo();
            }
        } else if (code == 1002) {//被禁用
            if (info.length > 0) {
                LoginForbiddenDialogFragment dialogFragment = new LoginForbiddenDialogFragment();
                JSONObject obj = JSON.parseObject(info[0]);
                Bundle bundle = new Bundle();
                bundle.putString("tip", obj.getString("ban_reason"));
                // The ban_tip value is passed to the dialog under the "uid" key.
                bundle.putString("uid", obj.getString("ban_tip"));
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getSupportFragmentManager(), "LoginForbiddenDialogFragment");
            }
        } else {
            ToastUtil.show(msg);
        }
    }


    /**
     * 获取用户信息
     */
    private void getBaseUserInfo() {
        MainHttpUtil.getBaseInfo(new CommonCallback<UserBean>() {
            @Override
            public void callback(UserBean bean) {
                if (bean == null) {
                    ToastUtil.show(R.string.data_parser_error);
                    return;
                }
                boolean isFirstLogin = SpUtil.getInstance().getBooleanValue("firstLogin");
                if (bean.getSex() == Constants.Gender.NONE.getValue()) {
                    SelectSexActivity.forward(LoginActivity.this.mContext);
                } else {
                    MainActivity.forward(LoginActivity.this.mContext, isFirstLogin);
                }
                LoginActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result from CellPhoneVerificationActivity, started by guestBindCellPhone. On
            // RESULT_OK the stored uid and token are saved again with the flag set to true, and
            // the profile is loaded.
            case 100:
                if (resultCode == RESULT_OK) {
                    CommonAppConfig.getInstance().setLoginInfo(CommonAppConfig.getInstance().getUid(), CommonAppConfig.getInstance().getToken(), true);
                    getBaseUserInfo();
                }
                break;
            case 101:
                if (data != null) {
                    // The picker returns the dial code under "toName" and the display name under
                    // "CountryName".
                    String countryCode = data.getStringExtra("toName");
                    String countryName = data.getStringExtra("CountryName");
                    if (mCountryCode != null) {
                        mCountryCode.setText(StringUtil.contact("+", countryCode));
                    }
                    if (mCountry != null) {
                        mCountry.setText(countryName);
                    }
                }
                break;
        }
    }


    @Override
    protected void onPause() {
        // Pushes a value before the activity pauses into the subject that the guest requests are
        // chained to.
        disposable.onNext(new Object());
        super.onPause();
    }


    /**
     * 获取找回密码的短信验证码
     */
    public void getVerifyCode(View v) {

        String phone = mEditPhone.getText().toString();
        String countryCode = mCountryCode.getText().toString();
        if (!TextUtils.isEmpty(countryCode) && countryCode.startsWith("+")) {
            countryCode =countryCode.substring(1);
        }
        if (phone.isEmpty()) {
            ToastUtil.show(R.string.cell_phone_hint);
            mEditPhone.requestFocus();
            return;
        }
        if (phone.length() < 6) {
            ToastUtil.show(R.string.phone_length_hint);
            mEditPhone.requestFocus();
            return;
        }
        if (phone.startsWith("0")) {
            ToastUtil.show(R.string.phone_first_not_zero_hint);
            mEditPhone.requestFocus();
            return;
        }
        MainHttpUtil.getFindPwdCode(phone, countryCode, mGetCodeCallback);
    }

    private final HttpCallback mGetCodeCallback = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (code == 0) {
                mVerifyCodeBtn.setEnabled(false);
                // Pending countdown messages are removed first, so a second success cannot make
                // two countdowns run at the same time.
                mHandler.removeMessages(0);
                mHandler.sendEmptyMessage(0);
                // If the server message contains this literal, the message itself is shown instead
                // of the generic success text.
                if (!TextUtils.isEmpty(msg) && msg.contains("123456")) {
                    ToastUtil.show(msg);
                } else {
                    ToastUtil.show(R.string.verification_code_success);
                }
            } else if (HttpConstants.GetForgetCode.NO_MOBILE_PHONE == code) {
                ToastUtil.show(msg);
                DialogUtil.showSimpleDialog(mContext, WordUtil.getString(R.string.ask_bind_phone), (d, p) -> {
                    guestBindCellPhone();
                });
            } else {
                ToastUtil.show(msg);
            }
        }
    };
    /**
     * Taps on the version label so far; openLanguage reads it.
     */
    private int mLanguageCount = 0;

    /**
     * Builds the same guest request as guestLogin, but without a loading dialog. It saves the
     * login with the flag set to false, then opens CellPhoneVerificationActivity with the current
     * country code and phone. The login is completed in onActivityResult with request code 100.
     */
    final void guestBindCellPhone() {
        String deviceId = SpUtil.getInstance().getStringValue("deviceId");
        int avatarIndex = RandomUtil.nextInt(37) + 1;
        String avatar = String.format("/static/avatar/A_%02d.jpg", avatarIndex);
        String lang = AppLanguageUtils.getToServerLanguage();
        UserGuestReq userGuestRequest = new UserGuestReq();
        userGuestRequest.setSource("android");
        userGuestRequest.setAvatar(avatar);
        userGuestRequest.setLang(lang);
        userGuestRequest.setPhoneImei(deviceId);
        CommonHttpUtil.getUserGuest(userGuestRequest)
            .takeUntil(Single.fromObservable(disposable))
            .subscribe(userGuest -> {
                String uid = userGuest.getId();
                String token = userGuest.getToken();
                SpUtil.getInstance().setBooleanValue("guestLogin", true);
                // 保存登录信息
                CommonAppConfig.getInstance().setLoginInfo(uid, token, false);
                String countryCode = mCountryCode.getText().toString();
                if (!TextUtils.isEmpty(countryCode) && countryCode.startsWith("+")) {
                    countryCode = countryCode.substring(1);
                }
                String phone = mEditPhone.getText().toString().trim();
                MobclickAgent.onProfileSignIn(mLoginType, uid);
                Intent intent = new Intent(mContext, CellPhoneVerificationActivity.class);
                intent.putExtra("country_code", countryCode);
                intent.putExtra("phone", phone);
                intent.putExtra("login_template", true);
                startActivityForResult(intent, 100);
            }, throwable -> {
                ToastUtil.show(throwable.getMessage());
                L.e(throwable.getMessage());
            });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.language_btn) {
            Intent intent = new Intent(mContext, ChangeLanguageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("className", getClass().getName());
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (i == R.id.btn_register) {
            guestBindCellPhone();
        } else if (i == R.id.version) {
            openLanguage();
        }
    }


    /**
     * From the 20th tap onward, each tap on the version label sets the language button to visible.
     */
    private void openLanguage() {
        mLanguageCount++;
        if (mLanguageCount >= 20) {
            findViewById(R.id.language_btn).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Login runs when the finger is lifted on the button. Returning false for ACTION_UP leaves
        // that event unconsumed, while every other action returns true.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (view.getId() == R.id.btn_login) {
                login();
            }
            return false;
        }
        return true;
    }
}
