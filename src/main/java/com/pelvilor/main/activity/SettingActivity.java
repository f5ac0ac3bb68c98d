/*
 * Builds the settings screen as a list of SettingBean rows and handles each tap by the row's id:
 * payment password pages, language, the fingerprint switch, a version check, cache clearing and a
 * confirmed log out. main fills mList once and gives it to SettingAdapter together with the app
 * version and the cache size measured at that moment. onResume later rewrites the payment-password
 * row from the "payment_password" flag in SpUtil. Cache clearing deletes files on a worker thread,
 * then posts a runnable to the main looper that carries the loading dialog and the row index.
 */
package com.pelvilor.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;

import com.bumptech.glide.Glide;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.VersionUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.im.utils.ImMessageUtil;
import com.pelvilor.im.utils.ImPushUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.SettingAdapter;
import com.pelvilor.main.bean.SettingBean;
import com.pelvilor.main.utils.FingerAuthenticateUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置: payment password, language, fingerprint lock, gift animations, version, clear cache and
 * log out. The switches are stored by SettingAdapter under "Setting_" plus the row id.
 */
public class SettingActivity extends AbsActivity implements OnItemClickListener<SettingBean> {

    /**
     * Row ids. onItemClick switches on them and indexOf returns the first row with a matching id,
     * so each id must differ from the others and from 0, which the untitled rows use.
     */
    private static final int ID_PAY_PASS = 1;
    private static final int ID_FORGET_PAY_PASS = 2;
    private static final int ID_LANGUAGE = 3;
    /** Read by MainActivity.forward: the fingerprint lock at start. */
    private static final int ID_FINGERPRINT = 21;
    /** Read by LiveRoomViewHolder: gift animations in live rooms. */
    private static final int ID_GIFT_ANIM = 26;
    private static final int ID_VERSION = 16;
    private static final int ID_CLEAR_CACHE = 18;
    private static final int ID_LOGOUT = 99;

