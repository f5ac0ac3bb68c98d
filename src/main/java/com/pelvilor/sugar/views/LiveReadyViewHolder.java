/*
 * Collects the anchor's choices for a new room and creates it. init wires the buttons and three
 * horizontal lists, checks the remembered class, shows the remembered game and follows the country
 * preference through EventUtil, while each later choice is kept in a field. On start, onNewCall
 * builds a LiveCreateRoomReq from those fields and the app config; the picked cover is uploaded
 * first when there is one, and createRoom sends the request. On success the class is remembered, a
 * moment may be posted and the anchor activity starts the live; release removes the listener, the
 * subscriptions, the upload and the loading dialog.
 */
package com.pelvilor.sugar.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.StateData;
import com.pelvilor.common.bean.ConfigBean;
import com.pelvilor.common.bean.LiveClassBean;
import com.pelvilor.common.bean.LiveReadyCardInfo;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.dialog.CardInfoDialogFragment;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.interfaces.ImageResultCallback;
import com.pelvilor.common.upload.UploadUtil;
import com.pelvilor.common.utils.DialogUtil;
import com.pelvilor.common.utils.EventUtil;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.MediaUtil;
import com.pelvilor.common.utils.ParseUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.game.dialog.SelectGameDialogFragment;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.activity.LiveAnchorActivity;
import com.pelvilor.sugar.adapter.LiveReadyClassAdapter;
import com.pelvilor.sugar.adapter.LiveReadyShareAdapter;
import com.pelvilor.sugar.adapter.LiveRoomTypeAdapter;
import com.pelvilor.sugar.bean.DynamicSetDynamicBean;
import com.pelvilor.sugar.bean.DynamicSetDynamicReqBean;
import com.pelvilor.sugar.bean.LiveCreateRoomBean;
import com.pelvilor.sugar.bean.LiveCreateRoomReq;
import com.pelvilor.sugar.bean.LiveFunctionBean;
import com.pelvilor.sugar.bean.LiveRoomTypeBean;
import com.pelvilor.sugar.http.LiveHttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 开播前准备: the anchor's cover, title, live class, room type (free, password, paid per entry or
 * per minute), game, contact card and where to share, then the room is created. A cover picked
 * from the camera or the album is uploaded first. The live class and the game chosen last time are
 * chosen again.
 */
public class LiveReadyViewHolder extends AbsViewHolder implements View.OnClickListener {

    /** The share place that posts a moment when the live starts. */
    static final int SHARE_MOMENTS = 1;
    /**
     * Holds the class id of the last created room as a string; it is written only in
     * onCreateRoomResult and read by onFilterLiveClass.
     */
    private static final String SP_LIVE_CLASS = "live_ready_class";
    /**
     * Holds the chosen game action as a string; onSetGameActionForce writes "0" for none and
     * getGameAction parses it back.
     */
    private static final String SP_GAME_ACTION = "live_ready_game_action";

