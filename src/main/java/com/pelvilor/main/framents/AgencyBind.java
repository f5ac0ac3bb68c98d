/*
 * A fragment that takes a numeric uid and a code and sends them to MainHttpUtil.bindSubordinate.
 * Text-change streams copy each field into draftUid and draftCode. The submit click stream checks
 * both fields, shows a loading dialog, throttles repeat clicks and sends the request. A failed
 * request is logged, shown as a toast and turned into an empty Maybe, so the click stream keeps
 * running. All streams end when disposable emits.
 */
package com.pelvilor.main.framents;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvilor.common.fragment.BaseFragment;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.custom.ComponentLabelInput;
import com.pelvilor.main.http.MainHttpUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.orhanobut.logger.Logger;

import io.reactivex.Maybe;

import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class AgencyBind extends BaseFragment {

	private ComponentLabelInput input1, input2;
	/**
	 * Updated on every input1 change with whatever ParseUtil.parseToInt returns for the text; it
	 * is never read straight from the field.
	 */
	private int draftUid = 0;
	private String draftCode = "";

	private Optional<AlertDialog> mLoadingDialog = Optional.empty();

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Stored in the inherited mRootView because initObservable later finds the submit button
		// through it.
		mRootView = inflater.inflate(R.layout.fragment_agency_bind, container, false);
		input1 = mRootView.findViewById(R.id.input1);
		input2 = mRootView.findViewById(R.id.input2);
		return mRootView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initObservable();
	}

	void showLoadingDialog() {
		// orElseGet builds the dialog only on the first call, and later calls reuse it, so dismiss
		// calls made before any show do nothing.
		mLoadingDialog = Optional.of(mLoadingDialog.orElseGet(() -> new AlertDialog.Builder(Objects.requireNonNull(getContext()), R.style.dialog).setView(com.pelvilor.common.R.layout.component_loading).create()));
		mLoadingDialog.ifPresent(AlertDialog::show);
	}

	@SuppressLint("CheckResult")
	private void initObservable() {
		RxView.clicks(mRootView.findViewById(R.id.submit))
				.filter(o -> {
					hideSoftInput();
					boolean ok = true;
					if (TextUtils.isEmpty(input1.getInput().getText().toString())) {
						input1.getInput().setError(WordUtil.getString(com.pelvilor.common.R.string.must_to_have));
						ok = false;
					}
					if (TextUtils.isEmpty(input2.getInput().getText().toString())) {
						input2.getInput().setError(WordUtil.getString(com.pelvilor.common.R.string.must_to_have));
						ok = false;
					}
					return ok;
				})
				.doOnNext(o -> showLoadingDialog())
				.throttleFirst(250, TimeUnit.MILLISECONDS)
				.flatMapMaybe((o) -> MainHttpUtil.bindSubordinate(draftUid, draftCode)
						.onErrorResumeNext((e) -> {
							// Handling the failure inside flatMapMaybe keeps the outer click
							// stream subscribed, and the empty Maybe means the success handler is
							// skipped.
							Logger.e(e, String.valueOf(e.getMessage()));
							mLoadingDialog.ifPresent(AlertDialog::dismiss);
							ToastUtil.show(e.getMessage());
							return Maybe.empty();
						}))
				.takeUntil(disposable)
				.subscribe((s) -> {
					mLoadingDialog.ifPresent(AlertDialog::dismiss);
					// Clearing the fields fires the text-change streams, so draftCode becomes ""
					// and draftUid becomes whatever parseToInt gives for empty text.
					input1.getInput().setText("");
					input2.getInput().setText("");
					ToastUtil.show(R.string.bind_success);
				}, (e) -> {
					// An error that reaches this handler ends the click subscription, so later
					// submits do nothing.
					mLoadingDialog.ifPresent(AlertDialog::dismiss);
					Logger.e(e, Objects.requireNonNull(e.getMessage()));
					ToastUtil.show(e.getMessage());
				});

		RxTextView.textChangeEvents(input1.getInput())
				.map((o) -> ParseUtil.parseToInt(o.text().toString()))
				.takeUntil(disposable)
				.subscribe((n) -> draftUid = n,
						(e) -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

		RxTextView.textChangeEvents(input2.getInput())
				.map((o) -> o.text().toString())
				.takeUntil(disposable)
				.subscribe((o) -> draftCode = o,
						(e) -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

		// setFilters replaces any filters already on this field with digitFilter alone.
		input1.getInput().setInputType(InputType.TYPE_CLASS_NUMBER);
		input1.getInput().setFilters(new InputFilter[]{digitFilter});
	}

	// Rejects any inserted text that contains a non-digit character
	final InputFilter digitFilter = (source, start, end, dest, dstart, dend) -> {
		for (int i = start; i < end; ++i) {
			final char c = source.charAt(i);
			if (Character.isDigit(c)) {
				continue;
			}

			// The empty string replaces the whole inserted range, so pasting "12a" inserts
			// nothing, not "12", while null keeps the source as typed.
			return "";
		}

		return null;
	};

	@Override
	public int getTitleId() {
		// Returns the string resource id used as this fragment's title id.
		return R.string.agency_button_bind;
	}
}
