package com.pelvilor.sugar.socket;

import com.pelvilor.common.bean.LiveChatBean;
import com.pelvilor.common.bean.UserBean;
import com.pelvilor.sugar.bean.GlobalGiftBean;
import com.pelvilor.sugar.bean.LiveBuyGuardMsgBean;
import com.pelvilor.sugar.bean.LiveDanMuBean;
import com.pelvilor.sugar.bean.LiveEnterRoomBean;
import com.pelvilor.sugar.bean.LiveReceiveGiftBean;
import com.pelvilor.sugar.bean.LiveUserGiftBean;

import java.util.List;

/**
 * What a SocketClient hands on from the room's server, on the thread that built the client.
 */
public interface SocketMessageListener {

    /** The server's answer to joining the room; false when it refused. */
    void onConnect(boolean successConn);

    void onDisConnect();

    /** A chat line, a system line (type 1) or a light line (type 4). */
    void onChat(LiveChatBean bean);

    void onLight();

    void onEnterRoom(LiveEnterRoomBean bean);

    void onLeaveRoom(UserBean bean);

    /** A gift from another user, with its chat line (type 2). */
    void onSendGift(LiveReceiveGiftBean bean, LiveChatBean chatBean);

    /** The PK totals after a gift: this room's first. */
    void onSendGiftPk(long leftGift, long rightGift);

    void onSendDanMu(LiveDanMuBean bean);

    void onBuyGuard(LiveBuyGuardMsgBean bean);

    void onGlobalGift(GlobalGiftBean bean);

    void onUpdateVotes(String uid, String addVotes, int first);

    void onKick(String touid);

    void onShutUp(String touid, String content);

    void onSetAdmin(String toUid, int isAdmin);

    void onLiveEnd();

    void onAnchorInvalid();

    void onSuperCloseLive();

    void onChangeRoom(int liveType, int liveTypeVal);

    void addFakeFans(List<LiveUserGiftBean> list);

    void onAudienceApplyLinkMic(UserBean u);

    void onAnchorAcceptLinkMic();

    void onAnchorRefuseLinkMic();

    void onAudienceSendLinkMicUrl(String uid, String uname, String playUrl);

    void onAudienceCloseLinkMic(String uid, String uname);

    void onAnchorCloseLinkMic(String touid, String uname);

    void onAnchorBusy();

    void onAnchorNotResponse();

    void onAudienceLinkMicExitRoom(String touid);

    void onLinkMicAnchorApply(UserBean u, String stream);

    void onLinkMicAnchorRefuse();

    void onLinkMicAnchorPlayUrl(String pkUid, String pkPull);

    void onLinkMicAnchorClose();

    void onLinkMicAnchorBusy();

    void onLinkMicAnchorNotResponse();

    void onlinkMicPlayGaming();

    void onLinkMicPkApply(UserBean u, String stream);

    void onLinkMicPkRefuse();

    void onLinkMicPkStart(String pkUid);

    void onLinkMicPkClose();

    void onLinkMicPkBusy();

    void onLinkMicPkNotResponse();

    void onLinkMicPkEnd(String winUid);

    void onVoiceRoomApplyUpMic();

    void onVoiceRoomHandleApply(String toUid, String toName, String avatar, int position);

    void onVoiceRoomDownMic(String uid, int type);

    void onControlMicPosition(String uid, int position, int status);

    void onVoiceRoomPushSuccess(String uid, String pull, String userStream);

    void onVoiceRoomFace(String uid, int face);
}
