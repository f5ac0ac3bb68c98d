package com.pelvilor.sugar.socket;

/**
 * The messages a user sends to the room. The room's server adds who sent them (name, level, vip,
 * guard) and broadcasts them to everyone in the room, the sender included. A null client sends
 * nothing.
 */
public class SocketChatUtil {

    /** A chat line (SendMsg, msgtype 2). */
    public static void sendChatMessage(SocketClient client, String content, boolean isAnchor, int userType, int guardType) {
        if (client == null) {
            return;
        }
        client.send(new SocketSendBean()
                .param("_method_", "SendMsg")
                .param("action", 0)
                .param("msgtype", "2")
                .param("isAnchor", isAnchor ? 1 : 0)
                .param("usertype", userType)
                .param("guard_type", guardType)
                .param("ct", content));
    }

    /** A system line (SystemNot), e.g. that the user followed the anchor. */
    public static void sendSystemMessage(SocketClient client, String content) {
        if (client == null) {
            return;
        }
        client.send(new SocketSendBean()
                .param("_method_", "SystemNot")
                .param("action", 13)
                .param("msgtype", "4")
                .param("ct", content));
    }

    /** The user lit the room: heart is the colour (1-6) of the light line. */
    public static void sendLightMessage(SocketClient client, int heart, int guardType) {
        if (client == null) {
            return;
        }
        client.send(new SocketSendBean()
                .param("_method_", "light")
                .param("action", 2)
                .param("msgtype", "0")
                .param("heart", heart)
                .param("guard_type", guardType));
    }

    /** A gift the server took the coins for: giftToken is the token of its sendGift reply. */
    public static void sendGiftMessage(SocketClient client, int giftType, String giftToken, String liveUid) {
        if (client == null) {
            return;
        }
        client.send(new SocketSendBean()
                .param("_method_", "SendGift")
                .param("action", 0)
                .param("msgtype", "1")
                .param("type", giftType)
                .param("roomnum", liveUid)
                .param("ct", giftToken));
    }

    /** A danmu the server took the coins for: danmuToken is the token of its sendBarrage reply. */
    public static void sendDanmuMessage(SocketClient client, String danmuToken) {
        if (client == null) {
            return;
        }
        client.send(new SocketSendBean()
                .param("_method_", "SendBarrage")
                .param("action", 7)
                .param("msgtype", "1")
                .param("ct", danmuToken));
    }

    /** The user bought a guard: the anchor's votes and the room's guard count after it. */
    public static void sendBuyGuardMessage(SocketClient client, String votes, int guardNum, int guardType) {
        if (client == null) {
            return;
        }
        client.send(new SocketSendBean()
                .param("_method_", "BuyGuard")
                .param("action", 0)
                .param("msgtype", "0")
                .param("votestotal", votes)
                .param("guard_nums", guardNum)
                .param("guard_type", guardType));
    }

    /** The user paid the room: votes added to the anchor, first 1 for the first charge. */
    public static void sendUpdateVotesMessage(SocketClient client, int votes, int first) {
        if (client == null) {
            return;
        }
        client.send(new SocketSendBean()
                .param("_method_", "updateVotes")
                .param("action", 1)
                .param("msgtype", "26")
                .param("votes", String.valueOf(votes))
                .param("isfirst", first));
    }

    /** The anchor or an admin shut toUid up: type 0 for this live, 1 for good. */
    public static void sendShutUpMessage(SocketClient client, String toUid, String toName, int type) {
        if (client == null) {
            return;
        }
        client.send(new SocketSendBean()
                .param("_method_", "ShutUpUser")
                .param("action", 1)
                .param("msgtype", "4")
                .param("touid", toUid)
                .param("toname", toName)
                .param("type", type));
    }

    /** The anchor or an admin put toUid out of the room. */
    public static void sendKickMessage(SocketClient client, String toUid, String toName) {
        if (client == null) {
            return;
        }
        client.send(new SocketSendBean()
                .param("_method_", "KickUser")
                .param("action", 2)
                .param("msgtype", "4")
                .param("touid", toUid)
                .param("toname", toName));
    }

    /** The anchor made toUid an admin (action 1) or took it back (action 0). */
    public static void sendSetAdminMessage(SocketClient client, int action, String toUid, String toName) {
        if (client == null) {
            return;
        }
        client.send(new SocketSendBean()
                .param("_method_", "setAdmin")
                .param("action", action)
                .param("msgtype", "1")
                .param("touid", toUid)
                .param("toname", toName));
    }
}