    private ImageView mCover;
    private EditText mEditTitle;
    private TextView mGameName;
    private TextView mCountry;
    LiveReadyClassAdapter mClassAdapter;
    LiveRoomTypeAdapter mRoomTypeAdapter;
    LiveReadyShareAdapter mShareAdapter;
    /**
     * Stays null until a picture is picked; while null, the avatar is shown and the room is
     * created without an upload.
     */
    File mCoverFile;
    /**
     * Room type id from the list built in init (0 free, 1 password, 2 per entry, 3 per minute);
     * setRoomType changes it together with mLiveTypeVal.
     */
    int mLiveType;
    /**
     * The password or price for the type; it starts empty to match the free type checked in init.
     */
    String mLiveTypeVal = "";
    /**
     * Null until a card dialog result is a success; only then are the card fields put into the
     * request.
     */
    LiveReadyCardInfo mCardInfo;
    /**
     * The card dialog currently open, kept so onResumeStateUpdated can read its info; it is
     * cleared after every result.
     */
    private CardInfoDialogFragment mCardFragment;
    /**
     * Null when the country preference is empty; it is sent in the request as it is.
     */
    List<String> mTargetCountry;
    /**
     * Kept so release can pass the same instance to EventUtil.off.
     */
    private EventListener mCountryListener;
    /**
     * Created on the first start and reused on later ones.
     */
    private Dialog mLoading;
    /**
     * Holds the game, card and room-creation subscriptions; release clears them so late results no
     * longer reach this holder.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    public LiveReadyViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_ready;
    }

    @Override
    public void init() {
        mCover = findViewById(R.id.cover);
        mEditTitle = findViewById(R.id.edit_title);
        mGameName = findViewById(R.id.game_name);
        mCountry = findViewById(R.id.country);
        findViewById(R.id.btn_cover).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_camera).setOnClickListener(this);
        findViewById(R.id.btn_game).setOnClickListener(this);
        findViewById(R.id.btn_card).setOnClickListener(this);
        findViewById(R.id.btn_start_live).setOnClickListener(this);

        mClassAdapter = new LiveReadyClassAdapter(mContext, new ArrayList<>());
        RecyclerView classList = findViewById(R.id.class_list);
        classList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        classList.setAdapter(mClassAdapter);
        // Runs after mClassAdapter exists, because it refreshes and checks items in it.
        setLiveTypeForce();

        // These ids are the values onRoomTypeClick branches on and that setRoomType passes to
        // setChecked.
        List<LiveRoomTypeBean> types = new ArrayList<>();
        types.add(new LiveRoomTypeBean(0, mContext.getString(R.string.live_ready_type_free)));
        types.add(new LiveRoomTypeBean(1, mContext.getString(R.string.live_ready_type_pwd)));
        types.add(new LiveRoomTypeBean(2, mContext.getString(R.string.live_ready_type_pay)));
        types.add(new LiveRoomTypeBean(3, mContext.getString(R.string.live_ready_type_time)));
        mRoomTypeAdapter = new LiveRoomTypeAdapter(mContext, types);
        // Free is checked at first, matching mLiveType 0 and the empty mLiveTypeVal.
        mRoomTypeAdapter.setChecked(0);
        mRoomTypeAdapter.setOnItemClickListener((bean, position) -> onRoomTypeClick(bean));
        RecyclerView typeList = findViewById(R.id.room_type_list);
        typeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        typeList.setAdapter(mRoomTypeAdapter);

        List<LiveFunctionBean> shares = new ArrayList<>();
        // The only share entry; its id SHARE_MOMENTS is what onCreateRoomResult compares with the
        // checked id.
        shares.add(new LiveFunctionBean(SHARE_MOMENTS, R.mipmap.icon_live_share_moments, R.string.live_share_moments));
        mShareAdapter = new LiveReadyShareAdapter(mContext, shares);
        RecyclerView shareList = findViewById(R.id.share_list);
        shareList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        shareList.setAdapter(mShareAdapter);

        // The room is shown in the countries that the home lists are set to; a change there
        // changes them here too.
        setTargetCountry(SpUtil.getInstance().getStringValue("preference_country"));
        mCountryListener = new LiveReadyViewHolderEventListener(this);
        EventUtil.getInstance().on("preference_country", mCountryListener);
        showGameName();
        // Posted to the view's queue, so it runs after init has returned; a cover picked by then
        // is not replaced, as onInitRun checks mCoverFile.
        mContentView.post(new LiveReadyViewHolderInitRunnable(this));
    }

    static void onInitEventMessage(LiveReadyViewHolder holder, Object[] args) {
        // Events without a String as their first argument are ignored and the countries stay as
        // they were.
        if (args != null && args.length > 0 && args[0] instanceof String) {
            holder.setTargetCountry((String) args[0]);
        }
    }

    /**
     * The cover is the anchor's avatar until another picture is picked.
     */
    static void onInitRun(LiveReadyViewHolder holder) {
        UserBean user = CommonAppConfig.getInstance().getUserBean();
        if (holder.mCoverFile == null && user != null) {
            ImgLoader.display(holder.mContext, user.getAvatar(), holder.mCover);
        }
    }

    private void setTargetCountry(String countries) {
        // The preference is a JSON array of strings, e.g. ["A","B"] is shown as "A, B"; an empty
        // string gives null, and an empty array gives an empty list, both shown with the "all"
        // label.
        mTargetCountry = TextUtils.isEmpty(countries) ? null : JSON.parseArray(countries, String.class);
        mCountry.setText(mTargetCountry == null || mTargetCountry.isEmpty()
                ? mContext.getString(R.string.live_ready_country_all) : TextUtils.join(", ", mTargetCountry));
    }

