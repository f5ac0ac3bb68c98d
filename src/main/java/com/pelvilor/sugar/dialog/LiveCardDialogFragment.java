/*
 * Shows a full-screen card for a live stream: avatar, name, description, an IM icon, a progress
 * bar comparing the viewer's contribution with a gift value, and an IM note that stays masked
 * until that value is reached. Views are bound in onActivityCreated, then initObservable wires Rx
 * subjects that carry the card info, the fetched note, the contribution and the gift value into
 * the views. loadData must run after that wiring, because the PublishSubjects drop anything
 * emitted before a subscriber exists. Every subscription ends when onDestroy emits on the
 * disposable subject.
 */
package com.pelvilor.sugar.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.StateData;
import com.pelvilor.common.bean.LiveimItem;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.utils.LayoutUtil;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.bean.LiveGetLiveIMNoteBean;
import com.pelvilor.sugar.bean.LiveGetLiveIMNoteReq;
import com.pelvilor.sugar.bean.LiveGetLiveInfoBean;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.ref.WeakReference;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class LiveCardDialogFragment extends AbsDialogFragment {
    /**
     * Scales the float contribution and gift values to integer progress-bar units; a gift value of
     * "12.5" gives a max of 1250.
     */
    private static final float MAGNIFICATION = 100f;
    private static final String TAG = LiveCardDialogFragment.class.getSimpleName();
    private ImageView mAvatar;
    private ImageView mIM;
    private TextView mName;
    private TextView mPassword;
    private TextView mDescription;
    private ProgressBar mProgressBar;
    private TextView mProgressText;
    private TextView mBtnFetchOrCopy;
    private View mLoading;
    /**
     * Used only as a stop signal: any emission ends every takeUntil(disposable) chain in this
     * class.
     */
    private final Subject<Object> disposable = PublishSubject.create();
    private final Subject<StateData<LiveGetLiveInfoBean>> dataState = PublishSubject.create();
    /**
     * BehaviorSubjects keep their latest value, so getValue and later withLatestFrom calls can
     * still read the last note and gift value.
     */
    private final BehaviorSubject<LiveGetLiveIMNoteBean> mLiveIMNote = BehaviorSubject.create();
    private final Subject<String> mContribution = PublishSubject.create();
    private final BehaviorSubject<String> mGiftVal = BehaviorSubject.create();
    private String mLiveUid;
    private String mStream;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_card;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Both dimensions set to MATCH_PARENT make the dialog window fill the screen.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    private void onData(LiveGetLiveInfoBean liveInfo) {
        ImgLoader.displayAvatar(mContext, liveInfo.getAvatar(), mAvatar);
        // Prepends the nickname to whatever text the name view already holds from the layout.
        final String name = liveInfo.getUserNicename() + mName.getText().toString();
        mName.setText(name);
        mDescription.setText(liveInfo.getCardDesc());
        // Looks up the live stream's IM id in the app config's liveim list; if nothing matches,
        // the IM icon is left as it is.
        final Optional<LiveimItem> liveIMItem = CommonAppConfig.getInstance().getConfig().getLiveim().stream()
                .filter(item -> item.getId().equals(liveInfo.getImId()))
                .findFirst();
        liveIMItem.ifPresent(item -> ImgLoader.displayAvatar(mContext, item.getThumb(), mIM));
        final float giftVal = ParseUtil.parseToFloat(liveInfo.getGiftVal());
        mProgressBar.setMax(Math.round(giftVal * MAGNIFICATION));
        // The gift value must be emitted before the "0" contribution below, since withLatestFrom
        // drops contribution values that arrive while mGiftVal is still empty.
        mGiftVal.onNext(liveInfo.getGiftVal());
        mContribution.onNext("0");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle bundle = getArguments();
        if (null != bundle) {
            mLiveUid = bundle.getString("liveUid");
            mStream = bundle.getString("liveStream");
        }
        mName = (TextView) findViewById(R.id.name);
        mIM = (ImageView) findViewById(R.id.im);
        mAvatar = (ImageView) findViewById(R.id.avatar);
        mPassword = (TextView) findViewById(R.id.password);
        mDescription = (TextView) findViewById(R.id.description);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mProgressText = (TextView) findViewById(R.id.progressText);
        mBtnFetchOrCopy = (TextView) findViewById(R.id.btn_fetch);
        // Subscriptions are created before loadData so the synchronous loading and success
        // emissions reach their subscribers.
        initObservable();
        loadData();
    }

    @Override
    public void onDestroy() {
        // Emitted before super.onDestroy so all subscriptions stop before the fragment is torn
        // down.
        disposable.onNext(new Object());
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    private void initObservable() {
        RxView.clicks(findViewById(R.id.btn_close))
                .takeUntil(disposable)
                .subscribe(v -> super.dismiss());

        // True while the contribution is below the gift value, for example "3" against "10";
        // share() lets the label, the click handling and the mask all use one upstream.
        Observable<Boolean> isInsufficient = mContribution.withLatestFrom(mGiftVal, (s, s2) -> {
            return ParseUtil.parseToFloat(s) < ParseUtil.parseToFloat(s2);
        }).share();
        isInsufficient.takeUntil(disposable)
                .subscribe(x -> {
                    // While insufficient, the button fetches the note again; otherwise it copies
                    // the note.
                    mBtnFetchOrCopy.setText(x ? R.string.btn_fetch : R.string.btn_copy);
                }, e -> Logger.e(e, e.getMessage()));
        // Clicks inside 800 ms of an accepted one are ignored, and each click is tagged with the
        // latest insufficiency flag; clicks before any flag exists are dropped.
        Observable<Boolean> isFetch = RxView.clicks(mBtnFetchOrCopy)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .withLatestFrom(isInsufficient, (x, y) -> y)
                .share();
        isFetch.filter(x -> x)
                .flatMap((Boolean x) -> {
                    RxView.visibility(mLoading)
                            .accept(true);
                    // Request errors are logged and turned into an empty stream inside flatMap, so
                    // a failed fetch hides the loading view without ending the click stream.
                    return getLiveIMNote().toObservable()
                            .doOnError(e -> {
                                Logger.e(e, e.getMessage());
                                RxView.visibility(mLoading)
                                        .accept(false);
                            })
                            .onErrorResumeNext(Observable.<LiveGetLiveIMNoteBean>empty());
                })
                .takeUntil(disposable)
                .subscribe((LiveGetLiveIMNoteBean x) -> {
                    RxView.visibility(mLoading)
                            .accept(false);
                    // Subscribers on mLiveIMNote run during this onNext and update the progress,
                    // so the check below compares against the newly fetched contribution.
                    mLiveIMNote.onNext(x);
                    if (mProgressBar.getProgress() < mProgressBar.getMax()) {
                        ToastUtil.show(R.string.present_to_fetch);
                    }
                }, e -> {
                    Logger.e(e, e.getMessage());
                    RxView.visibility(mLoading)
                            .accept(false);
                }, () -> {
                    Logger.d("'completed'");
                });
        isFetch.filter(x -> !x)
                .takeUntil(disposable)
                .subscribe((Boolean obj) -> {
                    // A null note is copied as an empty string.
                    final Optional<String> imNote = Optional.ofNullable(mLiveIMNote.getValue().getImNote());
                    final ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    final ClipData clip = ClipData.newPlainText("label", imNote.orElse(""));
                    clipboard.setPrimaryClip(clip);
                    ToastUtil.show(R.string.clipboard_copied);
                }, e -> Logger.e(e, e.getMessage()));

        // The note stays masked while the contribution is still below the gift value
        Observable.combineLatest(isInsufficient, mLiveIMNote, ((isOk, liveimNote) -> {
            return isOk ? "********" : liveimNote.getImNote();
        })).takeUntil(disposable)
                .subscribe(x -> mPassword.setText(x), e -> Logger.e(e, e.getMessage()));

        // A missing contribution counts as "0"; each value drives the progress bar, the label and
        // the insufficiency flag.
        mLiveIMNote.map(liiv -> {
            return Optional.ofNullable(liiv.getContribution())
                    .orElse("0");
        }).takeUntil(disposable)
                .subscribe(s -> {
                    mContribution.onNext(s);
                    final int progress = Math.round(ParseUtil.parseToFloat(s) * MAGNIFICATION);
                    final int max = mProgressBar.getMax();
                    // Progress is capped at the max, so 15.0 against a gift value of 10 shows 1000
                    // of 1000.
                    mProgressBar.setProgress(Math.min(progress, max), true);
                }, (e) -> Logger.e(e, e.getMessage()));
        mContribution.withLatestFrom(mGiftVal, (s, s2) -> {
            // Produces text such as "3/10" from the contribution and the latest gift value.
            return String.format("%s/%s", s, s2);
        }).takeUntil(disposable)
                .subscribe(s -> mProgressText.setText(s), (e) -> Logger.e(e, e.getMessage()));

        dataState.takeUntil(disposable)
                .subscribe(
                        state -> {
                            // Any status other than Loading ends the loading state, so the overlay
                            // is hidden and the card content shown.
                            boolean loading = false;
                            switch (state.getStatus()) {
                                case Loading:
                                    loading = true;
                                    break;
                                case Success:
                                    onData(state.getData());
                                    break;
                                default:
                                    break;
                            }
                            RxView.visibility(mLoading).accept(loading);
                            // The root view is made INVISIBLE rather than removed while loading,
                            // so the layout keeps its size.
                            RxView.visibility(mRootView, View.INVISIBLE).accept(!loading);
                        }
                );
    }

    /**
     * Builds the note request from this stream's uid and stream name plus the current user's token
     * and uid from the app config.
     */
    Single<LiveGetLiveIMNoteBean> getLiveIMNote() {
        final CommonAppConfig config = CommonAppConfig.getInstance();
        final LiveGetLiveIMNoteReq req = new LiveGetLiveIMNoteReq();
        req.setLiveuid(mLiveUid);
        req.setStream(mStream);
        req.setToken(config.getToken());
        req.setUid(config.getUid());
        return LiveHttpUtil.getLiveIMNote(req);
    }

    @SuppressLint("CheckResult")
    private void loadData() {
        // Both emissions here are synchronous, so the card fills in before the note request
        // returns.
        dataState.onNext(StateData.loading());
        Optional.ofNullable(getArguments())
                .ifPresent(bundle -> {
                    // A missing "liveInfo" argument parses as an empty object, which is still
                    // passed on as a success.
                    LiveGetLiveInfoBean liveInfo = JSON.parseObject(bundle.getString("liveInfo", "{}")
                            , LiveGetLiveInfoBean.class);
                    dataState.onNext(StateData.success(liveInfo));
                });
        // takeUntil on the first disposable emission ends this request's subscription when the
        // fragment is destroyed.
        getLiveIMNote().takeUntil(disposable.firstOrError())
                .subscribe(liveIMNote -> mLiveIMNote.onNext(liveIMNote),
                        (e) -> {
                            Logger.e(e, e.getMessage());
                            // On failure a note with contribution "0" is emitted, so mLiveIMNote
                            // still gets a value and the progress and label update.
                            LiveGetLiveIMNoteBean liveIMNote = new LiveGetLiveIMNoteBean();
                            liveIMNote.setContribution("0");
                            mLiveIMNote.onNext(liveIMNote);
                        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContext = new WeakReference<Context>(getActivity()).get();
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        View view = LayoutUtil.wrapViews(mContext, mRootView);
        // The loading view is found in the view returned by LayoutUtil.wrapViews, not in
        // mRootView, while mRootView is what gets hidden during loading.
        mLoading = view.findViewById(com.pelvilor.common.R.id.loading);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(view);
        dialog.setCancelable(canCancel());
        // The same canCancel value controls both back-button and outside-touch dismissal.
        dialog.setCanceledOnTouchOutside(canCancel());
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }
}
