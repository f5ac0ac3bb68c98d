/*
 * A non-cancelable confirmation dialog shows the payee's ID, nickname and amount from the
 * arguments, and emits a submit signal when the user confirms. Display values are pushed through
 * PublishSubjects, whose subscriptions set the text views. Every internal chain ends when the
 * disposable subject fires in onDestroy. The nickname is fetched from the user-home endpoint.
 * Confirming emits submit and closes the dialog only when a payment password flag is set;
 * otherwise it offers to open the password setting.
 */
package com.pelvilor.main.framents;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.custom.AppLink;
import com.pelvilor.main.http.MainHttpUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import top.defaults.drawabletoolbox.DrawableBuilder;

/**
 * PaymentConfirmFragment
 * 支付确认
 */
public class PaymentConfirmFragment extends AbsDialogFragment {

    /**
     * Fired once in onDestroy; each takeUntil(disposable) chain completes on it, so no
     * subscription outlives the fragment.
     */
    private final Subject<Object> disposable = PublishSubject.create();

    /**
     * The outside signal that the user confirmed payment, exposed read-only through
     * submitAsObservable.
     */
    private final Subject<Object> submit = PublishSubject.create();

    /**
     * PublishSubjects replay nothing, so a value reaches the views only if it is pushed after
     * initObservable has subscribed.
     */
    private final Subject<String> userId = PublishSubject.create();

    private final Subject<String> nickname = PublishSubject.create();

    private final Subject<Integer> money = PublishSubject.create();

    private TextView userName;

    /**
     * hide() lets callers subscribe but not cast back to the Subject and emit on it.
     */
    public Observable<Object> submitAsObservable() {
        return submit.hide();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_confirm;
    }

    @Override
    protected int getDialogStyle() {
        return com.pelvilor.common.R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // The window wraps the layout's size instead of filling the screen.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // decorate and initObservable must run before the arguments are pushed below; an earlier
        // onNext would be lost on the PublishSubjects.
        decorate();
        initObservable();
        userName = mRootView.findViewById(R.id.textView5);
        Optional.ofNullable(getArguments()).ifPresent(args -> {
            // A missing id shows as an empty string and is still sent to the nickname lookup; a
            // missing money shows 0.
            String uid = args.getString("id", "");
            userId.onNext(uid);
            money.onNext(args.getInt("money", 0));
            getUserNiceName(uid);
        });

    }

    @Override
    public void onDestroy() {
        // Fires before super.onDestroy so the chains stop while the views are still referenced.
        disposable.onNext(new Object());
        super.onDestroy();
    }

    @SuppressLint({"CheckResult", "CutPasteId"})
    void initObservable() {
        nickname
                .hide()
                .takeUntil(disposable)
                .subscribe(nickname -> {
                    TextView userNicknameView = (TextView) mRootView.findViewById(R.id.textView5);
                    if (userNicknameView != null) {
                        userNicknameView.setText(nickname);
                    }
                }, throwable -> Logger.e(throwable, Objects.requireNonNull(throwable.getMessage())));

        userId
                .hide()
                .takeUntil(disposable)
                .subscribe(userId -> {
                    TextView userIdView = (TextView) mRootView.findViewById(R.id.textView6);
                    if (userIdView != null) {
                        userIdView.setText(userId);
                    }
                }, throwable -> Logger.e(throwable, Objects.requireNonNull(throwable.getMessage())));

        money
                .hide()
                .takeUntil(disposable)
                .subscribe(amount -> {
                    TextView userIdView = (TextView) mRootView.findViewById(R.id.textView7);
                    if (userIdView != null) {
                        userIdView.setText(StringUtil.currencyString(amount.intValue()));
                    }
                }, throwable -> Logger.e(throwable, Objects.requireNonNull(throwable.getMessage())));

        // throttleFirst keeps only the first click in each 250 ms window, so a double tap
        // dismisses or submits once.
        RxView
                .clicks(mRootView.findViewById(R.id.cancel))
                .throttleFirst(250, TimeUnit.MILLISECONDS)
                .takeUntil(disposable)
                .subscribe(o -> dismiss(), throwable -> Logger.e(throwable, Objects.requireNonNull(throwable.getMessage())));

        RxView
                .clicks(mRootView.findViewById(R.id.okay))
                .throttleFirst(250, TimeUnit.MILLISECONDS)
                .takeUntil(disposable)
                .subscribe(o -> {
                    // The submit signal is emitted before dismiss, so subscribers receive it while
                    // the dialog is still showing.
                    if (SpUtil.getInstance().getBooleanValue("payment_password")) {
                        submit.onNext(new Object());
                        dismiss();
                        return;
                    }

                    // Without the flag the dialog stays open and a prompt offers the payment
                    // password setting; its callback navigates via AppLink with code 14 whatever
                    // confirm value it receives.
                    new DialogUtil.Builder(getContext())
                            .setConfrimString(WordUtil.getString(R.string.setting))
                            .setContent(WordUtil.getString(R.string.not_set_payment_password_yet))
                            .setBackgroundDimEnabled(true)
                            .setCancelable(false)
                            .setClickCallback((dialog, confirm) -> AppLink.getInstance().go(14, getContext()))
                            .build().show();
                }, throwable -> Logger.e(throwable, Objects.requireNonNull(throwable.getMessage())));
    }

    /**
     * Builds the dialog's look in code: a white rounded card, a gradient title, an outlined cancel
     * button and a solid confirm button. Each child view is styled only if the layout contains it.
     */
    void decorate() {
        Optional.ofNullable(mRootView).ifPresent(view -> {
            view.setBackground(new DrawableBuilder()
                    .rectangle()
                    .cornerRadius(DpUtil.dp2px(16))
                    .solidColor(0xffffffff)
                    .build());
        });

        Optional.<View>ofNullable(mRootView.findViewById(R.id.title)).ifPresent(view -> {
            view.setBackground(new DrawableBuilder()
                    .rectangle()
                    .cornerRadii(DpUtil.dp2px(16), DpUtil.dp2px(16), 0, 0)
                    .gradient()
                    .linearGradient()
                    .startColor(0xffff2270)
                    .endColor(0xffb86bf2)
                    .build());
        });

        Optional.<View>ofNullable(mRootView.findViewById(R.id.cancel)).ifPresent(view -> {
            view.setBackground(new DrawableBuilder()
                    .rectangle()
                    .rounded()
                    .strokeWidth(DpUtil.dp2px(1))
                    .strokeColor(0xffe0e0e0)
                    .solidColor(0xffffffff)
                    .ripple()
                    .build());
        });

        Optional.<View>ofNullable(mRootView.findViewById(R.id.okay)).ifPresent(view -> {
            view.setBackground(new DrawableBuilder()
                    .rectangle()
                    .rounded()
                    .solidColor(0xffed0978)
                    .ripple()
                    .build());
        });
    }

    /**
     * Writes the result straight into userName instead of the nickname subject. An error response
     * or a network failure shows the invalid-ID text; an error response also logs the server
     * message and shows it in a toast.
     */
    private void getUserNiceName(String uid) {
        MainHttpUtil.getUserHome(uid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A zero code with at least one info element counts as success; info[0] is parsed
                // as the user object.
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    userName.setText(obj.getString("user_nicename"));
                } else {
                    L.e(msg);
                    ToastUtil.show(msg);
                    userName.setText(WordUtil.getString(R.string.invalid_id));
                }
            }

            @Override
            public void onError() {
                super.onError();
                ToastUtil.show(WordUtil.getString(R.string.invalid_id));
                userName.setText(WordUtil.getString(R.string.invalid_id));
            }
        });
    }

}
