/*
 * Applies the enter-room reply to LiveAudienceActivity by writing its package-visible fields
 * directly. On code 0 with data it starts the first status poll, starts playback, handles the
 * stored ping mode, stores the room's chat and barrage settings, fills the overlay, opens a new
 * chat socket and sets guard info, then loads either the voice seat list or the link-mic and PK
 * state. Any other code shows the message and goes through onBackPressed, and a request error
 * schedules a status check after 5000 ms.
 */
package com.pelvilor.sugar.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.Constants;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.PingUtil;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WatchTimeUtil;
import com.pelvilor.sugar.bean.LiveGuardInfo;
import com.pelvilor.sugar.bean.LiveUserGiftBean;
import com.pelvilor.sugar.socket.SocketClient;
import com.pelvilor.sugar.views.LivePlayTxViewHolder;

import java.util.Arrays;
import java.util.Optional;

class LiveAudienceEnterRoomCallback extends HttpCallback {

    /**
     * The activity this reply is applied to, kept until the request finishes.
     */
    final LiveAudienceActivity liveActivity;

    LiveAudienceEnterRoomCallback(LiveAudienceActivity activity) {
        liveActivity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        // Replies that arrive after the activity began finishing are dropped.
        if (liveActivity.isFinishing()) {
            return;
        }
        if (code == 0 && info.length > 0) {
            //定時檢查直播狀態
            liveActivity.mHandler.postDelayed(liveActivity.mCheckLiveRunnable, 60000);
            JSONObject obj = JSON.parseObject(info[0]);
            // Both players are hidden and stopped before the new URL is stored and played, so
            // playVideo reveals only the matching one.
            liveActivity.initVideo();
            liveActivity.mPull = obj.getString("pull");
            WatchTimeUtil.getInstance().watch(liveActivity.mLiveUid);
            liveActivity.playVideo();
            //開始ping碼流
            String pingMode = SpUtil.getInstance().getStringValue("ping_mode");
            Constants.PingMode pingMode2 = Constants.PingMode.NONE;
            if (pingMode != null && !pingMode.isEmpty()) {
                try {
                    pingMode2 = Constants.PingMode.getTypeByValue(Integer.parseInt(pingMode));
                } catch (Exception e) {
                    L.e(e.toString());
                }
            }
            // AUTO and SELECT pass callbacks that replay through mLivePullViewHolder using the
            // reply's "pull" field, while VIEW only shows the ping dialog.
            switch (pingMode2) {
                case AUTO:
                    //由最快的那個 ping 碼流
                    PingUtil.pingToGetBest(Arrays.asList(liveActivity.mPull), url -> {
                        L.e("LiveAudienceActivity", "Ping Switch Url:" + url);
                        liveActivity.mPull = obj.getString("pull");
                        liveActivity.mLivePullViewHolder.play(liveActivity.mPull);
                    });
                    break;
                case VIEW:
                    //顯示 ping 彈窗
                    PingUtil.pingDialog(liveActivity.mContext, Arrays.asList(liveActivity.mPull));
                    break;
                case SELECT:
                    //選擇線路
                    PingUtil.pingDialog(liveActivity.mContext, Arrays.asList(liveActivity.mPull), url -> {
                        liveActivity.mPull = obj.getString("pull");
                        liveActivity.mLivePullViewHolder.play(liveActivity.mPull);
                    });
                    break;
                default:
                    break;
            }
            // Per-room chat settings: barrage fee, the user's type for the socket, and the levels
            // needed to chat and to send barrages.
            liveActivity.mContribution = Optional.ofNullable(obj.getString("contribution"));
            liveActivity.mDanmuPrice = obj.getString("barrage_fee");
            liveActivity.mSocketUserType = obj.getIntValue("usertype");
            liveActivity.mChatLevel = obj.getIntValue("speak_limit");
            liveActivity.mDanMuLevel = obj.getIntValue("barrage_limit");
            if (liveActivity.mLiveRoomViewHolder != null) {
                liveActivity.mLiveRoomViewHolder.setUserList(JSON.parseArray(obj.getString("userlists"), LiveUserGiftBean.class));
                liveActivity.mLiveRoomViewHolder.setUserNumber(obj.getInteger("nums"));
                // userlist_time arrives in seconds and is turned into milliseconds, so 30 becomes
                // 30000.
                liveActivity.mLiveRoomViewHolder.setLiveInfo(liveActivity.mLiveUid, liveActivity.mStream, obj.getIntValue("userlist_time") * 1000);
                liveActivity.mLiveRoomViewHolder.setVotes(obj.getString("votestotal"));
                liveActivity.mLiveRoomViewHolder.setAttention(obj.getIntValue("isattention"));
                liveActivity.mLiveRoomViewHolder.startRefreshUserList();
                // Rooms of type 2 or 3 start a preview countdown on the overlay.
                if (liveActivity.mLiveType == 3 || liveActivity.mLiveType == 2) {
                    obj.getIntValue("preview_time_left");
                    liveActivity.mLiveRoomViewHolder.startPreviewCountdown(1000000);
                }
                // A timed room's first minute is paid before it is entered; each next minute is
                // charged from here on.
                if (liveActivity.mLiveBean.getType() == 3) {
                    liveActivity.mLiveRoomViewHolder.startRequestTimeCharge();
                }
            }
            if (liveActivity.mLiveAudienceViewHolder != null) {
                liveActivity.mLiveAudienceViewHolder.setAttention(obj.getIntValue("isattention"));
            }
            liveActivity.chatServer = obj.getString("chatserver");
            // Any earlier socket is disconnected and released before the new one is built on the
            // reply's chat server, so only one stays connected.
            if (liveActivity.mSocketClient != null) {
                liveActivity.mSocketClient.disconnect();
                liveActivity.mSocketClient.release();
            }
            liveActivity.mSocketClient = new SocketClient(liveActivity.chatServer, liveActivity);
            liveActivity.mSocketClient.connect(liveActivity.mLiveUid, liveActivity.mStream);
            // Guard info is rebuilt on every entry; without a "guard" object the user's own guard
            // type and end time keep their defaults.
            liveActivity.mLiveGuardInfo = new LiveGuardInfo();
            int guardNum = obj.getIntValue("guard_nums");
            liveActivity.mLiveGuardInfo.setGuardNum(guardNum);
            JSONObject guardObj = obj.getJSONObject("guard");
            if (guardObj != null) {
                liveActivity.mLiveGuardInfo.setMyGuardType(guardObj.getIntValue("type"));
                liveActivity.mLiveGuardInfo.setMyGuardEndTime(guardObj.getString("endtime"));
            }
            if (liveActivity.mLiveRoomViewHolder != null) {
                liveActivity.mLiveRoomViewHolder.setGuardNum(guardNum);
            }
            if (liveActivity.isVoiceChatRoom()) {
                //語音直播間用戶列表
                if (liveActivity.mLiveVoiceLinkMicViewHolder != null) {
                    liveActivity.mLiveVoiceLinkMicViewHolder.showUserList(obj.getJSONArray("mic_list"));
                }
            } else {
                //連麥伴音
                if (liveActivity.mLiveLinkMicPresenter != null) {
                    // The link-mic presenter gets the new socket so it can send over the current
                    // connection.
                    liveActivity.mLiveLinkMicPresenter.setSocketClient(liveActivity.mSocketClient);
                }
                String linkMicUid = obj.getString("linkmic_uid");
                String linkMicPull = obj.getString("linkmic_pull");
                // An existing link mic is played only when its uid is non-empty and not "0", its
                // pull URL is present and the SDK value is not 1.
                if (!TextUtils.isEmpty(linkMicUid) && !"0".equals(linkMicUid) && !TextUtils.isEmpty(linkMicPull) && liveActivity.mLiveSDK != 1) {
                    if (liveActivity.mLiveLinkMicPresenter != null) {
                        liveActivity.mLiveLinkMicPresenter.onLinkMicPlay(linkMicUid, linkMicPull);
                    }
                }
                //乱斗
                JSONObject pkInfo = JSON.parseObject(obj.getString("pkinfo"));
                if (pkInfo != null) {
                    String pkUid = pkInfo.getString("pkuid");
                    if (!TextUtils.isEmpty(pkUid) && !"0".equals(pkUid)) {
                        if (liveActivity.mLiveSDK != 1) {
                            String pkPull = pkInfo.getString("pkpull");
                            if (!TextUtils.isEmpty(pkPull) && liveActivity.mLiveLinkMicAnchorPresenter != null) {
                                liveActivity.mLiveLinkMicAnchorPresenter.onLinkMicAnchorPlayUrl(pkUid, pkPull);
                            }
                        } else {
                            if (liveActivity.mLivePullViewHolder instanceof LivePlayTxViewHolder) {
                                ((LivePlayTxViewHolder) liveActivity.mLivePullViewHolder).setAnchorLinkMic(true, 0);
                            }
                        }
                        liveActivity.setPkBgVisible(true);
                    }
                    // A running PK is restored with both gift totals and the time value from the
                    // reply.
                    if (pkInfo.getIntValue("ifpk") == 1) {
                        //乱斗进行中
                        if (liveActivity.mLiveLinkMicPkPresenter != null) {
                            liveActivity.mLiveLinkMicPkPresenter.onEnterRoomPkStart(
                                    pkUid,
                                    pkInfo.getLongValue("pk_gift_liveuid"),
                                    pkInfo.getLongValue("pk_gift_pkuid"),
                                    pkInfo.getIntValue("pk_time")
                            );
                        }
                    }
                }
            }
        } else {
            ToastUtil.show(msg);
            liveActivity.onBackPressed();
        }
    }

    @Override
    public void onError() {
        super.onError();
        // A failed request is followed 5000 ms later by the status poll, which leaves the room if
        // the status is not 0 and otherwise keeps polling every minute.
        liveActivity.mHandler.postDelayed(() -> liveActivity.checkLive(), 5000);
    }
}