    /**
     * Checks the live class chosen last time, when the config still offers it.
     */
    @SuppressWarnings("unchecked")
    private void setLiveTypeForce() {
        // A null config gives an empty list, and onSetLiveTypeForceMap turns a null class list
        // into an empty one; the cast is needed because that map returns Object.
        List<LiveClassBean> classes = (List<LiveClassBean>) Optional.ofNullable(CommonAppConfig.getInstance().getConfig())
                .map(LiveReadyViewHolderSetLiveTypeFunction.INSTANCE)
                .orElse(Collections.emptyList());
        mClassAdapter.refreshData(classes);
        // Checks the first class whose id matches the stored preference; with no match or no
        // stored value nothing is checked.
        classes.stream().filter(LiveReadyViewHolderLiveClassPredicate.INSTANCE).findFirst()
                .ifPresent(new LiveReadyViewHolderSetLiveTypeConsumer(this));
    }

    static Object onSetLiveTypeForceMap(ConfigBean configBean) {
        return configBean.getLiveClass() == null ? Collections.emptyList() : configBean.getLiveClass();
    }

    static boolean onFilterLiveClass(LiveClassBean liveClassBean) {
        // Compares as strings, so class id 5 matches the stored "5".
        return String.valueOf(liveClassBean.getId()).equals(SpUtil.getInstance().getStringValue(SP_LIVE_CLASS));
    }

    static void onSetLiveTypeForceAccept(LiveReadyViewHolder holder, LiveClassBean liveClassBean) {
        holder.mClassAdapter.setCheckedId(liveClassBean.getId());
    }

    /**
     * Remembers the room's game for this and the next lives; 0 for none.
     */
    static void onSetGameActionForce(Integer gameAction) {
        // A null game is stored as "0", which showGameName reads as no game.
        SpUtil.getInstance().setStringValue(SP_GAME_ACTION, String.valueOf(gameAction == null ? 0 : gameAction));
    }

    private int getGameAction() {
        return ParseUtil.parseToInt(SpUtil.getInstance().getStringValue(SP_GAME_ACTION));
    }

    private void showGameName() {
        // Only values above 0 are looked up as a game name; 0 or less shows the "none" text.
        int gameAction = getGameAction();
        mGameName.setText(gameAction > 0 ? GameDataUtil.getInstance().getGameName(gameAction)
                : mContext.getString(R.string.live_ready_game_none));
    }

    @Override
    public void onClick(View v) {
        // A click is dropped when canClick returns false.
        if (!canClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_cover) {
            setAvatar();
        } else if (id == R.id.btn_close) {
            ((LiveAnchorActivity) mContext).onBackPressed();
        } else if (id == R.id.btn_camera) {
            ((LiveAnchorActivity) mContext).switchCamera();
        } else if (id == R.id.btn_game) {
            chooseGame();
        } else if (id == R.id.btn_card) {
            editCard();
        } else if (id == R.id.btn_start_live) {
            startLive();
        }
    }

    // ---- cover ----

    private void setAvatar() {
        // A null file is ignored, so a cancelled pick keeps the earlier cover.
        ImageResultCallback callback = new ImageResultCallback() {
            @Override
            public void onSuccess(File file) {
                if (file != null) {
                    mCoverFile = file;
                    ImgLoader.display(mContext, file.getAbsolutePath(), mCover);
                }
            }
        };
        // The items are string resource ids; onSetAvatarItem compares the chosen value with
        // R.string.camera.
        DialogUtil.showStringArrayDialog(mContext, new Integer[]{R.string.camera, R.string.alumb},
                new LiveReadyViewHolderAvatarCallback(this, callback));
    }

    static void onSetAvatarItem(LiveReadyViewHolder holder, ImageResultCallback callback, String tag, int position) {
        // Any value other than R.string.camera opens the album.
        if (position == R.string.camera) {
            MediaUtil.getImageByCamera((FragmentActivity) holder.mContext, callback);
        } else {
            MediaUtil.getImageByAlumb((FragmentActivity) holder.mContext, callback);
        }
    }

    // ---- room type ----

