/*
 * Opens the app's screens by their fully qualified class names inside the application's own
 * package, so this module refers to those activities only through name strings. Helpers that take
 * no Context start from the application context. Helpers that take a Context start from the
 * context they are given. forwardForResult sends results through a hidden ProcessFragment attached
 * to the calling activity. forwardCustomerService reads the server configuration to decide whether
 * to show a customer service web page or a toast.
 */
package com.pelvilor.common.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.HtmlConfig;
import com.pelvilor.common.R;
import com.pelvilor.common.activity.WebViewActivity;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.fragment.ProcessFragment;
import com.pelvilor.common.interfaces.ActivityResultCallback;

import java.util.List;

public class RouteUtil {

    /**
     * 跳转到游戏页
     */
    public static void forwardGameViewActivity() {
        Intent intent = new Intent();
        // Unlike the other helpers that take no Context, this one sets no task flags before
        // starting from the application context.
        intent.setClassName(CommonAppContext.getInstance().getPackageName(), "com.pelvilor.main.activity.GameViewActivity");
        CommonAppContext.getInstance().startActivity(intent);
    }


    /**
     * 跳转到首页
     */
    public static void forwardMainActivity() {
        Intent intent = new Intent();
        intent.setClassName(CommonAppContext.getInstance().getPackageName(), "com.pelvilor.main.activity.MainActivity");
        // NEW_TASK together with CLEAR_TASK removes every existing activity of the task, so the
        // main screen becomes the only one on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        CommonAppContext.getInstance().startActivity(intent);
    }

