/*
 * Shows a dialog where the signed-in user edits a card: a description, an IM account note, a
 * positive gift value and an IM type picked from a spinner of configured items. Arguments may
 * carry the card as JSON, which onCreateDialog parses into the mInfo subject, and
 * onActivityCreated then builds the views and fills them from that value through onData. While the
 * dialog is resumed, text and spinner streams write each edit straight into the object held by
 * mInfo, and the disposable subject ends those streams on pause or destroy. The buttons, or
 * cancelling the dialog, publish the outcome on the stream from asObservable, after which getInfo
 * returns the edited card.
 */
package com.pelvilor.common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.R;
import com.pelvilor.common.StateData;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.bean.LiveReadyCardInfo;
import com.pelvilor.common.bean.LiveimItem;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.RegexUtil;
import com.pelvilor.common.utils.TextValidator;
import com.pelvilor.common.utils.WordUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxAdapterView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Objects;
import java.util.Optional;
import java.util.stream.IntStream;

public class CardInfoDialogFragment extends AbsDialogFragment {

    // Emitting on this subject ends all subscriptions made in initObservable
    private final Subject<Object> disposable = PublishSubject.create();
    /**
     * Carries the outcome: StateData.empty() on any cancel, StateData.success("") when confirm
     * passes validation; as a PublishSubject it gives subscribers only outcomes emitted after they
     * subscribe.
     */
    private final Subject<StateData<String>> result = PublishSubject.create();
    /**
     * Starts with an empty card so withLatestFrom below has a value from the first emission; the
     * streams mutate this one object in place rather than pushing new values.
     */
    private final BehaviorSubject<LiveReadyCardInfo> mInfo =
            BehaviorSubject.createDefault(new LiveReadyCardInfo());

    public LiveReadyCardInfo getInfo() {
        // Returns the object the field streams mutate, so reading it after a success outcome gives
        // the last edits made while resumed.
        return Optional.ofNullable(mInfo.getValue()).orElse(new LiveReadyCardInfo());
    }

    private Observable<Object> cancelClickAsObservable() {
        View cancel = findViewById(R.id.btn_cancel);
        return RxView.clicks(cancel);
    }

    private Observable<Object> confirmClickAsObservable() {
        View confirm = findViewById(R.id.btn_confirm);
        return RxView.clicks(confirm);
    }

