package com.pelvilor.sugar.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.bean.LiveBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.FloatWindowHelper;
import com.pelvilor.live.R;
import com.pelvilor.sugar.event.LiveAudienceVoiceOpenEvent;
import com.pelvilor.sugar.views.LiveVoicePlayUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The float window that keeps a voice room on screen over the app while it plays on: a tap opens
 * the room again, its close button stops the room. Showing it needs the overlay permission.
 */
public class FloatWindowUtil {

    private static FloatWindowUtil sInstance;

    private LiveBean mLiveBean;
    private View mWindowView;

    public static FloatWindowUtil getInstance() {
        if (sInstance == null) {
            synchronized (FloatWindowUtil.class) {
                if (sInstance == null) {
                    sInstance = new FloatWindowUtil();
                }
            }
        }
        return sInstance;
    }

    private FloatWindowUtil() {
    }

    /**
     * The room the window shows.
     */
    public FloatWindowUtil setLiveBean(LiveBean liveBean) {
        mLiveBean = liveBean;
        return this;
    }

    /**
     * Shows the window when the app may draw over others. Without the permission no window can
     * hold the room: it stops, and the system settings open to grant the permission.
     */
    public void requestPermission() {
        if (mLiveBean == null) {
            return;
        }
        CommonAppContext context = CommonAppContext.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            dismiss();
            stopVoice();
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        show(context);
    }

    private void show(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (mWindowView != null) {
            windowManager.removeView(mWindowView);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_float_window, null);
        ImgLoader.displayAvatar(context, mLiveBean.getAvatar(), (ImageView) view.findViewById(R.id.avatar));
        ((TextView) view.findViewById(R.id.name)).setText(mLiveBean.getUserNiceName());
        view.setOnClickListener(v -> openRoom());
        view.findViewById(R.id.btn_close).setOnClickListener(v -> {
            dismiss();
            stopVoice();
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.x = DpUtil.dp2px(10);
        params.y = DpUtil.dp2px(120);
        windowManager.addView(view, params);
        mWindowView = view;
        FloatWindowHelper.setVoicePlaying(true);
    }

    /**
     * The room is opened anew, so the player kept for the window stops first.
     */
    private void openRoom() {
        LiveBean liveBean = mLiveBean;
        dismiss();
        stopVoice();
        if (liveBean != null) {
            EventBus.getDefault().post(new LiveAudienceVoiceOpenEvent(liveBean));
        }
    }

    private void stopVoice() {
        LiveVoicePlayUtil.getInstance().setKeepAlive(false);
        LiveVoicePlayUtil.getInstance().release();
    }

    /**
     * Closes the window and forgets its room.
     */
    public void dismiss() {
        if (mWindowView != null) {
            WindowManager windowManager = (WindowManager) CommonAppContext.getInstance().getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(mWindowView);
            mWindowView = null;
        }
        mLiveBean = null;
        FloatWindowHelper.setVoicePlaying(false);
    }
}
