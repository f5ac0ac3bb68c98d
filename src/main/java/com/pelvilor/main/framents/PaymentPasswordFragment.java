/*
 * Shows a dialog that can't be dismissed by cancel and takes a payment password, then sends a coin
 * transfer to the user named in its arguments. onActivityCreated styles the views, wires the Rx
 * streams and only then reads "id" and "money" from the arguments, pushing the amount into the
 * money subject so its subscriber can show it. Tapping okay calls MainHttpUtil.transferCoinTo with
 * the converted amount and the typed password. A result code of 0 emits on submit, so callers of
 * submitAsObservable learn of success. onDestroy emits on the disposable subject, which ends every
 * subscription.
 */
package com.pelvilor.main.framents;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.CurrencyUtil;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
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

public class PaymentPasswordFragment extends AbsDialogFragment {
    /**
     * Any value emitted here completes each stream set up in initObservable, since each uses
     * takeUntil on this subject.
     */
    final Subject<Object> disposable = PublishSubject.create();

    /**
     * Receives an empty string only after a transfer returns code 0.
     */
    final Subject<String> submit = PublishSubject.create();

    /**
     * A PublishSubject does not replay, so an amount emitted before initObservable subscribes is
     * never shown.
     */
    final Subject<Integer> money = PublishSubject.create();

    private String toUserId;
    private int amount;

    private EditText inputPass;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_password;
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
        params.width = WindowManager.LayoutParams.WRAP_CONTENT; // WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // WRAP_CONTENT
        window.setAttributes(params);
    }

    /**
     * hide() lets callers subscribe without being able to call onNext on the subject.
     */
    Observable<String> submitAsObservable(){
        return submit.hide();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Styling and subscriptions come before the arguments are read, so the money.onNext below
        // reaches a subscriber that already exists.
        decorate();
        initObservable();
        inputPass = (EditText) mRootView.findViewById(R.id.editTextNumber);

        // With no arguments, toUserId stays null, amount stays 0 and no amount is displayed.
        Optional.ofNullable(getArguments()).ifPresent(
                bundle -> {
                    toUserId = bundle.getString("id","");
                    amount = bundle.getInt("money",0);
                    money.onNext(bundle.getInt("money", 0));
                }
        );
    }

    @SuppressLint("CheckResult")
    void initObservable(){

        money.hide().takeUntil(disposable).subscribe(
                value -> {
                    TextView textView = mRootView.findViewById(R.id.textView2);
                    if(textView != null)
                        textView.setText(StringUtil.currencyString(value));
                },
                e -> Logger.e(e, Objects.requireNonNull(e.getMessage()))
        );

        // throttleFirst passes only the first tap in each 250 ms window. For example, taps at 0 ms
        // and 100 ms give one dismiss, and a tap at 300 ms gives another.
        RxView.clicks(mRootView.findViewById(R.id.cancel)).throttleFirst(250, TimeUnit.MILLISECONDS).takeUntil(disposable).subscribe(
                value -> dismiss(),
                e -> Logger.e( e, Objects.requireNonNull(e.getMessage()))
        );

        RxView.clicks(mRootView.findViewById(R.id.okay)).throttleFirst(250, TimeUnit.MILLISECONDS).takeUntil(disposable).subscribe(
                value -> {
                    if (inputPass != null) {
                        // The password is read at tap time. The int amount is turned into a string
                        // for recoverGold, and its result is cast back to int for the request.
                        MainHttpUtil.transferCoinTo(toUserId, (int) CurrencyUtil.getInstance().recoverGold(String.valueOf(amount)), inputPass.getText().toString(), new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String[] info) {
                                // Any other code also dismisses the dialog, shows the server
                                // message instead of the success text and emits nothing on submit.
                                if (code == 0) {
                                    L.e(msg);
                                    submit.onNext("");
                                    dismiss();
                                    ToastUtil.show(WordUtil.getString(R.string.submit_success));
                                } else {
                                    L.e(msg);
                                    dismiss();
                                    ToastUtil.show(msg);
                                }
                            }

                            @Override
                            public void onError() {
                                // A failed request dismisses the dialog with the generic
                                // payment-failure text and emits nothing on submit.
                                dismiss();
                                ToastUtil.show(WordUtil.getString(R.string.pay_fail));
                            }
                        });
                    }
                },
                e -> Logger.e( e, Objects.requireNonNull(e.getMessage()))
        );
    }

    @Override
    public void onDestroy() {
        // Emitting before super.onDestroy stops the click and amount streams from touching the
        // dialog after it is destroyed.
        disposable.onNext(new Object());
        super.onDestroy();
    }

    void decorate(){

        // The root gets a white card with 16 dp corners on every side.
        Optional.ofNullable(mRootView).ifPresent(
                root -> root.setBackground(new DrawableBuilder()
                        .rectangle()
                        .cornerRadius(DpUtil.dp2px(16))
                        .solidColor(0xFFFFFFFF)
                        .build()));

        // The title is rounded only on its top two corners, matching the card's top edge, with a
        // left-to-right pink-to-purple gradient.
        Optional.<View>ofNullable(mRootView.findViewById(R.id.title)).ifPresent(title -> {
            title.setBackground(
                    new DrawableBuilder()
                            .rectangle()
                            .cornerRadii(DpUtil.dp2px(16), DpUtil.dp2px(16), 0, 0)
                            .gradient()
                            .linearGradient()
                            .startColor(0xFFFF2270)
                            .endColor(0xFFB86BF2)
                            .build()
            );
        });

        // Cancel gets a white fill, a 1 dp grey outline and a ripple on touch.
        Optional.<View>ofNullable(mRootView.findViewById(R.id.cancel)).ifPresent(cancel -> {
            cancel.setBackground(
                    new DrawableBuilder()
                            .rectangle()
                            .rounded()
                            .strokeWidth(DpUtil.dp2px(1))
                            .strokeColor(0xFFE0E0E0)
                            .solidColor(0xFFFFFFFF)
                            .ripple()
                            .build()
            );
        });

        Optional.<View>ofNullable(mRootView.findViewById(R.id.okay)).ifPresent(okay -> {
            okay.setBackground(
                    new DrawableBuilder()
                            .rectangle()
                            .rounded()
                            .solidColor(0xFFED0978)
                            .ripple()
                            .build()
            );
        });
    }


}
