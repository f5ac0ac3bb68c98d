/*
 * Turns a numeric link code into navigation. Most codes start an activity directly. Codes 2 and 3
 * first fetch the activity list and pick an entry, and code 99 fetches the user's base info and
 * branches on verification and review state. The class is a lazily created singleton with no
 * instance state. The only shared state is a static MainActivity reference that must be set before
 * code 18 has any effect.
 */
package com.pelvilor.main.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.HtmlConfig;
import com.pelvilor.common.activity.WebViewActivity;
import com.pelvilor.common.bean.ActivityClassBean;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.RouteUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.im.activity.ChatActivity;
import com.pelvilor.main.Constants;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.AccountSecurityActivity;
import com.pelvilor.main.activity.AnchorCertificationActivity;
import com.pelvilor.main.activity.AnchorCertificationEditActivity;
import com.pelvilor.main.activity.AnchorCertificationStateActivity;
import com.pelvilor.main.activity.BackpackActivity;
import com.pelvilor.main.activity.CoinExchangeActivity;
import com.pelvilor.main.activity.ContainerActivity;
import com.pelvilor.main.activity.CumulativeRechargeActivity;
import com.pelvilor.main.activity.DailyTaskActivity;
import com.pelvilor.main.activity.FirstRechargeActivity;
import com.pelvilor.main.activity.FissionEventActivity;
import com.pelvilor.main.activity.GameClassActivity;
import com.pelvilor.main.activity.GameRecordActivity;
import com.pelvilor.main.activity.MainActiveViewActivity;
import com.pelvilor.main.activity.MainActivity;
import com.pelvilor.main.activity.MainMoneyActivity;
import com.pelvilor.main.activity.PromoteActivity;
import com.pelvilor.main.activity.RankActivity;
import com.pelvilor.main.activity.SettingActivity;
import com.pelvilor.main.activity.WithdrawActivity;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class AppLink {
    /**
     * Set through setMainActivity and read only for code 18. While it is null, code 18 does
     * nothing.
     */
    private static MainActivity mainActivity;

    enum LinkType {
        Web, App, Game;

        boolean isApp() {
            return App == this;
        }

        boolean isGame() {
            return Game == this;
        }

        boolean isWeb() {
            return Web == this;
        }

    }

    private static AppLink instance;

    private AppLink() {
    }

    /**
     * Creates the instance on first call while holding the class lock, and every call takes that
     * lock.
     */
    public static AppLink getInstance() {
        synchronized (AppLink.class) {
            if (instance == null) {
                instance = new AppLink();
            }
            return instance;
        }
    }

    /**
     * Passes the link code itself under Constants.LINK_ID, so ContainerActivity receives 1, 22,
     * 23, 24 or 25 and chooses what to show from it.
     */
    private void goExt(int id, Context context) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra(Constants.LINK_ID, id);
        context.startActivity(intent);
    }

    public static void setMainActivity(MainActivity mainActivity) {
        AppLink.mainActivity = mainActivity;
    }

    /**
     * Delegates with a null bundle.
     */
    public void go(int type, Context context) {
        go(type, context, null);
    }

    public void go(int type, Context context, Bundle bundle) {
        // There is no default branch, so a code not listed here, such as 27, returns silently.
        switch (type) {
            case 1:
            case 22:
            case 23:
            case 24:
            case 25:
                goExt(type, context);
                break;
            case 2:
                // The request is asynchronous, and the captured context is used only when the
                // response arrives. It must still be able to start activities at that point.
                CommonHttpUtil.getActivityList(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // A zero code with an empty info array falls into the else branch and only
                        // toasts the server message.
                        if (code == 0 && info.length > 0) {
                            ActivityClassBean classBean;
                            // Arrays.toString joins the elements as "[a, b]", which forms a JSON
                            // array when each element is a JSON object string.
                            List<ActivityClassBean> classBeans =
                                    JSON.parseArray(Arrays.toString(info),
                                            ActivityClassBean.class);
                            // Keeps only entries whose type maps to FIRST_RESERVE. If none remain,
                            // a "no data" toast is shown and nothing opens.
                            List<ActivityClassBean> beanList = classBeans.stream().filter(element -> ActivityClassBean.ActivityType.getTypeByValue(element.getType()) == ActivityClassBean.ActivityType.FIRST_RESERVE).collect(Collectors.toList());
                            if (beanList.size() == 0) {
                                ToastUtil.show(com.pelvilor.live.R.string.no_data);
                                return;
                            }
                            // The list is known to be non-empty here, so get() cannot fail. The
                            // first matching entry's id is sent as "activity_id".
                            classBean = beanList.stream().findFirst().get();
                            Intent intent = new Intent(context, FirstRechargeActivity.class);
                            intent.putExtra("activity_id", classBean.getId());
                            context.startActivity(intent);
                        } else {
                            ToastUtil.show(msg);
                        }
                    }
                });
                break;
            case 3:
                CommonHttpUtil.getActivityList(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0 && info.length > 0) {
                            ActivityClassBean activityClassBean = null;
                            List<ActivityClassBean> classBeans = JSON.parseArray(Arrays.toString(info),
                                    ActivityClassBean.class);
                            for (ActivityClassBean classBean : classBeans) {
                                // Compares the raw type with 2 and stops at the first match. If no
                                // entry matches, a "coming soon" toast is shown instead.
                                if (classBean.getType() == 2) {
                                    activityClassBean = classBean;
                                    break;
                                }
                            }
                            if (activityClassBean != null) {
                                Intent intent = new Intent(context, CumulativeRechargeActivity.class);
                                intent.putExtra("activity_id", activityClassBean.getId());
                                // Besides the id, the matched entry's medium is passed so the
                                // cumulative recharge screen receives both.
                                intent.putExtra("medium", activityClassBean.getMedium());
                                context.startActivity(intent);
                            } else {
                                ToastUtil.show(R.string.coming_soon);
                            }
                        } else {
                            ToastUtil.show(msg);
                        }
                    }
                });
                break;
            case 4:
                MainMoneyActivity.forward(context);
                break;
            case 5:
                WebViewActivity.forward(context, HtmlConfig.SHOP);
                break;
            case 6:
                context.startActivity(new Intent(context, DailyTaskActivity.class));
                break;
            case 7:
                context.startActivity(new Intent(context, CoinExchangeActivity.class));
                break;
            case 8:
                context.startActivity(new Intent(context, GameClassActivity.class));
                break;
            case 9:
                RouteUtil.forwardGameViewActivity();
                break;
            case 10:
                RouteUtil.forwardMyFund(context);
                break;
            case 11:
                WithdrawActivity.forward(context);
                break;
            case 12:
                context.startActivity(new Intent(context, AccountSecurityActivity.class));
                break;
            case 13:
                RouteUtil.forwardCustomerService(context);
                break;
            case 14:
                context.startActivity(new Intent(context, SettingActivity.class));
                break;
            case 15:
                context.startActivity(new Intent(context, BackpackActivity.class));
                break;
            case 16:
                // Codes 16 and 17 open the same rank screen, with arguments 1 and 0 respectively.
                RankActivity.forward(context, 1);
                break;
            case 17:
                RankActivity.forward(context, 0);
                break;
            case 18:
                if (mainActivity != null) {
                    mainActivity.showStartDialog();
                }
                break;
            case 19:
                context.startActivity(new Intent(context, MainActiveViewActivity.class));
                break;
            case 20:
                ChatActivity.forward(context);
                break;
            case 21:
                context.startActivity(new Intent(context, PromoteActivity.class));
                break;
            case 26:
                // Opens the fission event screen with an empty string as its argument.
                FissionEventActivity.forward(context, "");
                break;
            case 99:
                // Fetches base user info before deciding where certification starts, so navigation
                // happens only after the callback runs.
                MainHttpUtil.getBaseInfo(new CommonCallback<UserBean>() {
                    @Override
                    public void callback(UserBean bean) {
                        // A value of 1 counts as mobile verified. Any other value shows the dialog
                        // that sends the user to account security.
                        if (bean.getIsVerifyMobile() == 1) {
                            int anchorReviewStatus = bean.getAnchorReviewStatus();
                            // Statuses 0 and 2 open two different certification screens. Statuses
                            // 1 and 3 open the state screen with the status passed through. Any
                            // other status opens nothing.
                            if (anchorReviewStatus == 0) {
                                context.startActivity(new Intent(context, AnchorCertificationEditActivity.class));
                            } else if (anchorReviewStatus == 1) {
                                AnchorCertificationStateActivity.forward(context, anchorReviewStatus);
                            } else if (anchorReviewStatus == 2) {
                                context.startActivity(new Intent(context, AnchorCertificationActivity.class));
                            } else if (anchorReviewStatus == 3) {
                                AnchorCertificationStateActivity.forward(context, anchorReviewStatus);
                            }
                        } else {
                            // 未验证手机号, 提示前往账户安全
                            new DialogUtil.Builder(context)
                                    .setContent(WordUtil.getString(R.string.go_for_mobile_verify_tip))
                                    .setCancelable(true)
                                    .setBackgroundDimEnabled(true)
                                    .setClickCallback((dialog, value) -> {
                                        // The click callback ignores its value argument and always
                                        // opens account security.
                                        context.startActivity(new Intent(context, AccountSecurityActivity.class));
                                    })
                                    .build()
                                    .show();
                        }
                    }
                });
                break;
            case 98:
                // Code 98 opens the game record list.
                context.startActivity(new Intent(context, GameRecordActivity.class));
                break;
        }

    }

}
