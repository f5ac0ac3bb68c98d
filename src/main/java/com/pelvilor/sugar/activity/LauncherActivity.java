/*
 * Runs the app start in stages driven by one Handler: a one-second splash, the config request,
 * optional launcher ads with a countdown in seconds, then the login check. A null config shows a
 * retry-or-exit dialog. Maintenance forwards to the maintenance page and finishes, and a forced
 * update stops at the update dialog. The login check uses a stored uid and token, else a new guest
 * login when the config allowed guests, else the login screen. forwardUser sends a user without a
 * sex to SelectSexActivity. onDestroy removes pending messages, disposes the guest login and
 * cancels the requests.
 */
package com.pelvilor.sugar.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fm.openinstall.OpenInstall;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.Constants;
import com.pelvilor.common.bean.AdBean;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.bean.MaintainInfoBean;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.bean.UserGuestBean;
import com.pelvilor.common.bean.UserGuestReq;
import com.pelvilor.common.http.CommonHttpConsts;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.utils.AppLanguageUtils;
import com.pelvilor.common.utils.CommonUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.OpenInstallUtil;
import com.pelvilor.common.utils.RandomUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.VersionUtil;
import com.pelvilor.live.R;
import com.pelvilor.main.activity.LoginActivity;
import com.pelvilor.main.activity.MainActivity;
import com.pelvilor.main.activity.SelectSexActivity;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.sugar.views.LauncherAdViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The app's start: a short splash, then the config (maintenance, forced update, or a retry dialog
 * when it can't be had), the launcher ads, and the login: the stored one, else a new guest when the
 * config allows guests, else the login screen. A user without a sex chooses one first.
 * (No anonymous class here: LauncherActivityInstallListener is the install listener.)
 */
public class LauncherActivity extends AppCompatActivity {

    /**
     * Handler message kinds: WHAT_GET_CONFIG ends the splash, and WHAT_COUNT_DOWN ticks the ad
     * countdown once a second.
     */
    private static final int WHAT_GET_CONFIG = 0;
    private static final int WHAT_COUNT_DOWN = 1;
    /**
     * How long the splash shows before the config is asked for, unless it is tapped.
     */
    private static final int SPLASH_TIME = 1000;
    /**
     * Seconds that the ads show unless skipped.
     */
    private static final int AD_TIME = 3;