    public Observable<StateData<String>> asObservable() {
        // hide() lets callers subscribe without being able to push outcomes themselves.
        return result.hide();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_card_info;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @SuppressLint("CheckResult")
    private void initObservable() {
        // The cancel button reports an empty outcome, the same as cancelling the dialog in
        // onCancel.
        cancelClickAsObservable().takeUntil(disposable).subscribe(unused -> {
            result.onNext(StateData.empty());
            super.dismiss();
        });
        confirmClickAsObservable().takeUntil(disposable).subscribe(unused -> {

            // All three text fields must be filled; otherwise an alert shows the generic tip and
            // the dialog stays open.
            if (mEtDesc.getText().toString().isEmpty() ||
                    mEtImNote.getText().toString().isEmpty() ||
                    mEtGiftVal.getText().toString().isEmpty()) {
                new DialogUtil.Builder(mContext)
                        .setBackgroundDimEnabled(true)
                        .setContent(WordUtil.getString(R.string.mCardInfoFragment_tip))
                        .setCancelable(false)
                        .setClickCallback(CardInfoDialogFragment::dialogCallbackOne)
                        .build()
                        .show();
            } else if (Long.parseLong(mEtGiftVal.getText().toString()) <= 0) {
                // The digit filter and 9-character limit keep the gift text to at most 9 digits,
                // so Long.parseLong succeeds here; text such as "000" parses to 0 and reaches this
                // second alert.
                new DialogUtil.Builder(mContext)
                        .setBackgroundDimEnabled(true)
                        .setContent(WordUtil.getString(R.string.im_msg_gift_val_failed_2))
                        .setCancelable(false)
                        .setClickCallback(CardInfoDialogFragment::dialogCallbackTwo)
                        .build()
                        .show();
            } else {
                // The outcome carries an empty string; callers read the edited data through
                // getInfo.
                result.onNext(StateData.success(""));
                super.dismiss();
            }

        });
        // RxTextView.textChanges emits the current text on subscribe, so each resume first copies
        // what the field shows into the card, then every later edit.
        RxTextView.textChanges(mEtDesc)
                .withLatestFrom(mInfo, (charSequence, info) -> {
                    info.setCardDesc(charSequence.toString());
                    return charSequence;
                })
                .takeUntil(disposable)
                .subscribe(charSequence -> {
                });

        RxTextView.textChanges((TextView) findViewById(R.id.edit_account))
                .withLatestFrom(mInfo, (charSequence, info) -> {
                    info.setImNote(charSequence.toString());
                    return charSequence;
                })
                .takeUntil(disposable).subscribe(charSequence -> {
        });
        // The gift text is turned into an int through ParseUtil before it is stored on the card.
        RxTextView.textChanges((TextView) findViewById(R.id.edit_currency))
                .map(input -> ParseUtil.parseToInt(input.toString()))
                .withLatestFrom(mInfo, (input, info) -> {
                    info.setGiftVal(input);
                    return input;
                })
                .takeUntil(disposable).subscribe(integer -> {
        });
        // Drops AdapterView.INVALID_POSITION, which itemSelections emits when nothing is selected,
        // and any index past the adapter, then stores the selected item's id parsed as an int.
        RxAdapterView.itemSelections(mIMDropdown)
                .filter(input -> input >= 0 && input < mIMAdapter.getCount())
                .map(input -> ParseUtil.parseToInt(mIMAdapter.getItem(input).getId()))
                .withLatestFrom(mInfo, (input, info) -> {
                    info.setImId(input);
                    return input;
                })
                .takeUntil(disposable).subscribe(
                integer -> {
                }, e -> Logger.e(e, Objects.requireNonNull(e.getMessage()))
        );
    }

    @SuppressLint("CheckResult")
    @Override
    public void onResume() {
        super.onResume();
        // Subscriptions are made on every resume and ended on pause, so exactly one set is live
        // while the dialog is in the foreground.
        initObservable();
    }

    @Override
    public void onPause() {
        // Fires the takeUntil signal; without it each later onResume would stack another set of
        // subscriptions on the same views.
        disposable.onNext(new Object());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        disposable.onNext(new Object());
        super.onDestroy();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        result.onNext(StateData.empty());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Logger.d("1 - onCreateDialog");
        Bundle args = getArguments();
        // Missing arguments or a missing key keep the default empty card, and a null parse result
        // also falls back to a new card.
        Optional.ofNullable(args).ifPresent(arg -> {
            if (arg.containsKey("liveReadyCardInfo")) {
                final Optional<LiveReadyCardInfo> info =
                        Optional.ofNullable(JSON.parseObject(
                                arg.getString("liveReadyCardInfo", "{}"), LiveReadyCardInfo.class)
                        );
                mInfo.onNext(info.orElse(new LiveReadyCardInfo()));
            }
        });
        return super.onCreateDialog(savedInstanceState);
    }

    private ImageView mAvatar;
    private TextView mName;
    private EditText mEtImNote;
    private EditText mEtGiftVal;
    private EditText mEtDesc;

    private Spinner mIMDropdown;

    private LiveimItemAdapter mIMAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger.d("2- onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        mAvatar = (ImageView) findViewById(R.id.avatar);
        mName = (TextView) findViewById(R.id.name);
        // Resource id 0 is passed because getView and getDropDownView inflate their own image
        // layout.
        mIMAdapter = new LiveimItemAdapter(mContext, 0);
        ConfigBean conf = CommonAppConfig.getInstance().getConfig();
        // The order of the configured list fixes spinner positions, which onData matches by index.
        mIMAdapter.addAll(conf.getLiveim());

        mIMDropdown = (Spinner) findViewById(R.id.spinner1);
        mIMDropdown.setAdapter(mIMAdapter);

        UserBean u = CommonAppConfig.getInstance().getUserBean();
        if (u != null) {
            ImgLoader.displayAvatar(mContext, u.getAvatar(), mAvatar);
            // The nickname is prefixed to whatever text the layout already gives the name view.
            mName.setText(u.getUserNiceName() + mName.getText().toString());
        }

        mEtImNote = (EditText) findViewById(R.id.edit_account);
        // An empty filter array removes any filters the layout set, including a maxLength limit.
        mEtImNote.setFilters(new InputFilter[]{});

        mEtGiftVal = (EditText) findViewById(R.id.edit_currency);
        // At most 9 digits keeps the value within int range: 999,999,999 is below 2,147,483,647.
        mEtGiftVal.setFilters(new InputFilter[]{
                digitFilter,
                new InputFilter.LengthFilter(9)
        });
        mEtGiftVal.addTextChangedListener(new TextValidator(mEtGiftVal) {
            @Override
            public void validate(TextView view, String text) {
                Optional<String> error = Optional.empty();
                // Empty text sets no error here; the confirm check deals with empty fields.
                if (!TextUtils.isEmpty(text)) {
                    if (!RegexUtil.isDigital(text)) {
                        error = Optional.of(WordUtil.getString(R.string.im_msg_gift_val_failed_1));
                    } else if (ParseUtil.parseToInt(text) <= 0) {
                        error = Optional.of(WordUtil.getString(R.string.im_msg_gift_val_failed_2));
                    }
                }
                error.ifPresent(view::setError);
            }
        });

        mEtDesc = (EditText) findViewById(R.id.edit_desc);
        // Runs last because onData writes into all the fields looked up above.
        onData(Optional.ofNullable(mInfo.getValue()).orElse(new LiveReadyCardInfo()));
    }

    // Rejects any input chunk that contains a non-digit character
    final InputFilter digitFilter = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++)
            if (!Character.isDigit(source.charAt(i))) return "";
        return null;
    };

    /**
     * Selects the first configured IM item whose id string equals the card's imId (imId 3 matches
     * id "3"), leaving the spinner as it is when none matches. A gift value of 0 or less leaves
     * the gift field untouched, so the user must enter one before confirm passes.
     */
    void onData(LiveReadyCardInfo info) {
        ConfigBean conf = CommonAppConfig.getInstance().getConfig();
        IntStream.range(0, conf.getLiveim().size())
                .filter(
                        index -> conf.getLiveim().get(index).getId()
                                .equals(String.valueOf(info.getImId()))
                )
                .findFirst()
                .ifPresent(index -> mIMDropdown.setSelection(index));
        mEtDesc.setText(info.getCardDesc());
        mEtImNote.setText(info.getImNote());
        if (info.getGiftVal() > 0) {
            mEtGiftVal.setText(String.valueOf(info.getGiftVal()));
        }
    }

    @Override
    protected boolean canCancel() {
        return true;
    }


    static void dialogCallbackOne(Dialog d, String str) {

    }

    static void dialogCallbackTwo(Dialog d, String str) {

    }

    /**
     * Shows each configured IM item as its thumbnail alone, both in the closed spinner and in its
     * drop-down list, inflating a new image view on every call.
     */
    static class LiveimItemAdapter extends ArrayAdapter<LiveimItem> {

        public LiveimItemAdapter(@NonNull Context c, int r) {
            super(c, r);
        }

        @NonNull
        @Override
        public View getView(int pos, @NonNull View reuse, @NonNull ViewGroup parent) {
            LiveimItem item = getItem(pos);
            ImageView thumb = createImageView(parent);
            ImgLoader.display(parent.getContext(), item.getThumb(), thumb);
            return thumb;
        }

        @Override
        public View getDropDownView(int pos, @NonNull View reuse, @NonNull ViewGroup parent) {
            LiveimItem item = getItem(pos);
            ImageView thumb = createImageView(parent);
            ImgLoader.display(parent.getContext(), item.getThumb(), thumb);
            return thumb;
        }

        static ImageView createImageView(@NonNull ViewGroup parent) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.im_image, parent, false);
            return (ImageView) v;
        }
    }
}