    /**
     * Free is checked at once; a password room asks for its password and a paid room for its
     * price first.
     */
    void onRoomTypeClick(LiveRoomTypeBean bean) {
        // Only free is set at once; the other types change the fields only after their dialog is
        // confirmed with a valid value.
        if (bean.getId() == 0) {
            setRoomType(0, "");
        } else if (bean.getId() == 1) {
            new DialogUtil.Builder(mContext)
                    .setTitle(mContext.getString(R.string.live_set_pwd))
                    .setContent(mContext.getString(R.string.live_set_pwd_hint))
                    .setInput(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                    .setBackgroundDimEnabled(true)
                    .setClickCallback(new LiveReadyViewHolderLiveTypePwdCallback(this, bean))
                    .build()
                    .show();
        } else {
            new DialogUtil.Builder(mContext)
                    .setTitle(mContext.getString(bean.getId() == 2 ? R.string.live_set_fee : R.string.live_set_time_fee))
                    .setContent(mContext.getString(R.string.live_set_fee_hint))
                    .setInput(InputType.TYPE_CLASS_NUMBER)
                    .setBackgroundDimEnabled(true)
                    .setClickCallback(new LiveReadyViewHolderLiveTypePayCallback(this, bean))
                    .build()
                    .show();
        }
    }

    private void setRoomType(int type, String typeVal) {
        mLiveType = type;
        mLiveTypeVal = typeVal;
        mRoomTypeAdapter.setChecked(type);
    }

    static void onLiveTypePwdConfirm(LiveReadyViewHolder holder, LiveRoomTypeBean bean, Dialog dialog, String content) {
        // An empty password leaves mLiveType and mLiveTypeVal as they were.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(R.string.live_set_pwd_empty);
            return;
        }
        holder.setRoomType(bean.getId(), content);
    }

    static void onLiveTypePayConfirm(LiveReadyViewHolder holder, LiveRoomTypeBean bean, Dialog dialog, String content) {
        // The price must parse to a positive number: "0" or text that is not a number is refused,
        // while "15" is stored as the string "15".
        if (ParseUtil.parseToInt(content) <= 0) {
            ToastUtil.show(R.string.live_set_fee_empty);
            return;
        }
        holder.setRoomType(bean.getId(), content);
    }

    // ---- game and contact card ----

