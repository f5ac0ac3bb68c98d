/*
 * Turns the server's JSON wake-up configuration into WakeConfig objects and loads the stored copy
 * from Prefs. It also switches this app's DaemonService subclasses and its DownloadProvider
 * between enabled and disabled, and starts a background status task. parseConfig maps numeric
 * codes and strings onto WakeConfig setters, and any key that is missing or not recognized keeps
 * the WakeConfig default. loadConfig always returns an object, falling back to a default
 * WakeConfig. fetchStatus tests and sets the static volatile running flag under the instance lock,
 * so a second call is ignored while the flag is set.
 */
package cn.jiguang.d.wake;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.core.prefs.Prefs;
import cn.jiguang.log.Logger;
import cn.jpush.android.service.DaemonService;
import cn.jpush.android.service.DownloadProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 唤醒功能控制类
 */
public final class WakeController {

    /**
     * 是否有状态任务正在执行
     */
    static volatile boolean running;
    private static WakeController instance;
    /**
     * 状态上报HOST地址
     */
    String statusUrl = "http://status.example/v1/appawake/status";


    private WakeController() {
    }

    /**
     * 单例
     *
     * @return 对象
     */
    public static WakeController getInstance() {
        if (instance == null) {
            instance = new WakeController();
        }
        return instance;
    }

    /**
     * 默认的时间间隔
     */
    public static int defaultFrequency = 1 * 60 * 60;
    /**
     * 默认的config配置
     */
    public static String defaultConfig = "";

