/*
 * The services of the stand-in server, each computing its reply from the request and the Store.
 */
package com.pelvilor.stub;

import com.pelvilor.stub.StubServer.Reply;

class Services {

    static void register(StubServer server) {
        new SocialServices(server);
        HomeServices home = new HomeServices(server);
        new WalletServices(server, new GameServices(server));
        new StartServices(server);
        new AgencyServices(server);
        new MineServices(server);
        LiveChatServices chat = new LiveChatServices(server);
        LiveAnchorServices anchor = new LiveAnchorServices(server, home, chat);
        chat.mAnchor = anchor;
        new LiveWatchServices(server, home, chat, anchor);
        new LiveVoiceServices(server);
    }

    static Reply loginInvalid() {
        return Reply.fail(StubServer.LOGIN_INVALID, "Your account has signed in on another device.");
    }
}
