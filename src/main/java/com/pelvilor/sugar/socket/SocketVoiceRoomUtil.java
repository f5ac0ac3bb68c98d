package com.pelvilor.sugar.socket;

import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.UserBean;

/**
 * The voice room's messages over the room's chat socket ("_method_" voiceRoom). Each goes to the
 * whole room, the sender too; SocketClient hands them on by their action: 1 a user asks for a mic,
 * 2 the anchor's answer (the mic's position, -1 refused), 3 a user left or was taken off its mic,
 * 4 the anchor opened (1) or closed (-1) a user's mic, 5 a seated user pushes, 6 a user's face.
 */
public class SocketVoiceRoomUtil {

    private static SocketSendBean message(int action) {
        return new SocketSendBean()
                .param("_method_", "voiceRoom")
                .param("action", action);
    }

    private static String myName() {
        UserBean u = CommonAppConfig.getInstance().getUserBean();
        return u == null ? "" : u.getUserNiceName();
    }

    private static String myAvatar() {
        UserBean u = CommonAppConfig.getInstance().getUserBean();
        return u == null ? "" : u.getAvatar();
    }

    /**
     * The user asks the anchor for a mic (after the server took the request).
     */
    public static void applyMicUp(SocketClient client) {
        if (client == null) {
            return;
        }
        client.send(message(1)
                .param("uid", CommonAppConfig.getInstance().getUid())
                .param("uname", myName())
                .param("avatar", myAvatar()));
    }

    /**
     * The anchor's answer to a user: the mic it is given, -1 when refused.
     */
    public static void handleMicUpApply(SocketClient client, UserBean user, int position) {
        if (client == null) {
            return;
        }
        client.send(message(2)
                .param("uid", CommonAppConfig.getInstance().getUid())
                .param("touid", user.getId())
                .param("toname", user.getUserNiceName())
                .param("avatar", user.getAvatar())
                .param("position", position));
    }

    /**
     * A user leaves its mic (type 0), or the anchor takes it off (1).
     */
    public static void userDownMic(SocketClient client, String uid, int type) {
        if (client == null) {
            return;
        }
        client.send(message(3)
                .param("uid", uid)
                .param("type", type));
    }

    /**
     * The anchor opens (status 1) or closes (-1) the mic of the user at position.
     */
    public static void controlMic(SocketClient client, String uid, int position, int status) {
        if (client == null) {
            return;
        }
        client.send(message(4)
                .param("uid", uid)
                .param("position", position)
                .param("status", status));
    }

    /**
     * The seated user pushes: the others on the mics play pull; the anchor mixes userStream.
     */
    public static void userPushSuccess(SocketClient client, String pull, String userStream) {
        if (client == null) {
            return;
        }
        client.send(message(5)
                .param("uid", CommonAppConfig.getInstance().getUid())
                .param("pull", pull)
                .param("user_stream", userStream));
    }

    /**
     * The user shows a face (its index in the face panel) on its mic.
     */
    public static void voiceRoomSendFace(SocketClient client, int face) {
        if (client == null) {
            return;
        }
        client.send(message(6)
                .param("uid", CommonAppConfig.getInstance().getUid())
                .param("face", face));
    }
}
