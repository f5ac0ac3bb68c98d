/*
 * Edits the user's profile card. The profile arrives as JSON in the fragment arguments and is
 * parsed twice: once into a bean used to fill the form, and once into an update request that acts
 * as an editable draft. After the views are inflated and prefilled, initObservable wires the
 * spinner and three text fields into the draft. A submit click shows a loading dialog and sends
 * the draft through updateProfile; the result is a toast, plus a pop back on success. Each
 * subscription ends when `disposable` emits.
 */
package com.pelvilor.main.framents;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.fragment.BaseFragment;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.ImDataItem;
import com.pelvilor.main.bean.ProfileBean;
import com.pelvilor.main.bean.UpdateProfileReq;
import com.pelvilor.main.custom.ComponentLabelInput;
import com.pelvilor.main.http.MainHttpUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxAdapterView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.orhanobut.logger.Logger;

import io.reactivex.Maybe;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class AgencyEditCard extends BaseFragment {

  /**
   * Draft request sent on submit. It starts with the same field values as the profile and is then
   * overwritten by the UI streams; it stays empty if the fragment has no arguments.
   */
  private Optional<UpdateProfileReq> mDraft = Optional.empty();
  private Optional<ProfileBean> mData = Optional.empty();

  /**
   * Left null until onAttach runs, so it must not be used before the fragment is attached.
   */
  private Optional<Dialog> mLoadingDialog;
  private Spinner mImSpinner;
  private ComponentLabelInput mNickname;
  private EditText mSocialNumber;
  private ComponentLabelInput mTelephone;
  private EditText mSignature;

  /**
   * Stores the profile as JSON under the "parameters" key, which onCreate reads back.
   */
  public static BaseFragment newInstance(ProfileBean data) {
    Bundle args = new Bundle();
    args.putString("parameters", JSON.toJSONString(data));
    AgencyEditCard card = new AgencyEditCard();
    card.setArguments(args);
    return card;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Optional.ofNullable(getArguments()).ifPresent(arg -> {
      // With no stored key, the "{}" default yields beans that keep only their default field
      // values.
      String parameters = arg.getString("parameters", "{}");
      mData = Optional.of(JSON.parseObject(parameters, ProfileBean.class));
      // Parsing the same JSON into the request type copies every field whose name matches, so the
      // draft begins equal to the current profile.
      mDraft = Optional.of(JSON.parseObject(parameters, UpdateProfileReq.class));
    });
  }

  @Override
  public int getTitleId() {
    return R.string.edit_my_card;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mLoadingDialog = Optional.of(DialogUtil.loadingDialog(context));
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    mRootView = inflater.inflate(R.layout.fragment_agency_edit_card, container, false);
    mImSpinner = mRootView.findViewById(R.id.im);
    mNickname = mRootView.findViewById(R.id.nickname);
    mSocialNumber = mRootView.findViewById(R.id.im_number);
    mTelephone = mRootView.findViewById(R.id.telephone);
    mSignature = mRootView.findViewById(R.id.signature_value);

    mData.ifPresent(data -> {
      List<String> labels = data.getImData()
          .stream()
          .map(ImDataItem::getName)
          .collect(Collectors.toList());

      ArrayAdapter<String> adapter =
          new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, labels);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      mImSpinner.setAdapter(adapter);

      // preselect the IM app currently stored in the profile
      String socialAppId = data.getSocialAppId();
      // Finds the first item whose id equals the stored app id. For example, ids "3","7" with
      // stored id "7" select position 1; with no match, the spinner keeps its default position.
      IntStream.range(0, data.getImData().size())
          .filter(i -> data.getImData().get(i).getId().equals(socialAppId))
          .findFirst()
          .ifPresent(i -> mImSpinner.setSelection(i));

      mNickname.getInput().setText(data.getUserNicename());
      mSocialNumber.setText(data.getSocialNumber());
      mTelephone.getInput().setText(data.getPhoneNumber());
      mSignature.setText(data.getSign());
    });

    // Must run after the views are looked up, because each stream binds to those views.
    initObservable();
    return mRootView;
  }

  @SuppressLint("CheckResult")
  private void initObservable() {
    // The emitted position indexes getImData directly, which works because the adapter labels were
    // built from that list in the same order. The item's string id is parsed to an int for the
    // draft.
    RxAdapterView.itemSelections(mImSpinner)
        .map(i -> mData.orElse(new ProfileBean()).getImData().get(i))
        .map(item -> ParseUtil.parseToInt(item.getId()))
        .takeUntil(disposable)
        .subscribe(id -> mDraft.ifPresent(d -> d.setSocialAppId(id)),
            e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

    // RxBinding text streams also emit the current text on subscribe, so the prefilled values are
    // written straight back into the draft.
    RxTextView.textChanges(mSocialNumber)
        .takeUntil(disposable)
        .subscribe(content -> mDraft.ifPresent(d -> d.setSocialNumber(content.toString())),
            e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));
    RxTextView.textChanges(mTelephone.getInput())
        .takeUntil(disposable)
        .subscribe(content -> mDraft.ifPresent(d -> d.setPhoneNumber(content.toString())),
            e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));
    RxTextView.textChanges(mSignature)
        .takeUntil(disposable)
        .subscribe(content -> mDraft.ifPresent(d -> d.setSign(content.toString())),
            e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

    // The dialog is shown before throttleFirst, so it appears even for clicks that are dropped
    // within the 250 ms window.
    RxView.clicks(mRootView.findViewById(R.id.submit))
        .doOnNext(o -> mLoadingDialog.ifPresent(Dialog::show))
        .throttleFirst(250, TimeUnit.MILLISECONDS)
        .flatMapMaybe(o -> MainHttpUtil.updateProfile(mDraft.orElse(new UpdateProfileReq()))
            .onErrorResumeNext(e -> {
              mLoadingDialog.ifPresent(Dialog::dismiss);
              ToastUtil.show(e.getMessage());
              return Maybe.empty();
            }))
        .takeUntil(disposable)
        .subscribe(s -> {
              mLoadingDialog.ifPresent(Dialog::dismiss);
              ToastUtil.show(s);
              pop();
            },
            e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));
  }
}