    /**
     * 解析config命令
     *
     * @param config 配置参数
     * @return WakeConfig配置实体，config为空时返回null
     */
    public static WakeConfig parseConfig(String config) {
        // Null or empty text gives null instead of a default WakeConfig; loadConfig turns that
        // null into new WakeConfig().
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        WakeConfig wakeConfig = new WakeConfig();
        // If the text is not a JSON object, the JSONException is printed and the WakeConfig is
        // still returned with every default untouched, so callers get an object rather than null.
        try {
            JSONObject ack = new JSONObject(config);
            final int appstat = ack.optInt("app_wakeup_stat", -1);
            // Codes 0 and 1 turn the SDK switch on and 2 turns it off.
            switch (appstat) {
                /* app_wakeup_stat： 控制sdk总体开关
                1：开启sdk唤醒功能
                2：关闭sdk唤醒功能 */
                case 1:
                    wakeConfig.setEnable(true);
                    break;
                case 2:
                    wakeConfig.setEnable(false);
                    break;
                case 0:
                    wakeConfig.setEnable(true);
                    break;
                // Any other value, including the -1 returned for a missing key, leaves enable at
                // its default of true.
                default:
                    ack.optString("errmsg");
                    break;
            }

            /* app_wakeup_disable：
                        1：不允许被唤醒
                        2或0：允许被唤醒 */
            final int awakedStat = ack.optInt("app_wakeup_disable", -1);
            // Code 1 forbids being woken, and 0 or 2 allow it. Any other value, including -1 for a
            // missing key, keeps the default of true.
            switch (awakedStat) {
                case 1:
                    wakeConfig.setWakeupedStatus(false);
                    break;
                case 2:
                    wakeConfig.setWakeupedStatus(true);
                    break;
                case 0:
                    wakeConfig.setWakeupedStatus(true);
                    break;
            }

            int wakeInterval = ack.optInt("app_wakeup_threshold", -1);
            int configInterval = ack.optInt("app_get_threshold", -1);
            int reportInterval = ack.optInt("app_report_threshold", -1);

            // An interval is copied only when it is present and not negative, so the -1 sentinel
            // keeps the default and zero is accepted. For example, app_get_threshold 7200 sets
            // configFrequency to 7200, while a missing app_wakeup_threshold leaves wakeFrequency
            // at 3600.
            if (configInterval >= 0) {
                wakeConfig.setConfigFrequency(configInterval);
            }

            if (reportInterval >= 0) {
                wakeConfig.setReportFrequency(reportInterval);
            }

            if (wakeInterval >= 0) {
                wakeConfig.setWakeFrequency(wakeInterval);
            }

            // The fallback matches WakeConfig's default "disable", and an empty string value is
            // skipped by the isEmpty check.
            String appWakeList = ack.optString("app_package_config", "disable");
            if (!TextUtils.isEmpty(appWakeList)) {
                wakeConfig.setConfig(appWakeList);
            }

            // Both lists come back null when their keys are missing.
            wakeConfig.setPkgList(parseStringList(ack, "app_package_list"));
            wakeConfig.setBlackPkgList(parseStringList(ack, "app_blacklist"));

            // Any string except exactly "disable" enables the app-level switch. A missing key
            // falls back to "enable" and gives true, while "disable" gives false.
            String appEnable = ack.optString("app_wakeup_config", "enable");
            if (!TextUtils.isEmpty(appEnable)) {
                wakeConfig.setAppEnable(!"disable".equals(appEnable));
            }

            // Follows the same rule as app_wakeup_config, applied to the app-level permission to
            // be woken.
            String appAwakedStat = ack.optString("app_wakeuped_config", "enable");
            if (!TextUtils.isEmpty(appAwakedStat)) {
                wakeConfig.setAppWakeupedStatus(!"disable".equals(appAwakedStat));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wakeConfig;
    }

    /**
     * 转换String列表
     *
     * @param json JSONObject对象
     * @param key  键值
     * @return 数组配置信息
     * @throws JSONException JSONException
     */
    private static List<String> parseStringList(final JSONObject json, final String key) throws JSONException {
        // Gives null when the key is missing or its value is not an array, and an empty list for
        // an empty array. Elements of any type are stored through toString, so [1, "a"] becomes
        // ["1", "a"].
        List<String> pkgList = null;
        JSONArray pkgJsonArray = json.optJSONArray(key);
        if (pkgJsonArray != null) {
            pkgList = new ArrayList<String>();
            for (int i = 0; i < pkgJsonArray.length(); i++) {
                pkgList.add(pkgJsonArray.get(i).toString());

            }
        }
        return pkgList;
    }

    /**
     * 设置DaemonService及DownloadProvider组件的启用状态
     *
     * @param context Context
     * @param enable  是否可用
     */
    public static void setComponentEnabled(final Context context, boolean enable) {
        String daemonServiceAction = JCoreInterface.getDaemonAction();

        // GET_DISABLED_COMPONENTS lets the query also return services that are currently disabled,
        // so they can be turned back on. Any Throwable in this block is logged, so the
        // DownloadProvider block below still runs.
        try {
            PackageManager packageManager = null;
            if (context == null) {
                Logger.warn("WakeController", "context is null, give up setComponentEnabled");
            } else {
                packageManager = context.getApplicationContext().getPackageManager();
                if (packageManager == null) {
                    Logger.warn("WakeController", "PackageManager is null, give up setComponentEnabled");
                }
            }

            if (packageManager != null) {
                String packageName = context.getPackageName();

                int newState;
                // Only ENABLED or DISABLED is ever written here; the DEFAULT state is never
                // restored by this method.
                newState = enable
                        ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

                Intent intent = new Intent();
                intent.setPackage(packageName);
                intent.setAction(daemonServiceAction);
                List<ResolveInfo> serviceList = packageManager.queryIntentServices(intent, PackageManager.GET_DISABLED_COMPONENTS);
                if (serviceList != null && !serviceList.isEmpty()) {
                    for (ResolveInfo mInfo : serviceList) {
                        if (mInfo == null) {
                            continue;
                        }
                        ServiceInfo info = mInfo.serviceInfo;
                        if (info == null) {
                            continue;
                        }
                        String name = info.name;

                        if (!TextUtils.isEmpty(name)) {
                            try {
                                // Loading the resolved service class lets isAssignableFrom confirm
                                // that it is DaemonService or a subclass. A class that cannot be
                                // loaded throws ClassNotFoundException and is skipped without a
                                // log.
                                Class<?> daemonService = Class.forName(name);
                                if (daemonService == null) {
                                    continue;
                                }
                                if (DaemonService.class.isAssignableFrom(daemonService)) {
                                    ComponentName componentName = new ComponentName(info.packageName, info.name);
                                    int state = packageManager.getComponentEnabledSetting(componentName);
                                    // A DaemonService subclass already in the target state ends
                                    // the loop, so any services listed after it are not examined.
                                    if (state == newState) {
                                        break;
                                    }
                                    // DONT_KILL_APP keeps the app's process alive while the
                                    // component state changes.
                                    packageManager.setComponentEnabledSetting(componentName, newState, PackageManager.DONT_KILL_APP);
                                } else {
                                    Logger.warn("WakeController", "give up setting, as " + name + " is not extend from: " + DaemonService.class.getName());

                                }
                            } catch (ClassNotFoundException e) {
                            }
                        }
                    }
                }
            }

        } catch (Throwable e) {
            Logger.error("WakeController", "unexpted!" + e);
        }

        // The DownloadProvider is toggled by its class name rather than through an intent query,
        // after the same context and PackageManager checks as above.
        try {
            PackageManager packageManager = null;
            if (context == null) {
                Logger.warn("WakeController", "context is null, give up setComponentEnabled");
                return;
            } else {
                packageManager = context.getApplicationContext().getPackageManager();
                if (packageManager == null) {
                    Logger.warn("WakeController", "PackageManager is null, give up setComponentEnabled");
                    return;
                }
            }
            int newState;
            newState = enable
                    ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

            ComponentName provider = new ComponentName(context, DownloadProvider.class);
            // A component whose state was never changed reports DEFAULT (0). That value never
            // equals ENABLED or DISABLED, so the first call always writes an explicit state.
            int state = packageManager.getComponentEnabledSetting(provider);
            if (state == newState) {
                return;
            }
            packageManager.setComponentEnabledSetting(provider, newState, PackageManager.DONT_KILL_APP);
        } catch (Throwable e) {
            Logger.error("WakeController", "unexpted!" + e);
        }
    }

    public static WakeConfig loadConfig(Context context) {
        // When the stored text is empty or missing, the result is a fresh default WakeConfig. When
        // the text is malformed JSON, parseConfig still returns a default-filled object, so this
        // method never returns null.
        String config = Prefs.getWakeConfig(context);
        WakeConfig wakeConfig = null;
        if (!TextUtils.isEmpty(config)) {
            wakeConfig = WakeController.parseConfig(config);
        }
        if (wakeConfig == null) {
            wakeConfig = new WakeConfig();
        }
        return wakeConfig;
    }

    /**
     * 后台执行唤醒状态任务，已在执行时忽略
     */
    public final void fetchStatus(final Context context) {
        // Testing and setting running inside one synchronized block keeps two threads calling on
        // the same instance from both submitting a WakeStatusTask.
        synchronized (this) {
            if (!running) {
                try {
                    running = true;
                    JCoreInterface.asyncExecute(new WakeStatusTask(this, context));
                } catch (Throwable e) {
                    // The flag is cleared only when submission throws, so a later call can try
                    // again; after a successful submit it stays true here.
                    running = false;
                }
            }
        }
    }

}