    /**
     * mAdapter is null until main has run, and onResume checks it before touching the list.
     */
    private SettingAdapter mAdapter;
    private List<SettingBean> mList;
    private final FingerAuthenticateUtils mFingerAuthenticateUtils = new FingerAuthenticateUtils();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.setting));
        // Rows with id 0 and no title match no case in onItemClick, so tapping them does nothing.
        mList = new ArrayList<>();
        mList.add(new SettingBean(ID_PAY_PASS, WordUtil.getString(R.string.payment_password), payPassText(), false));
        mList.add(new SettingBean(ID_FORGET_PAY_PASS, WordUtil.getString(R.string.forget_payment_password), null, false));
        mList.add(new SettingBean(ID_LANGUAGE, WordUtil.getString(R.string.language_settings), null, false));
        mList.add(new SettingBean(0, null, null, false));
        mList.add(new SettingBean(ID_FINGERPRINT, WordUtil.getString(R.string.setting_fingerprint_lock), null, false));
        mList.add(new SettingBean(ID_GIFT_ANIM, WordUtil.getString(R.string.setting_gift_anim), null, false));
        mList.add(new SettingBean(0, null, null, false));
        mList.add(new SettingBean(ID_VERSION, WordUtil.getString(R.string.setting_version), VersionUtil.getVersion(), false));
        mList.add(new SettingBean(ID_CLEAR_CACHE, WordUtil.getString(R.string.setting_clear_cache), null, false));
        mList.add(new SettingBean(0, null, null, false));
        mList.add(new SettingBean(ID_LOGOUT, WordUtil.getString(R.string.setting_logout), null, true));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The cache size is measured here by walking the whole cache folder on the main thread,
        // before the list is shown.
        mAdapter = new SettingAdapter(mContext, mList, VersionUtil.getVersion(), getCacheSize());
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A password set on PaymentPwdActivity shows when coming back.
        if (mAdapter != null) {
            // ID_PAY_PASS is always added in main, so once mAdapter exists the index is never -1.
            int index = indexOf(ID_PAY_PASS);
            mList.get(index).setContent(payPassText());
            mAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Returns the "is set" text when the "payment_password" flag is true and the "not set" text
     * otherwise; logout resets this flag to false.
     */
    private static String payPassText() {
        return WordUtil.getString(SpUtil.getInstance().getBooleanValue("payment_password")
                ? R.string.payment_password_is_set : R.string.payment_password_not_set);
    }

    /**
     * Linear search over mList that returns -1 when no row has the id.
     */
    private int indexOf(int id) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onItemClick(SettingBean bean, int position) {
        // Only the ids listed as cases react to a tap. The gift-animation switch has no case, so
        // its change is handled entirely by what SettingAdapter stores.
        switch (bean.getId()) {
            case ID_PAY_PASS:
                // Set once; afterwards it can only be changed with the old one.
                if (SpUtil.getInstance().getBooleanValue("payment_password")) {
                    startActivity(new Intent(mContext, UpdatePaymentPwdActivity.class));
                } else {
                    startActivity(new Intent(mContext, PaymentPwdActivity.class));
                }
                break;
            case ID_FORGET_PAY_PASS:
                startActivity(new Intent(mContext, ForgetPaymentPwdActivity.class));
                break;
            case ID_LANGUAGE:
                RouteUtil.forward(mContext, "com.pelvilor.main.activity.ChangeLanguageActivity");
                break;
            case ID_FINGERPRINT:
                onFingerprintSwitch(position);
                break;
            case ID_VERSION:
                checkVersion();
                break;
            case ID_CLEAR_CACHE:
                clearCache(position);
                break;
            case ID_LOGOUT:
                // The confirm dialog's callback leads to lambdaOnItemClick, which ignores the
                // dialog and its text and logs out.
                DialogUtil.showSimpleDialog(mContext, WordUtil.getString(R.string.setting_logout_confirm), new SettingConfirmCallback(this));
                break;
            default:
                break;
        }
    }

    /**
     * Confirmed log out.
     */
    static void lambdaOnItemClick(SettingActivity activity, Dialog dialog, String content) {
        activity.logout();
    }

    /**
     * Clears the push id, the stored phone and country code, the payment-password flag and the
     * login info. It then signs out of analytics, the IM client and push, opens the login screen
     * with no extra data, and finishes this screen.
     */
    private void logout() {
        CommonHttpUtil.updatePushId("");
        SpUtil.getInstance().setStringValue("phone", "");
        SpUtil.getInstance().setStringValue("country_code", "");
        SpUtil.getInstance().setBooleanValue("payment_password", false);
        CommonAppConfig.getInstance().clearLoginInfo();
        MobclickAgent.onProfileSignOff();
        ImMessageUtil.getInstance().logoutImClient();
        ImPushUtil.getInstance().logout();
        RouteUtil.forwardLogin(null);
        finish();
    }

    /**
     * The lock is switched on only once the device reads a finger it knows; until then the switch
     * stays off.
     */
    private void onFingerprintSwitch(int position) {
        // The same key form that SettingAdapter uses for its switches, here "Setting_21".
        String key = "Setting_" + ID_FINGERPRINT;
        // If the stored value reads off, the switch is left as it is and no fingerprint is asked
        // for.
        if (!SpUtil.getInstance().getBooleanValue(key)) {
            return;
        }
        // The value is forced back to off and the row redrawn with a payload, so if the device
        // check below fails or the read never succeeds, the switch stays off.
        SpUtil.getInstance().setBooleanValue(key, false);
        mAdapter.notifyItemChanged(position, "payload");
        if (!mFingerAuthenticateUtils.checkCanUse(mContext, true)) {
            return;
        }
        ToastUtil.show(R.string.setting_fingerprint_touch);
        // Only a successful read stores true. An error just shows the system's message, and the
        // switch stays at the off value written above.
        mAdapter.authenticate(mContext, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                SpUtil.getInstance().setBooleanValue(key, true);
                mAdapter.notifyItemChanged(position, "payload");
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                ToastUtil.show(String.valueOf(errString));
            }
        });
    }

    private void checkVersion() {
        // A null config shows nothing. Otherwise the user gets either a "latest version" toast or
        // the update dialog with the download link.
        CommonAppConfig.getInstance().getConfig(new CommonCallback<ConfigBean>() {
            @Override
            public void callback(ConfigBean bean) {
                if (bean == null) {
                    return;
                }
                if (VersionUtil.isLatest(bean.getVersion())) {
                    ToastUtil.show(R.string.setting_version_latest);
                } else {
                    VersionUtil.showDialog(mContext, bean, bean.getDownloadApkUrl(), SettingActivity.this);
                }
            }
        });
    }

    /**
     * Empties the cache folder (pictures included) off the main thread, then shows the new size in
     * the row at index.
     */
    private void clearCache(int index) {
        Dialog dialog = DialogUtil.loadingDialog(mContext, WordUtil.getString(R.string.setting_clear_cache_ing));
        dialog.show();
        // Glide's memory cache is cleared here on the main thread, while the files are deleted on
        // the worker thread.
        Glide.get(mContext).clearMemory();
        // The folder is resolved on the main thread and captured by the worker thread.
        File cacheDir = getCacheDir();
        new Thread(() -> {
            deleteContents(cacheDir);
            // The result goes back through the main looper, because the dialog and adapter may
            // only be touched on the main thread.
            new Handler(Looper.getMainLooper()).post(new SettingClearCacheRunnable(this, dialog, index));
        }).start();
    }

    static void lambdaClearCache(SettingActivity activity, Dialog dialog, int index) {
        // The dialog is dismissed first, so it closes even when the screen is already finishing
        // and the row is not updated.
        dialog.dismiss();
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The size is measured again after the deletion, so any files that are left or newly
        // written still count toward the size shown in the row.
        activity.mAdapter.setCacheString(activity.getCacheSize());
        activity.mAdapter.notifyItemChanged(index);
        ToastUtil.show(R.string.setting_clear_cache_success);
    }

    private String getCacheSize() {
        return Formatter.formatFileSize(mContext, sizeOf(getCacheDir()));
    }

    /**
     * Recursive total in bytes. A path that is neither a readable file nor a listable folder, for
     * example one that does not exist, adds 0.
     */
    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += sizeOf(f);
            }
        }
        return size;
    }

    /**
     * Deletes depth first, so each folder is emptied before its own delete. The top folder itself
     * is kept, only its contents go.
     */
    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteContents(f);
            }
            f.delete();
        }
    }
}
