package com.pelvilor.sugar.socket;

/**
 * The messages a user sends to the room. The room's server adds who sent them (name, level, vip,
 * guard) and broadcasts them to everyone in the room, the sender included. (Gifts, danmu, guards
 * and shut-ups are paid or done over HTTP; the server tells the room of those itself.) A null
 * client sends nothing.
 */
public class SocketChatUtil {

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
}