    /**
     * 跳转到后台维护
     */
    public static void forwardMaintain(String[] data) {
        Intent intent = new Intent();
        intent.setClassName(CommonAppContext.getInstance().getPackageName(), "com.pelvilor.main.activity.MaintainActivity");
        // The receiving screen must read the array under the extra key "date", exactly as it is
        // written here.
        intent.putExtra("date", data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CommonAppContext.getInstance().startActivity(intent);
    }


    /**
     * 跳转到欢迎页
     */
    public static void forwardLauncher() {

        Intent intent = new Intent();
        // This target lives under a different package prefix from the other screens, but it is
        // still resolved inside the application's package.
        intent.setClassName(CommonAppContext.getInstance().getPackageName(), "com.pelvilor.sugar.activity.LauncherActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        CommonAppContext.getInstance().startActivity(intent);
    }


    /**
     * 跳转登录
     */
    public static void forwardLogin(String tip) {
        Intent intent = new Intent();
        intent.setClassName(CommonAppContext.getInstance().getPackageName(), "com.pelvilor.main.activity.LoginActivity");
        intent.putExtra("tip", tip);
        // Clearing the task means the user cannot press back into the screens that were open
        // before logging in.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        CommonAppContext.getInstance().startActivity(intent);
    }


    /**
     * 跳转登录页面的注册界面
     */
    public static void forwardLoginToRegister() {
        Intent intent = new Intent();
        intent.setClassName(CommonAppContext.getInstance().getPackageName(), "com.pelvilor.main.activity.LoginActivity");
        // Opens the same login screen as forwardLogin, with a boolean extra asking it to show
        // registration.
        intent.putExtra("register", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        CommonAppContext.getInstance().startActivity(intent);
    }

    /**
     * 跳转到登录失效的页面
     */
    public static void forwardLoginInvalid(String tip) {
        Intent intent = new Intent();
        intent.setClassName(CommonAppContext.getInstance().getPackageName(), "com.pelvilor.main.activity.LoginInvalidActivity");
        intent.putExtra("tip", tip);
        // NEW_TASK without CLEAR_TASK opens this screen on top of whatever is already on the back
        // stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CommonAppContext.getInstance().startActivity(intent);
    }

    /**
     * 跳转到个人主页
     */
    public static void forwardUserHome(Context context, String toUid) {
        // Opens the home page as if from outside a live room, with no live-room host uid.
        forwardUserHome(context, toUid, false, null);
    }

    /**
     * @param context
     * @param toUid
     * @param fromLiveRoom 是否是来自直播间
     * @param liveUid      直播间主播的uid
     */
    public static void forwardUserHome(Context context, String toUid, boolean fromLiveRoom, String liveUid) {
        Intent intent = new Intent();
        intent.setClassName(CommonAppContext.getInstance().getPackageName(), "com.pelvilor.main.activity.UserHomeActivity");
        intent.putExtra("toUid", toUid);
        intent.putExtra("fromLiveRoom", fromLiveRoom);
        intent.putExtra("liveUid", liveUid);
        // Starts from the caller's context with no flags, so the new screen joins the caller's
        // task.
        context.startActivity(intent);
    }

    public static void forwardMyFund(Context context) {
        Intent intent = new Intent();
        intent.setClassName(CommonAppContext.getInstance().getPackageName(), "com.pelvilor.main.activity.MyThirdPartyFund");
        context.startActivity(intent);
    }


    public static void forwardVideoPlay(Context context, String videoPath, String url) {
        Intent intent = new Intent();
        intent.setClassName(CommonAppContext.getInstance().getPackageName(), "com.pelvilor.main.activity.ActiveVideoPlayActivity");
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 跳转到钻石兑换印币页面
     */
    public static void forwardCoinExchange(Context context) {
        Intent intent = new Intent();
        intent.setClassName(CommonAppContext.getInstance().getPackageName(), "com.pelvilor.main.activity.CoinExchangeActivity");
        context.startActivity(intent);
    }

    public static void forwardMainMoneyActivity(Context context) {
        Intent intent = new Intent();
        intent.setClassName(CommonAppContext.getInstance().getPackageName(), "com.pelvilor.main.activity.MainMoneyActivity");
        context.startActivity(intent);
    }

    /**
     * 普通跳转
     */
    public static void forward(Context context, String transformativeClass) {
        Intent intent = new Intent();
        // transformativeClass must be a fully qualified activity name present in this
        // application's package.
        intent.setClassName(CommonAppContext.getInstance().getPackageName(), transformativeClass);
        context.startActivity(intent);
    }

    /**
     * 进入要跳转activity的界面
     *
     * @param activity             调用跳转方法的Activity
     * @param transformativeClass  要跳转的类
     * @param activityResultCallback 接收返回信息
     */
    public static void forwardForResult(FragmentActivity activity, String transformativeClass, ActivityResultCallback activityResultCallback) {
        Intent intent = new Intent();
        intent.setClassName(CommonAppContext.getInstance().getPackageName(), transformativeClass);

        ProcessFragment processFragment = null;
        // Looks for a ProcessFragment that is already attached, so repeated calls on the same
        // activity reuse one fragment instead of adding a new one each time.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        // The list is null-checked and each element is null-checked before the instanceof test.
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment instanceof ProcessFragment) {
                    processFragment = (ProcessFragment) fragment;
                    break;
                }
            }
        }
        if (processFragment == null) {
            processFragment = new ProcessFragment();
            // commitNow attaches the fragment at once, so it is already added to the activity when
            // startActivityForResult is called on the next line.
            fragmentManager.beginTransaction().add(processFragment, "ProcessFragment").commitNow();
        }
        // The callback gets the result through the fragment rather than through the activity's own
        // onActivityResult.
        processFragment.startActivityForResult(intent, activityResultCallback);
    }


    public static void forwardCustomerService(Context context) {
        ConfigBean configBean = CommonAppConfig.getInstance().getConfig();
        if (configBean != null) {
            String status = configBean.getServiceSwitch();
            // Only the exact value "1" turns the service on; a null value or any other value shows
            // the closed message.
            if (status != null && status.equals("1")) {
                String url = configBean.getServiceUrl();
                if (url.isEmpty()) {
                    ToastUtil.show(WordUtil.getString(R.string.customer_service_no_url));
                    return;
                }
                // A comma-separated value holds several pages, and one is chosen at random each
                // time.
                if (url.contains(",")) {
                    String[] urls = url.split(",");
                    // Math.random() gives a value in [0, 1), so the product, cut down to an int,
                    // always lands in range. For example, with three urls and 0.7 the result is
                    // 2.1, which becomes index 2.
                    url = urls[(int) (Math.random() * urls.length)];  //随机获取到urls 的一个index
                }
                WebViewActivity.forward(context, url);
            } else {
                ToastUtil.show(WordUtil.getString(R.string.customer_service_close));
            }
        } else {
            // Missing configuration gets the same closed message as a switched-off service.
            ToastUtil.show(WordUtil.getString(R.string.customer_service_close));
        }
    }
    public static void forwardVipShop(Context context){
        // Opens the shop page in the in-app web view using the address from HtmlConfig.
        WebViewActivity.forward(context, HtmlConfig.SHOP);
    }
}
