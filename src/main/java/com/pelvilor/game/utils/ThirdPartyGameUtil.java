/*
 * Opens an external game in WebViewActivity after logging in through ThirdPartyHttpUtil. openGame
 * shows a loading dialog, cancels any pending login request, and on a code 0 reply launches the
 * web view with the returned url. When that activity returns a result, withdraw is called and a
 * refresh_balance event follows. An UNREGISTERED reply routes through register, which calls
 * openGame again on code 0. An IN_THE_GAME reply calls withdraw and then openGame again. The
 * static mOpening flag blocks overlapping openGame calls until the login reply or error arrives.
 */
package com.pelvilor.game.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.ThirdPartyGameConstants;
import com.pelvilor.common.activity.WebViewActivity;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.ActivityResultCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ThirdPartyHttpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.game.R;

public class ThirdPartyGameUtil {

    /**
     * Set before the login request and cleared in both onSuccess and onError, so a second call
     * while a login is in flight returns at once. It is static, so one flag is shared by every
     * caller and context.
     */
    private static boolean mOpening;

    public static void openGame(final Context context, final String agentName, final String gameId) {
        if (mOpening) {
            return;
        }
        mOpening = true;
        final Dialog loading = DialogUtil.loadingDialog(context);
        loading.show();
        // Cancels any earlier request under the login tag before a new login starts.
        ThirdPartyHttpUtil.cancel("login");
        ThirdPartyHttpUtil.login(agentName, gameId, new HttpCallback(true) {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                loading.dismiss();
                // Cleared before branching so that the UNREGISTERED and IN_THE_GAME paths, which
                // both end in another openGame call, are not stopped by the guard.
                mOpening = false;
                // Success needs code 0 and at least one info element. info[0] is parsed as a JSON
                // object and its url field is read.
                if (code == 0 && info != null && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    String url = obj.getString("url");
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("return_immediately", true);
                    bundle.putString("url", url);
                    bundle.putBoolean("need_lang", false);
                    // This callback runs once WebViewActivity returns a result. refresh_balance is
                    // emitted on any withdraw onSuccess reply, whatever its code.
                    WebViewActivity.startActivityForResult(context, bundle, new ActivityResultCallback() {
                        @Override
                        public void onSuccess(Intent intent) {
                            ThirdPartyHttpUtil.withdraw(new HttpCallback() {
                                @Override
                                public void onSuccess(int code, String msg, String[] info) {
                                    EventUtil.getInstance().emit("refresh_balance");
                                }
                            });
                        }
                    });
                } else {
                    // Other codes are mapped to an ErrorCode. For example, an UNREGISTERED code
                    // calls register, and a code 0 reply to that calls openGame again.
                    ThirdPartyGameConstants.ErrorCode e =
                            ThirdPartyGameConstants.ErrorCode.getTypeByValue(code);
                    switch (e) {
                        case UNREGISTERED:
                            register(context, agentName, gameId);
                            break;
                        case IN_THE_GAME:
                            // Reopens the game only if the withdraw reply has code 0 and a
                            // non-empty info; otherwise the reply's msg is shown.
                            ThirdPartyHttpUtil.withdraw(new HttpCallback() {
                                @Override
                                public void onSuccess(int code, String msg, String[] info) {
                                    if (code == 0 && info != null && info.length > 0) {
                                        openGame(context, agentName, gameId);
                                    } else {
                                        ToastUtil.show(msg);
                                    }
                                }
                            });
                            break;
                        default:
                            // Shows message, then desc, from info[0].response, falling back to the
                            // server msg when neither key is present. A parse failure is logged
                            // and also falls back to msg.
                            try {
                                if (info != null && info.length > 0) {
                                    JSONObject obj = JSON.parseObject(info[0]);
                                    if (obj.containsKey("response")) {
                                        JSONObject object = obj.getJSONObject("response");
                                        if (object.containsKey("message")) {
                                            ToastUtil.show(object.getString("message"));
                                        } else if (object.containsKey("desc")) {
                                            ToastUtil.show(object.getString("desc"));
                                        } else {
                                            ToastUtil.show(msg);
                                        }
                                    }
                                } else {
                                    ToastUtil.show(msg);
                                }
                            } catch (Exception ex) {
                                L.e(ex.toString());
                                ToastUtil.show(msg);
                            }
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                ToastUtil.show(R.string.network_error);
                loading.dismiss();
                // Clearing the guard here too keeps a network failure from leaving openGame
                // locked.
                mOpening = false;
            }
        });
    }

    public static void register(final Context context, final String agentName, final String gameId) {
        final Dialog loading = DialogUtil.loadingDialog(context);
        // Cancels any earlier request under the create tag before registering with agentName.
        ThirdPartyHttpUtil.cancel("create");
        ThirdPartyHttpUtil.register(agentName, new HttpCallback(true) {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                loading.dismiss();
                // On code 0, goes back to openGame, whose mOpening guard the calling onSuccess has
                // already cleared.
                if (code == 0) {
                    openGame(context, agentName, gameId);
                } else {
                    ToastUtil.show(msg);
                }
            }

            @Override
            public void onError() {
                super.onError();
                loading.dismiss();
            }
        });
    }
}