    Handler mHandler;
    View mRoot;
    private ViewGroup mContainer;
    private LauncherAdViewHolder mAdViewHolder;
    /**
     * Seconds of ads left, counted down from AD_TIME.
     */
    private int mCount;
    /**
     * The guest-login subscription, disposed in onDestroy.
     */
    private Disposable mGuestLogin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        mRoot = findViewById(R.id.root);
        mContainer = findViewById(R.id.container);
        ((ImageView) findViewById(R.id.app_icon)).setImageResource(CommonAppConfig.getInstance().getLogoIconRes(this));
        ((TextView) findViewById(R.id.version)).setText(VersionUtil.getVersion());
        mHandler = new Handler(new LauncherHandlerCallback(this));
        OpenInstall.init(this);
        // OpenInstall is initialized before the install data is asked for.
        OpenInstall.getInstall(new LauncherActivityInstallListener(this));
        mHandler.sendEmptyMessageDelayed(WHAT_GET_CONFIG, SPLASH_TIME);
    }

    static boolean onHandlerMessage(LauncherActivity activity, Message msg) {
        if (msg.what == WHAT_GET_CONFIG) {
            activity.getConfig();
        } else if (msg.what == WHAT_COUNT_DOWN) {
            activity.countDown();
        }
        // Every message is reported as handled, known or not.
        return true;
    }

    /**
     * Ends the splash now, when it still waits.
     */
    void skipSplash() {
        // Checking for the pending message makes a second skip, or a skip after the delay fired,
        // do nothing. The config is therefore requested only once from the splash.
        if (mHandler.hasMessages(WHAT_GET_CONFIG)) {
            mHandler.removeMessages(WHAT_GET_CONFIG);
            getConfig();
        }
    }

    private void getConfig() {
        CommonHttpUtil.getConfig(new LauncherConfigConsumer(this)::accept);
    }

    static void onConfigLoaded(LauncherActivity activity, Object o) {
        // A response that arrives after the activity began finishing is dropped.
        if (activity.isFinishing()) {
            return;
        }
        ConfigBean bean = (ConfigBean) o;
        if (bean == null) {
            Dialog dialog = new Dialog(activity, R.style.dialog);
            dialog.setContentView(R.layout.dialog_simple);
            // The dialog is not cancelable, so the user leaves it only by retry or exit.
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.title)).setText(R.string.launcher_config_error_title);
            ((TextView) dialog.findViewById(R.id.content)).setText(R.string.launcher_config_error);
            TextView retry = dialog.findViewById(R.id.btn_confirm);
            retry.setText(R.string.launcher_retry);
            TextView exit = dialog.findViewById(R.id.btn_cancel);
            exit.setText(R.string.launcher_exit);
            // One listener serves both buttons; onConfigErrorDialogClick tells them apart by view
            // id.
            View.OnClickListener listener = new LauncherDialogClickListener(activity, dialog);
            retry.setOnClickListener(listener);
            exit.setOnClickListener(listener);
            dialog.show();
            return;
        }
        if (bean.getMaintainSwitch() == Constants.MaintenanceState.ON.getValue()) {
            MaintainInfoBean maintainInfoBean = new MaintainInfoBean();
            maintainInfoBean.setMaintainSwitch(bean.getMaintainSwitch());
            maintainInfoBean.setMaintainTips(bean.getMaintainTips());
            maintainInfoBean.setServiceSwitch(bean.getServiceSwitch());
            maintainInfoBean.setServiceUrl(bean.getServiceUrl());
            // The four maintenance fields go to the maintenance page as one JSON string.
            RouteUtil.forwardMaintain(new String[]{JSON.toJSONString(maintainInfoBean)});
            activity.finish();
            return;
        }
        // A forced update lets no one in; an update that can wait is offered by the main screen.
        if (VersionUtil.isForceUpdate()) {
            VersionUtil.showDialog(activity, bean, bean.getDownloadApkUrl(), activity);
            // Returning here leaves the user at the update dialog; no ads or login follow.
            return;
        }
        // Stored for checkLogin, which reads it back either after the ads or right away.
        SpUtil.getInstance().setBooleanValue("canGuestLogin", bean.getGuestLogin() == 1);
        List<AdBean> ads = bean.getLauncherAd();
        if (ads != null && !ads.isEmpty()) {
            activity.showAd(ads);
        } else {
            activity.checkLogin();
        }
    }

    static void onConfigErrorDialogClick(LauncherActivity activity, Dialog dialog, View v) {
        dialog.dismiss();
        // The dialog closes first. Confirm requests the config again, and any other button
        // finishes the activity.
        if (v.getId() == R.id.btn_confirm) {
            activity.getConfig();
        } else {
            activity.finish();
        }
    }

    private void showAd(List<AdBean> ads) {
        mAdViewHolder = new LauncherAdViewHolder(this, mContainer);
        mAdViewHolder.setActionListener(new LauncherAdHideListener(this));
        mAdViewHolder.setData(ads);
        mAdViewHolder.addToParent();
        mCount = AD_TIME;
        // With AD_TIME at 3, the badge shows 3, then 2 and 1 a second apart. The third tick
        // reaches 0 and calls hideAd, about three seconds in all.
        mAdViewHolder.setCountDown(mCount);
        mHandler.sendEmptyMessageDelayed(WHAT_COUNT_DOWN, 1000);
    }

    private void countDown() {
        mCount--;
        if (mCount > 0) {
            // The badge is updated only while the ad holder exists; hideAd clears it and removes
            // any pending ticks.
            if (mAdViewHolder != null) {
                mAdViewHolder.setCountDown(mCount);
            }
            mHandler.sendEmptyMessageDelayed(WHAT_COUNT_DOWN, 1000);
        } else {
            hideAd();
        }
    }

    static void onAdHideClick(LauncherActivity activity) {
        activity.hideAd();
    }

    /**
     * Hides the ads once and goes on to the login.
     */
    private void hideAd() {
        // The null check makes hideAd run only once. The skip tap and the end of the countdown can
        // both call it, and only the first call reaches checkLogin.
        if (mAdViewHolder == null) {
            return;
        }
        // Pending ticks are removed so that a skipped ad does not count down again.
        mHandler.removeMessages(WHAT_COUNT_DOWN);
        mAdViewHolder.removeFromParent();
        mAdViewHolder = null;
        checkLogin();
    }

    private void checkLogin() {
        String uid = CommonAppConfig.getInstance().getUid();
        String token = CommonAppConfig.getInstance().getToken();
        // A stored login needs both a uid and a token. When getBaseInfo returns no user, the login
        // screen opens instead.
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
            MainHttpUtil.getBaseInfo(bean -> {
                if (bean == null) {
                    forwardLogin();
                } else {
                    forwardUser(bean);
                }
            });
        } else if (SpUtil.getInstance().getBooleanValue("canGuestLogin")) {
            guestLogin();
        } else {
            forwardLogin();
        }
    }

    /**
     * Signs in as a new guest of this device, as the login screen's guest button does.
     */
    private void guestLogin() {
        Observable<String> deviceId = CommonUtil.requestIMEI(this);
        // With no device id source there is no guest login, and the login screen opens.
        if (deviceId == null) {
            forwardLogin();
            return;
        }
        // The chain is device id, then guest request, then loading the user. doOnError sits after
        // the first flatMap, so it sees failures of the device id and the guest request and opens
        // the login screen. The failure consumer logs every error that reaches the subscriber.
        mGuestLogin = deviceId
                .flatMap(new LauncherGuestLoginStringFunction(this))
                .doOnError(new LauncherGuestLoginErrorConsumer(this))
                .flatMap(new LauncherGuestLoginUserGuestFunction(this))
                .subscribe(new LauncherGuestLoginUserConsumer(this), LauncherGuestLoginFailureConsumer.INSTANCE);
    }

    static Object requestGuestLogin(LauncherActivity activity, String deviceId) {
        UserGuestReq req = new UserGuestReq();
        req.setSource("android");
        // %02d pads the random number to two digits, e.g. 7 gives /static/avatar/A_07.jpg.
        req.setAvatar(String.format("/static/avatar/A_%02d.jpg", RandomUtil.nextInt(37) + 1));
        req.setLang(AppLanguageUtils.getToServerLanguage());
        req.setPhoneImei(deviceId);
        return CommonHttpUtil.getUserGuest(req).toObservable();
    }

    static void onGuestLoginError(LauncherActivity activity, Throwable e) {
        ToastUtil.show(e.getMessage());
        activity.forwardLogin();
    }

    /**
     * Keeps the guest's login as the login screen does and loads the guest.
     */
    static Object onGuestLoggedIn(LauncherActivity activity, UserGuestBean userGuest) {
        String uid = userGuest.getId();
        // firstLogin is true only when isreg is the string "1"; forwardUser passes it on to
        // MainActivity.
        SpUtil.getInstance().setBooleanValue("firstLogin", "1".equals(userGuest.getIsreg()));
        // ChannelAmountFrameLayout reads guestLogin to ask a guest to bind before paying.
        SpUtil.getInstance().setBooleanValue("guestLogin", true);
        CommonAppConfig.getInstance().setLoginInfo(uid, userGuest.getToken(), true);
        MobclickAgent.onProfileSignIn("guest", uid);
        OpenInstallUtil.getInstance().run(activity);
        // A null user opens the login screen and completes with no item, so onGuestUserLoaded is
        // not reached. Otherwise the user is emitted and then the stream completes.
        return Observable.<UserBean>create(emitter -> MainHttpUtil.getBaseInfo(bean -> {
            if (bean == null) {
                activity.forwardLogin();
            } else {
                emitter.onNext(bean);
            }
            emitter.onComplete();
        }));
    }

    static void onGuestUserLoaded(LauncherActivity activity, UserBean bean) {
        activity.forwardUser(bean);
    }

    static void onGuestLoginFailed(Throwable e) {
        L.e(e.getMessage());
    }

    private void forwardUser(UserBean bean) {
        // A user whose sex is NONE chooses one before reaching the main screen; either way the
        // launcher finishes.
        if (bean.getSex() == Constants.Gender.NONE.getValue()) {
            SelectSexActivity.forward(this);
        } else {
            MainActivity.forward(this, SpUtil.getInstance().getBooleanValue("firstLogin"));
        }
        finish();
    }

    private void forwardLogin() {
        LoginActivity.forward(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending splash and countdown message, so neither runs after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
        if (mGuestLogin != null) {
            mGuestLogin.dispose();
        }
        // The outstanding config, guest and base-info requests are cancelled by their tags.
        CommonHttpUtil.cancel(CommonHttpConsts.GET_CONFIG);
        CommonHttpUtil.cancel(CommonHttpConsts.LOGIN_USER_GUEST);
        MainHttpUtil.cancel("getBaseInfo");
        super.onDestroy();
    }
}
