/*
 * Keeps the voice room's eight mic seats in a grid, fills them from the room's list and from
 * socket events, and pushes or plays the audio tied to them. Each seat is a LiveVoiceLinkMicBean
 * at a fixed index in mList, and mPlayers uses the same index, so a position from getUserPosition
 * selects both the seat and its player. Viewers tap an empty seat to ask for one. The anchor's
 * dialogs load requests over HTTP, and each answer, mic toggle or removal is sent to the room
 * through SocketVoiceRoomUtil and applied locally only after the server returns code 0. release
 * cancels the requests by tag, drops pending face timeouts and stops every pusher and player.
 */
package com.pelvilor.sugar.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.views.AbsViewHolder;
import com.pelvilor.live.R;
import com.pelvilor.sugar.activity.LiveAnchorActivity;
import com.pelvilor.sugar.activity.LiveAudienceActivity;
import com.pelvilor.sugar.adapter.LiveVoiceApplyUpAdapter;
import com.pelvilor.sugar.adapter.LiveVoiceControlAdapter;
import com.pelvilor.sugar.adapter.LiveVoiceLinkMicAdapter;
import com.pelvilor.sugar.bean.LiveVoiceLinkMicBean;
import com.pelvilor.sugar.http.LiveHttpUtil;
import com.pelvilor.sugar.interfaces.LivePushListener;
import com.pelvilor.sugar.socket.SocketClient;
import com.pelvilor.sugar.socket.SocketVoiceRoomUtil;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.live2.impl.V2TXLivePusherImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 语音直播间 麦位: the room's mics and the users on them. A user on a mic pushes its voice and, while
 * there, plays the others' low-latency streams. The anchor answers the requests for a mic and
 * closes, opens or frees the users' mics.
 */
public class LiveVoiceLinkMicViewHolder extends AbsViewHolder implements OnItemClickListener<LiveVoiceLinkMicBean> {

    /**
     * Eight seats, which the four-column grid shows as two rows; mList, mPlayers and every
     * position range check use this count.
     */
    private static final int MIC_COUNT = 8;
    /**
     * Milliseconds a face stays on a seat before the delayed task in onVoiceRoomFace clears it.
     */
    private static final int FACE_TIME = 3000;

    private List<LiveVoiceLinkMicBean> mList;
    private LiveVoiceLinkMicAdapter mAdapter;
    /**
     * One player per seat index, created on first play and set back to null by stopPlay.
     */
    private V2TXLivePlayer[] mPlayers;
    private V2TXLivePusher mPusher;
    private Handler mHandler;
    /**
     * Decided once in init from the hosting activity; it gates the anchor bar, the request red
     * point and what a seat tap does.
     */
    private boolean mAnchor;
    private String mStream;
    private SocketClient mSocketClient;
    private View mApplyRedPoint;
    private Dialog mApplyDialog;
    private LiveVoiceApplyUpAdapter mApplyAdapter;
    private Dialog mControlDialog;
    private LiveVoiceControlAdapter mControlAdapter;

    public LiveVoiceLinkMicViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_voice_link_mic;
    }

    @Override
    public void init() {
        // Every seat bean exists from the start and is cleared rather than removed, so
        // mList.get(position) is valid for any position in range.
        mList = new ArrayList<>();
        for (int i = 0; i < MIC_COUNT; i++) {
            mList.add(new LiveVoiceLinkMicBean(i));
        }
        mPlayers = new V2TXLivePlayer[MIC_COUNT];
        mHandler = new Handler();
        mAnchor = mContext instanceof LiveAnchorActivity;
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        mAdapter = new LiveVoiceLinkMicAdapter(mContext, mList);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        View btnApplyList = findViewById(R.id.btn_apply_list);
        View btnMicControl = findViewById(R.id.btn_mic_control);
        mApplyRedPoint = findViewById(R.id.red_point);
        if (mAnchor) {
            LiveVoiceLinkMicViewHolderClickListener listener = new LiveVoiceLinkMicViewHolderClickListener(this);
            btnApplyList.setOnClickListener(listener);
            btnMicControl.setOnClickListener(listener);
        } else {
            // Viewers never see the request and control buttons, so showApplyList and
            // showMicControl are reached only from the anchor's side.
            findViewById(R.id.anchor_bar).setVisibility(View.GONE);
        }
    }

    static void onInitClick(LiveVoiceLinkMicViewHolder holder, View v) {
        int id = v.getId();
        if (id == R.id.btn_apply_list) {
            holder.showApplyList();
        } else if (id == R.id.btn_mic_control) {
            holder.showMicControl();
        }
    }

    /**
     * The room's stream, for the anchor's requests.
     */
    public void setStream(String stream) {
        mStream = stream;
    }

    /**
     * The room's chat socket, for the anchor's answers.
     */
    public void setSocketClient(SocketClient socketClient) {
        mSocketClient = socketClient;
    }

    /**
     * A free mic asks the viewer who is on none up; the anchor taps a user to control the mics.
     */
    @Override
    public void onItemClick(LiveVoiceLinkMicBean bean, int position) {
        // The anchor gets the control dialog only for an occupied seat; tapping an empty one does
        // nothing.
        if (mAnchor) {
            if (!bean.isEmpty()) {
                showMicControl();
            }
        } else if (bean.isEmpty() && getUserPosition(CommonAppConfig.getInstance().getUid()) < 0
                && mContext instanceof LiveAudienceActivity) {
            ((LiveAudienceActivity) mContext).clickVoiceUpMic();
        }
    }

    /**
     * The users on the mics as the room has them on entering: uid, user_nicename, avatar, position,
     * mic_status.
     */
    public void showUserList(JSONArray micList) {
        // All seats are cleared first, so anyone missing from micList ends up off the grid.
        for (LiveVoiceLinkMicBean bean : mList) {
            bean.clear();
        }
        if (micList != null) {
            for (int i = 0; i < micList.size(); i++) {
                JSONObject obj = micList.getJSONObject(i);
                int position = obj.getIntValue("position");
                // Entries with a position outside 0 to 7 are skipped rather than thrown on.
                if (position >= 0 && position < MIC_COUNT) {
                    LiveVoiceLinkMicBean bean = mList.get(position);
                    bean.setUid(obj.getString("uid"));
                    bean.setUserNiceName(obj.getString("user_nicename"));
                    bean.setAvatar(obj.getString("avatar"));
                    // A missing mic_status counts as 1, the open state that onControlMicPosition
                    // also uses.
                    bean.setMicStatus(obj.containsKey("mic_status") ? obj.getIntValue("mic_status") : 1);
                    bean.setUserStream(obj.getString("user_stream"));
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The anchor gave the user the mic at position (a refusal, -1, changes nothing).
     */
    public void onUserUpMic(String uid, String userNiceName, String avatar, int position) {
        // A refusal arrives with position -1 and is stopped here, as is an empty uid.
        if (TextUtils.isEmpty(uid) || position < 0 || position >= MIC_COUNT) {
            return;
        }
        int old = getUserPosition(uid);
        // Moving seats frees the old one first, so a uid sits on at most one seat; for example, a
        // user on 2 given 5 has seat 2 cleared, then seat 5 filled.
        if (old >= 0 && old != position) {
            onUserDownMic(old);
        }
        LiveVoiceLinkMicBean bean = mList.get(position);
        // Clearing first drops whatever the seat held before; only uid, nickname and avatar are
        // then set from this event.
        bean.clear();
        bean.setUid(uid);
        bean.setUserNiceName(userNiceName);
        bean.setAvatar(avatar);
        mAdapter.notifyItemChanged(position);
    }

    public void onUserDownMic(String uid) {
        int position = getUserPosition(uid);
        if (position >= 0) {
            onUserDownMic(position);
        }
    }

    public void onUserDownMic(int position) {
        if (position < 0 || position >= MIC_COUNT) {
            return;
        }
        LiveVoiceLinkMicBean bean = mList.get(position);
        if (mControlAdapter != null) {
            // The control list holds these same bean objects, so it is trimmed before the bean is
            // cleared.
            mControlAdapter.removeItem(bean);
        }
        bean.clear();
        mAdapter.notifyItemChanged(position);
    }

    /**
     * The mic's position of the user, -1 when the user is on none.
     */
    public int getUserPosition(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return -1;
        }
        // The first matching seat wins; onUserUpMic keeps this lookup unambiguous by never leaving
        // a uid on two seats.
        for (int i = 0; i < MIC_COUNT; i++) {
            if (uid.equals(mList.get(i).getUid())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The anchor opened (status 1) or closed (-1) the user's mic.
     */
    public void onControlMicPosition(String uid, int status) {
        int position = getUserPosition(uid);
        // Any status other than 1 or -1, and a uid on no seat, change nothing.
        if (position >= 0 && (status == 1 || status == -1)) {
            LiveVoiceLinkMicBean bean = mList.get(position);
            bean.setMicStatus(status);
            mAdapter.notifyItemChanged(position);
            if (mControlAdapter != null) {
                mControlAdapter.updateItem(bean);
            }
        }
    }

    /**
     * Shows the face on the user's mic for a while.
     */
    public void onVoiceRoomFace(String uid, int face) {
        int position = getUserPosition(uid);
        if (position < 0) {
            return;
        }
        LiveVoiceLinkMicBean bean = mList.get(position);
        bean.setFace(face);
        mAdapter.notifyItemChanged(position);
        // The task checks that the face is unchanged, so a newer face is not cut short: a face 3
        // at 0 s then a face 5 at 1 s keeps 5 until its own task runs at 4 s.
        mHandler.postDelayed(() -> {
            if (bean.getFace() == face) {
                bean.setFace(-1);
                mAdapter.notifyItemChanged(bean.getPosition());
            }
        }, FACE_TIME);
    }

    /**
     * A user asked for a mic: the anchor's list shows it.
     */
    public void onApplyUpMic() {
        // Only the anchor keeps request state; on a viewer's screen this event is ignored.
        if (!mAnchor) {
            return;
        }
        if (mApplyDialog != null && mApplyDialog.isShowing()) {
            // With the list open it is reloaded in place; otherwise the red point waits until
            // showApplyList hides it.
            loadApplyList(mApplyDialog);
        } else {
            mApplyRedPoint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The user's own voice, on its mic. The push starts at once; a mic the anchor closed stays
     * silent.
     */
    public void startPush(String pushUrl, LivePushListener listener) {
        if (TextUtils.isEmpty(pushUrl)) {
            return;
        }
        // stopPush sets mPusher to null, so a later push builds a fresh pusher.
        if (mPusher == null) {
            mPusher = new V2TXLivePusherImpl(mContext);
        }
        mPusher.startMicrophone();
        int position = getUserPosition(CommonAppConfig.getInstance().getUid());
        // Pausing before startPush keeps a seat the anchor closed silent from its first audio
        // frame.
        if (position >= 0 && mList.get(position).getMicStatus() == -1) {
            mPusher.pauseAudio();
        }
        if (listener != null) {
            listener.onPreviewStart();
        }
        // A return of 0 counts as started; any other code is passed on as text to onPushFailed.
        int r = mPusher.startPush(pushUrl);
        if (listener != null) {
            if (r == 0) {
                listener.onPushStart();
            } else {
                listener.onPushFailed(String.valueOf(r));
            }
        }
    }

    public void stopPush() {
        if (mPusher != null) {
            mPusher.stopMicrophone();
            mPusher.stopPush();
        }
        // Cleared even when already null, so startPush always finds a consistent state.
        mPusher = null;
    }

    /**
     * The anchor closed (true) or opened the user's own mic.
     */
    public void setPushMute(boolean mute) {
        if (mPusher != null) {
            if (mute) {
                mPusher.pauseAudio();
            } else {
                mPusher.resumeAudio();
            }
        }
        onControlMicPosition(CommonAppConfig.getInstance().getUid(), mute ? -1 : 1);
    }

    /**
     * Plays the low-latency stream of the user on a mic; userStream is the stream's name, which the
     * anchor's mix takes in.
     */
    public void playAccStream(String uid, String pull, String userStream) {
        int position = getUserPosition(uid);
        if (position < 0 || TextUtils.isEmpty(pull)) {
            return;
        }
        // An empty userStream keeps the name the seat already had, for example from showUserList.
        if (!TextUtils.isEmpty(userStream)) {
            mList.get(position).setUserStream(userStream);
        }
        V2TXLivePlayer player = mPlayers[position];
        if (player == null) {
            player = new V2TXLivePlayerImpl(mContext);
            mPlayers[position] = player;
        } else {
            player.stopPlay();
        }
        player.startPlay(pull);
    }

    public void stopPlay(int position) {
        // Out-of-range and idle positions are ignored, so stopAllPlay can sweep all eight seats.
        if (position >= 0 && position < MIC_COUNT && mPlayers[position] != null) {
            mPlayers[position].stopPlay();
            mPlayers[position] = null;
        }
    }

    public void stopAllPlay() {
        for (int i = 0; i < MIC_COUNT; i++) {
            stopPlay(i);
        }
    }

    /**
     * The streams the users on the mics push, for the anchor's mix.
     */
    public List<String> getUserStreams() {
        List<String> list = new ArrayList<>();
        for (LiveVoiceLinkMicBean bean : mList) {
            // Seats with no user or no stream name are left out, so the list may be shorter than
            // the number of seated users.
            if (!bean.isEmpty() && !TextUtils.isEmpty(bean.getUserStream())) {
                list.add(bean.getUserStream());
            }
        }
        return list;
    }

    private Dialog bottomDialog(int layoutId) {
        Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(layoutId);
        // Both dialog layouts are expected to contain a recyclerView; the caller sets its adapter.
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        return dialog;
    }

    /**
     * The anchor's list of the requests for a mic.
     */
    public void showApplyList() {
        // Opening the list counts as seeing the pending requests, so the red point is hidden
        // before loading.
        mApplyRedPoint.setVisibility(View.GONE);
        if (mApplyDialog == null) {
            mApplyDialog = bottomDialog(R.layout.dialog_live_voice_apply_up);
        }
        loadApplyList(mApplyDialog);
        mApplyDialog.show();
    }

    private void loadApplyList(Dialog dialog) {
        LiveHttpUtil.getVoiceMicApplyList(mStream, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0) {
                    ToastUtil.show(msg);
                    return;
                }
                // Arrays.toString joins the entries as "[a, b]", which parses as a JSON array when
                // each entry is a JSON object.
                List<UserBean> list = JSON.parseArray(Arrays.toString(info), UserBean.class);
                // A new adapter is built on every load, so answers from handleApply trim the list
                // currently shown.
                mApplyAdapter = new LiveVoiceApplyUpAdapter(mContext, list);
                mApplyAdapter.setActionListener(new LiveVoiceApplyUpAdapter.ActionListener() {
                    @Override
                    public void onAgreeClick(UserBean bean) {
                        handleApply(bean, 1);
                    }

                    @Override
                    public void onRefuseClick(UserBean bean) {
                        handleApply(bean, 0);
                    }
                });
                ((RecyclerView) dialog.findViewById(R.id.recyclerView)).setAdapter(mApplyAdapter);
                // The empty-state view is switched on each load, so it also hides again once
                // requests arrive.
                dialog.findViewById(R.id.no_data).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * status 1 gives the user a mic, 0 refuses; the room hears the answer.
     */
    private void handleApply(UserBean bean, int status) {
        // Both agreeing and refusing go to the server; on success the same path announces the
        // answer to the room and drops the request.
        LiveHttpUtil.handleVoiceMicApply(mStream, bean.getId(), status, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    // The seat the server assigned is read from the first info entry and sent to
                    // the room with the user.
                    int position = JSON.parseObject(info[0]).getIntValue("position");
                    SocketVoiceRoomUtil.handleMicUpApply(mSocketClient, bean, position);
                    if (mApplyAdapter != null) {
                        mApplyAdapter.removeItem(bean);
                    }
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    /**
     * The anchor's control of the users on the mics.
     */
    public void showMicControl() {
        if (mControlDialog == null) {
            mControlDialog = bottomDialog(R.layout.dialog_live_voice_control);
            // Dropping the adapter on dismiss keeps onUserDownMic and onControlMicPosition from
            // updating a hidden list.
            mControlDialog.setOnDismissListener(d -> mControlAdapter = null);
        }
        // The list is rebuilt from the occupied seats each time the dialog opens and shares their
        // bean objects.
        List<LiveVoiceLinkMicBean> list = new ArrayList<>();
        for (LiveVoiceLinkMicBean bean : mList) {
            if (!bean.isEmpty()) {
                list.add(bean);
            }
        }
        mControlAdapter = new LiveVoiceControlAdapter(mContext, list);
        mControlAdapter.setActionListener(new LiveVoiceControlAdapter.ActionListener() {
            @Override
            public void onMicClick(LiveVoiceLinkMicBean bean) {
                // A closed mic (-1) is asked to open with 1; any other state is asked to close
                // with -1.
                controlMic(bean, bean.getMicStatus() == -1 ? 1 : -1);
            }

            @Override
            public void onDownClick(LiveVoiceLinkMicBean bean) {
                downMic(bean);
            }
        });
        ((RecyclerView) mControlDialog.findViewById(R.id.recyclerView)).setAdapter(mControlAdapter);
        mControlDialog.findViewById(R.id.no_data).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        mControlDialog.show();
    }

    private void controlMic(LiveVoiceLinkMicBean bean, int status) {
        String uid = bean.getUid();
        LiveHttpUtil.controlVoiceMic(mStream, uid, status, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // Only after the server accepts is the change sent to the room and then shown
                    // locally through onControlMicPosition.
                    SocketVoiceRoomUtil.controlMic(mSocketClient, uid, bean.getPosition(), status);
                    onControlMicPosition(uid, status);
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    private void downMic(LiveVoiceLinkMicBean bean) {
        String uid = bean.getUid();
        LiveHttpUtil.anchorDownVoiceMic(mStream, uid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    SocketVoiceRoomUtil.userDownMic(mSocketClient, uid, 1);
                    // The seat's player is stopped before the seat is cleared, while
                    // bean.getPosition() still names it.
                    stopPlay(bean.getPosition());
                    onUserDownMic(uid);
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    @Override
    public void release() {
        // Each tag names one of the four requests this class sends, so late replies cannot act on
        // released state.
        LiveHttpUtil.cancel("getVoiceMicApplyList");
        LiveHttpUtil.cancel("handleVoiceMicApply");
        LiveHttpUtil.cancel("controlVoiceMic");
        LiveHttpUtil.cancel("anchorDownVoiceMic");
        // Removes pending face-clearing tasks so none fire after release.
        mHandler.removeCallbacksAndMessages(null);
        stopPush();
        stopAllPlay();
        if (mApplyDialog != null) {
            mApplyDialog.dismiss();
        }
        if (mControlDialog != null) {
            mControlDialog.dismiss();
        }
        // Dropped last so that no later socket call reaches the room from this holder.
        mSocketClient = null;
    }
}
