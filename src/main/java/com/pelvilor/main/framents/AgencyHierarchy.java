/*
 * Shows two profile cards, the user's own and the superior's, fetched over HTTP each time the
 * fragment becomes visible. Each fetch result goes into a BehaviorSubject, and subscriptions made
 * when the view is created draw the card from it. A successful own-profile load also pushes
 * Complete into a status subject, which switches between the progress, failure and content views.
 * A click on the failure view puts the status back to Loading and fetches again, and the own card
 * offers copy and edit actions bound through RxView.
 */
package com.pelvilor.main.framents;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.StateData;
import com.pelvilor.common.activity.BaseActivity;
import com.pelvilor.common.fragment.BaseFragment;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.ProfileBean;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.main.interfaces.IAdapterDataListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class AgencyHierarchy extends BaseFragment implements IAdapterDataListener<AgencyHierarchy.ViewHolder, ProfileBean> {

    /**
     * Created in the constructor, so the last profile outlives the view, and a recreated view gets
     * it again when initObservable subscribes. The copy and edit actions read its value directly.
     */
    private final BehaviorSubject<ProfileBean> mSelfProfile;
    private final BehaviorSubject<ProfileBean> mSuperiorProfile;
    /**
     * Starts at Loading, so the first subscriber in initObservable shows the progress bar before
     * any fetch returns.
     */
    private final Subject<StateData.DataStatus> mStatus;
    private View mProgressBar;
    private View mFailure;
    private ViewHolder mSelfViewHolder;
    private ViewHolder mSuperiorViewHolder;
    private View mGroup;

    public AgencyHierarchy() {
        mSelfProfile = BehaviorSubject.create();
        mSuperiorProfile = BehaviorSubject.create();
        mStatus = BehaviorSubject.createDefault(StateData.DataStatus.Loading);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_agency_hierarchy, container, false);

        // Both cards use the same holder. The fragment passes itself as the listener so that
        // ViewHolder.setData can call back into onSetData for the avatar.
        mSelfViewHolder = new ViewHolder(mRootView.findViewById(R.id.myself), this);
        mSelfViewHolder.title.setText(R.string.my_card);
        mSuperiorViewHolder = new ViewHolder(mRootView.findViewById(R.id.superviser), this);
        mSuperiorViewHolder.title.setText(R.string.my_superior);
        // The superior card is read-only, so its copy and edit buttons are hidden.
        mSuperiorViewHolder.copy.setVisibility(View.GONE);
        mSuperiorViewHolder.edit.setVisibility(View.GONE);
        mGroup = mRootView.findViewById(R.id.group);
        mProgressBar = mRootView.findViewById(R.id.progressBar);
        mFailure = mRootView.findViewById(R.id.failure);
        // Runs after every view above is found, because the subscribers touch those views and the
        // BehaviorSubjects replay their value as soon as they are subscribed.
        initObservable();

        return mRootView;
    }

    /**
     * Does nothing until a self profile has arrived. Once one has, it fills card_format with the
     * nickname, uid and agent code, in that order.
     */
    void copyUidToClipboard() {
        Optional.ofNullable(mSelfProfile.getValue())
                .ifPresent(bean -> copyTextToClipboard(getString(R.string.card_format, bean.getUserNicename(), bean.getUid(), bean.getAgentCode())));
    }

    /**
     * Skipped when the fragment has no activity. The toast is shown only after the text has been
     * copied.
     */
    void copyTextToClipboard(String text) {
        Optional.ofNullable((BaseActivity) getActivity())
                .ifPresent(activity -> {
                    activity.copyTextToClipboard(text);
                    ToastUtil.show(com.pelvilor.live.R.string.clipboard_copied);
                });
    }

    @SuppressLint("CheckResult")
    private void initObservable() {
        // Each status value makes exactly one of the progress bar, failure view and content group
        // visible and hides the other two.
        mStatus.hide()
                .takeUntil(disposable)
                .subscribe(value -> {
                    if (value.isLoading()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mFailure.setVisibility(View.GONE);
                        mGroup.setVisibility(View.GONE);
                    } else if (value.isComplete()) {
                        mProgressBar.setVisibility(View.GONE);
                        mFailure.setVisibility(View.GONE);
                        mGroup.setVisibility(View.VISIBLE);
                    } else if (value.isError()) {
                        mProgressBar.setVisibility(View.GONE);
                        mFailure.setVisibility(View.VISIBLE);
                        mGroup.setVisibility(View.GONE);
                    }
                }, e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

        // throttleFirst drops further clicks for 800 ms after one is taken, so a quick double tap
        // starts one reload, not two.
        RxView.clicks(mFailure)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .takeUntil(disposable)
                .subscribe(o -> {
                    mStatus.onNext(StateData.DataStatus.Loading);
                    loadData();
                }, e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

        RxView.clicks(mSelfViewHolder.copy)
                .takeUntil(disposable)
                .subscribe(o -> {
                    copyUidToClipboard();
                }, e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

        // A long press copies only the uid held by CommonAppConfig, not anything from the fetched
        // profile.
        RxView.longClicks(mSelfViewHolder.copy)
                .takeUntil(disposable)
                .subscribe(o -> {
                    copyTextToClipboard(String.format("uid: %1$s",
                            CommonAppConfig.getInstance().getUid()));
                }, e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

        // Passes the current self profile, which is null if none has loaded yet.
        RxView.clicks(mSelfViewHolder.edit)
                .takeUntil(disposable)
                .subscribe(o -> {
                    start(AgencyEditCard.newInstance(mSelfProfile.getValue()));
                }, e -> Logger.e(e, Objects.requireNonNull(e.getMessage())));

        // Only the self profile moves the status to Complete. The superior load never changes the
        // status, so the content group shows even when the superior card is empty.
        mSelfProfile.hide()
                .takeUntil(disposable)
                .subscribe(bean -> {
                    mSelfViewHolder.setEmpty(false);
                    mSelfViewHolder.setData(bean);
                    mStatus.onNext(StateData.DataStatus.Complete);
                }, e -> {
                    mSelfViewHolder.setEmpty(true);
                    ToastUtil.show(e.getMessage());
                });

        // A success clears the empty state that an earlier failed load in loadData may have set.
        mSuperiorProfile.hide()
                .takeUntil(disposable)
                .subscribe(bean -> {
                    mSuperiorViewHolder.setEmpty(false);
                    mSuperiorViewHolder.setData(bean);
                }, e -> {
                    mSuperiorViewHolder.setEmpty(true);
                    ToastUtil.show(e.getMessage());
                });
    }

    @Override
    public int getTitleId() {
        return R.string.agency_button_hierarchy;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Fetches again on every visibility change. The status is not reset to Loading here, so
        // cards already on screen stay visible while new data loads.
        loadData();
    }

    @SuppressLint("CheckResult")
    void loadData() {
        // The two requests are subscribed one after the other with no link between them, and only
        // the self result decides the status.
        MainHttpUtil.getSelfProfile()
                .subscribe(mSelfProfile::onNext, e -> {
                    // Error is pushed so the failure view shows; the subject stays open for a retry.
                    mStatus.onNext(StateData.DataStatus.Error);
                    mSelfViewHolder.setEmpty(true);
                    ToastUtil.show(e.getMessage());
                });
        MainHttpUtil.getSuperiorProfile()
                .subscribe(mSuperiorProfile::onNext, e -> {
                    // A failed load (e.g. no superior) shows the empty card; the subject stays open.
                    // The reason is told once, not again on each reload of an empty card.
                    if (mSuperiorViewHolder.empty.getVisibility() != View.VISIBLE) {
                        ToastUtil.show(e.getMessage());
                    }
                    // Set after the visibility check, so the check sees the state left by the
                    // previous load. A success between two failures hides the empty card, so the
                    // second failure shows its toast again.
                    mSuperiorViewHolder.setEmpty(true);
                });
    }

    /**
     * Called from ViewHolder.setData for both cards; it loads the avatar URL into that card's
     * image view through ImgLoader.
     */
    @Override
    public void onSetData(ViewHolder viewHolder, ProfileBean data) {
        ImgLoader.display(getContext(), data.getAvatar(), viewHolder.avatar);
    }

    /**
     * Finds a card's child views by id once. The two cards are told apart only by the root view
     * passed in.
     */
    static class ViewHolder {
        final View itemView;
        final View group;
        final View empty;
        final TextView title;
        final ImageView avatar;
        final View edit;
        final TextView nickname;
        final TextView userId;
        final TextView socialName;
        final TextView socialNumber;
        final TextView telephone;
        final TextView signature;
        final TextView code;
        final View copy;
        final IAdapterDataListener<ViewHolder, ProfileBean> listener;

        ViewHolder(View elementView, IAdapterDataListener<ViewHolder, ProfileBean> listener) {
            this.listener = listener;
            itemView = elementView;
            group = elementView.findViewById(R.id.groupValue);
            empty = elementView.findViewById(R.id.empty);
            title = elementView.findViewById(R.id.title);
            avatar = elementView.findViewById(R.id.avatar);
            edit = elementView.findViewById(R.id.edit);
            nickname = elementView.findViewById(R.id.nicknameValue);
            userId = elementView.findViewById(R.id.userIdValue);
            socialName = elementView.findViewById(R.id.wechat);
            socialNumber = elementView.findViewById(R.id.wechatValue);
            telephone = elementView.findViewById(R.id.telephoneValue);
            signature = elementView.findViewById(R.id.signatureValue);
            code = elementView.findViewById(R.id.codeValue);
            copy = elementView.findViewById(R.id.copy);
        }

        /**
         * Switches between the empty placeholder and the value group, leaving exactly one of the
         * two visible after each call.
         */
        void setEmpty(boolean value) {
            empty.setVisibility(value ? View.VISIBLE : View.GONE);
            group.setVisibility(value ? View.GONE : View.VISIBLE);
        }

        void setData(ProfileBean bean) {
            nickname.setText(bean.getUserNicename());
            userId.setText(bean.getUid());
            // bound is true when the profile names a social app. For example, an empty name shows
            // the default social_name label with live_unassigned as the number, while a set name
            // shows that name with the stored number.
            boolean bound = !TextUtils.isEmpty(bean.getSocialAppName());
            if (!bound) {
                socialName.setText(R.string.social_name);
            } else {
                socialName.setText(bean.getSocialAppName());
            }
            if (!bound || TextUtils.isEmpty(bean.getSocialAppName())) {
                socialNumber.setText(R.string.live_unassigned);
            } else {
                socialNumber.setText(bean.getSocialNumber());
            }
            telephone.setText(bean.getPhoneNumber());
            signature.setText(bean.getSign());
            // The avatar is left to the listener, which supplies the context that ImgLoader needs.
            listener.onSetData(this, bean);
            code.setText(bean.getAgentCode());
        }
    }
}
