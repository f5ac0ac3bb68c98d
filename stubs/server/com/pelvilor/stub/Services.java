/*
 * The services of the stand-in server, each computing its reply from the request and the Store.
 */
package com.pelvilor.stub;

import com.alibaba.fastjson.JSONObject;
import com.pelvilor.stub.StubServer.Reply;
import com.pelvilor.stub.StubServer.Req;

class Services {

    static void register(StubServer server) {
        new SocialServices(server);
        HomeServices home = new HomeServices(server);
        GameServices games = new GameServices(server);
        WalletServices wallet = new WalletServices(server, games);
        new StartServices(server);
        new AgencyServices(server, wallet, games);
        new MineServices(server, home);
        LiveChatServices chat = new LiveChatServices(server);
        LiveAnchorServices anchor = new LiveAnchorServices(server, home, chat);
        chat.mAnchor = anchor;
        new LiveWatchServices(server, home, chat, anchor);
        new LiveVoiceServices(server);
    }

    /** A service that needs the request's signed-in user. */
    interface SignedIn {
        Reply handle(Req req, JSONObject user);
    }

    /** Answers "login invalid" unless the request's uid and token name a user of the store. */
    static StubServer.Service signedIn(Store store, SignedIn service) {
        return req -> {
            JSONObject user = store.user(req);
            return user == null ? loginInvalid() : service.handle(req, user);
        };
    }

    static StubServer.Service signedIn(Store store, StubServer.Service service) {
        return signedIn(store, (req, user) -> service.handle(req));
    }

    static Reply loginInvalid() {
        return Reply.fail(StubServer.LOGIN_INVALID, "Your account has signed in on another device.");
    }
}