    private void chooseGame() {
        SelectGameDialogFragment fragment = new SelectGameDialogFragment();
        // The stored game is passed so the picker can start on it.
        fragment.setDefault(String.valueOf(getGameAction()));
        // take(1) handles only the first result and then ends the subscription.
        mDisposable.add(fragment.asObservable().take(1).subscribe(new LiveReadyViewHolderGameChosenConsumer(this)));
        fragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "SelectGameDialogFragment");
    }

    /**
     * The game picked (or none when the picker was left).
     */
    static void onResumeStateChanged(LiveReadyViewHolder holder, StateData stateData) {
        // A result that is not a success leaves both the preference and the label as they were.
        if (stateData.getStatus().isSuccess()) {
            // The data goes through toString and parseToInt, and the number is written to the game
            // preference; null data keeps the stored game, though the label is still refreshed.
            Optional.ofNullable(stateData.getData()).map(key -> ParseUtil.parseToInt(key.toString()))
                    .ifPresent(LiveReadyViewHolderGameActionConsumer.INSTANCE);
            holder.showGameName();
        }
    }

    private void editCard() {
        CardInfoDialogFragment fragment = new CardInfoDialogFragment();
        // A card confirmed earlier is passed as JSON so the dialog can start from it; the first
        // time no arguments are set.
        if (mCardInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("liveReadyCardInfo", JSON.toJSONString(mCardInfo));
            fragment.setArguments(bundle);
        }
        mDisposable.add(fragment.asObservable().take(1).subscribe(new LiveReadyViewHolderCardEditedConsumer(this)));
        // Kept so the result handler can read the info from this same dialog.
        mCardFragment = fragment;
        fragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "CardInfoDialogFragment");
    }

    /**
     * The contact card was confirmed: it goes with the room.
     */
    static void onResumeStateUpdated(LiveReadyViewHolder holder, StateData stateData) {
        // Only a success with the dialog still held copies its info; any result clears the
        // reference.
        if (stateData.getStatus().isSuccess() && holder.mCardFragment != null) {
            holder.mCardInfo = holder.mCardFragment.getInfo();
        }
        holder.mCardFragment = null;
    }

    // ---- create the room ----

    private void startLive() {
        // Created only once and reused on later starts.
        if (mLoading == null) {
            mLoading = DialogUtil.loadingDialog(mContext);
        }
        mLoading.show();
        // fromCallable is given no scheduler, so onNewCall runs on the calling thread when
        // subscribed.
        mDisposable.add(Single.fromCallable(new LiveReadyViewHolderCallable(this))
                .subscribe(req -> {
                    // With a cover, the room is created from the upload callback once the thumb is
                    // known; without one it is created at once, with no thumb set.
                    if (mCoverFile != null) {
                        UploadUtil.startUpload(new LiveReadyViewHolderUploadStrategyCallback(this, (LiveCreateRoomReq) req));
                    } else {
                        createRoom((LiveCreateRoomReq) req);
                    }
                }));
    }

    /**
     * The room as the screen shows it.
     */
    static Object onNewCall(LiveReadyViewHolder holder) {
        LiveAnchorActivity activity = (LiveAnchorActivity) holder.mContext;
        CommonAppConfig config = CommonAppConfig.getInstance();
        LiveCreateRoomReq req = new LiveCreateRoomReq();
        // The trimmed title may be empty; onCreateRoomResult puts in a default text for the moment
        // in that case.
        req.setTitle(holder.mEditTitle.getText().toString().trim());
        req.setType(holder.mLiveType);
        req.setTypeVal(holder.mLiveTypeVal);
        // A voice chat room is sent as live type 1, any other room as 0.
        req.setLiveType(activity.isVoiceChatRoom() ? 1 : 0);
        req.setIsshop(activity.getHaveStore());
        req.setLiveclassid(holder.mClassAdapter.getCheckedId());
        req.setGameAction(holder.getGameAction());
        // May be null when no countries are set.
        req.setTaCountry(holder.mTargetCountry);
        req.setCity(config.getCity());
        req.setProvince(config.getProvince());
        req.setLng(String.valueOf(config.getLng()));
        req.setLat(String.valueOf(config.getLat()));
        // Card fields are set only after a card was confirmed; otherwise they stay unset in the
        // request.
        if (holder.mCardInfo != null) {
            req.setImId(holder.mCardInfo.getImId());
            req.setImNote(holder.mCardInfo.getImNote());
            req.setGiftVal(holder.mCardInfo.getGiftVal());
            req.setCardDesc(holder.mCardInfo.getCardDesc());
        }
        return req;
    }

    void createRoom(LiveCreateRoomReq req) {
        // Results come back on the main thread because both consumers touch views and show toasts.
        mDisposable.add(LiveHttpUtil.createRoom(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveReadyViewHolderCreateRoomConsumer(this, req), new LiveReadyViewHolderCreateRoomErrorConsumer(this)));
    }

    /**
     * The room is open: the anchor screen starts the live, and a moment tells of it when that
     * share was checked.
     */
    static void onCreateRoomResult(LiveReadyViewHolder holder, LiveCreateRoomReq req, LiveCreateRoomBean bean) {
        holder.hideLoading();
        // The class is remembered only after the room exists, so the next init checks it again.
        SpUtil.getInstance().setStringValue(SP_LIVE_CLASS, String.valueOf(req.getLiveclassid()));
        // A moment is posted only when the moments share entry is checked.
        if (holder.mShareAdapter.getCheckedId() == SHARE_MOMENTS) {
            DynamicSetDynamicReqBean active = new DynamicSetDynamicReqBean();
            // An empty title is replaced with the default share text.
            active.setTitle(TextUtils.isEmpty(req.getTitle()) ? holder.mContext.getString(R.string.live_share_moments_text) : req.getTitle());
            active.setStream(bean.getStream());
            active.setCity(req.getCity());
            // Not added to mDisposable; its result is only logged and does not hold up the start
            // of the live.
            LiveHttpUtil.createActive(active).subscribe(LiveReadyViewHolderCreateActiveConsumer.INSTANCE,
                    LiveReadyViewHolderCreateActiveErrorConsumer.INSTANCE);
        }
        ((LiveAnchorActivity) holder.mContext).startLiveSuccess(bean, req.getType(), req.getTypeVal(), req.getTitle());
    }

    static void onCreateRoomError(LiveReadyViewHolder holder, Throwable throwable) {
        holder.hideLoading();
        // The error's message is shown to the anchor as it is.
        ToastUtil.show(throwable.getMessage());
    }

    static void onCreateActiveAccept(DynamicSetDynamicBean bean) {
        L.e("LiveReadyViewHolder", "开播动态: " + bean.getId());
    }

    static void onCreateActiveError(Throwable throwable) {
        L.e("LiveReadyViewHolder", "开播动态失败: " + throwable.getMessage());
    }

    void hideLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void release() {
        // The listener is removed first so a late country change no longer updates this holder.
        EventUtil.getInstance().off("preference_country", mCountryListener);
        // clear drops pending subscriptions but leaves the container usable.
        mDisposable.clear();
        UploadUtil.cancelUpload();
        hideLoading();
    }
}
