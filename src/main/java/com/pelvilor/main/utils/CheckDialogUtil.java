/*
 * Shows a dimmed dialog whose title, body and confirm label come from string resources and whose
 * cancel label is supplied by the caller. Confirming starts AccountSecurityActivity, and
 * cancelling runs the optional callback.
 */
package com.pelvilor.main.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.pelvilor.common.callback.Callback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.activity.AccountSecurityActivity;

public class CheckDialogUtil {

    /**
     * 游客模式绑定账户弹窗
     */
    public static void guestToBindAlert(Context context,String cancelString, Callback onCancelClick){
        // The dialog is built and shown in one chain, so no reference to it is kept here.
        new DialogUtil.Builder(context)
                .setTitle(WordUtil.getString(R.string.main_fiat_39))
                .setContent( WordUtil.getString(R.string.main_fiat_40) )
                .setCancelString( cancelString )
                .setConfrimString( WordUtil.getString(R.string.main_fiat_42) )
                .setBackgroundDimEnabled(true)
                .setCancelable(false)
                .setClickCallback(new DialogUtil.SimpleCallback2(){
                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {
                        // No new-task flag is added, so the context passed in should be an
                        // Activity for this start to succeed.
                        context.startActivity(new Intent(context, AccountSecurityActivity.class));
                    }

                    @Override
                    public void onCancelClick() {
                        // A null callback is allowed, so callers that need no cancel action can
                        // pass null.
                        if( onCancelClick != null ){
                            onCancelClick.callback();
                        }
                    }
                })
                .build()
                .show();
    }

}
