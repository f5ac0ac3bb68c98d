/*
 * Renders one mount item that arrives as a JSON string under the "data" argument, and runs its
 * renewal. onActivityCreated parses the JSON into mBean and fills the title, the two price lines,
 * the total and the icon. onClick opens a non-cancelable confirmation whose callback calls buy,
 * which sends the renewal request. onClick and buy both read mBean and rely on onActivityCreated
 * having parsed it. Whether the renewal price or the original price applies depends on whether the
 * item's end time, in seconds, is still ahead of the clock.
 */
package com.pelvilor.main.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.bean.MountItemBean;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.http.HttpClient;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;

// Shows a mount's prices and lets the user renew it
public class MountDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    /**
     * Parsed item. It stays null until onActivityCreated parses a non-empty "data" argument, and
     * onClick and buy read it afterwards.
     */
    private MountItemBean mBean;

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mount;
    }

    @Override
    protected int getDialogStyle() {
        return com.pelvilor.game.R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // The window is full width, sized to its content, pinned to the bottom and shown with a
        // bottom-to-top animation, so the dialog appears as a bottom sheet.
        window.setWindowAnimations(com.pelvilor.game.R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any exception during lookup, parsing or binding is only logged, so the views stay filled
        // only up to the step that threw.
        try {
            TextView mTitle = (TextView) findViewById(R.id.title);
            TextView mOriginalPrice = (TextView) findViewById(R.id.original_price);
            TextView mRenew = (TextView) findViewById(R.id.renew);
            ImageView mIcon = (ImageView) findViewById(R.id.icon);
            TextView mTotal = (TextView) findViewById(R.id.total);
            findViewById(R.id.btn).setOnClickListener(this);
            Bundle bundle = getArguments();
            if (bundle != null) {
                String dataString = bundle.getString("data");
                if (dataString != null && !dataString.isEmpty()) {
                    mBean = JSON.parseObject(dataString, MountItemBean.class);
                    if (mBean != null) {
                        // Package name used below to resolve a drawable by its name.
                        String name = mContext.getPackageName();
                        if (mBean.getName() != null && !mBean.getName().isEmpty()) {
                            mTitle.setText(mBean.getName());
                        }
                        // The format takes three values in this order: the price with thousands
                        // separators, the coin name from app config and the day count. The renew
                        // line below uses the same order.
                        mOriginalPrice.setText(String.format(WordUtil.getString(R.string.original_price),
                                StringUtil.toThousands(mBean.getOriginalPrice()),
                                CommonAppConfig.getInstance().getCoinName(),
                                mBean.getDay()));
                        mRenew.setText(String.format(WordUtil.getString(R.string.renew_value),
                                StringUtil.toThousands(mBean.getRenew()),
                                CommonAppConfig.getInstance().getCoinName(),
                                mBean.getDay()));
                        // Mount not yet expired: show the renewal price
                        if (mBean.getEndTime() > System.currentTimeMillis() / 1000) {
                            // Example: with endTime 1700 and the clock at 1600500 ms, the clock
                            // gives 1600 s, and 1700 > 1600, so the renew price is shown. An end
                            // time equal to now counts as expired.
                            mTotal.setText(StringUtil.toThousands(mBean.getRenew()));
                        } else {
                            mTotal.setText(StringUtil.toThousands(mBean.getOriginalPrice()));
                        }
                        String thumb = mBean.getThumb();
                        if (thumb != null && !thumb.isEmpty()) {
                            // Remote image URL, otherwise a local drawable name
                            if (thumb.contains("://")) {
                                ImgLoader.display(mContext, mBean.getThumb(),mIcon);
                            } else {
                                // getIdentifier returns 0 when no drawable of that name exists,
                                // and the id > 0 check then leaves the layout's own icon.
                                int id = CommonAppContext.getInstance().getResources().getIdentifier(mBean.getThumb(), "drawable", name);
                                if (id > 0) {
                                    mIcon.setImageResource(id);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn) {
            // The callback ignores its dialog and tag arguments and always calls buy. The dialog
            // is built non-cancelable.
            Dialog dialog = new DialogUtil.Builder(this.mContext)
                    .setTitle(getString(R.string.dialog_tip))
                    .setContentView(R.layout.dailog_custom_content)
                    .setCancelable(false)
                    .setClickCallback((d, tag) -> buy())
                    .build();
            FrameLayout layout = dialog.findViewById(R.id.content);
            // Because a root is given, inflate attaches the price row to the content frame and
            // returns that frame, so the lookups below search inside it.
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_mount_prices, layout);
            TextView mValue = (TextView) item.findViewById(R.id.value);
            // This uses the same expiry rule as onActivityCreated, so the confirmed price matches
            // the total shown; change both together.
            if (mBean.getEndTime() > System.currentTimeMillis() / 1000) {
                mValue.setText(StringUtil.toThousands(mBean.getRenew()));
            } else {
                mValue.setText(StringUtil.toThousands(mBean.getOriginalPrice()));
            }
            ((TextView) item.findViewById(R.id.name)).setText(mBean.getName());
            dialog.show();
        }
    }

    /**
     * Sends the renewal as a GET carrying the user's uid and token and the item's id, so mBean
     * must already be set.
     */
    public void buy() {
        HttpClient.getInstance().get("Car.RenewCar", "Car.RenewCar")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("car_id", mBean.getID())
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code != 0) {
                            ToastUtil.show(R.string.renew_car_failed);
                        } else {
                            ToastUtil.show(R.string.renew_car_success);
                        }
                        // The code is emitted on "buy_card" on both branches, so listeners can
                        // react to success (0) or to failure.
                        EventUtil.getInstance().emit("buy_card",code);
                    }
                });
    }
}
