package com.pelvilor.test;

import static org.junit.Assert.assertEquals;

import com.pelvilor.stub.ChatServer;
import com.pelvilor.sugar.socket.SocketClient;
import com.pelvilor.sugar.socket.SocketMessageListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Users in live rooms of the stand-in chat server: each joins with a SocketClient whose listener
 * records every call (the method name, then its arguments). release() leaves them all.
 */
public final class RoomClients {

    private final List<SocketClient> mClients = new ArrayList<>();

    /** The calls a SocketClient made on its listener. */
    public static class Calls {
        public final List<Object[]> list = new ArrayList<>();
        public final SocketMessageListener listener = (SocketMessageListener) Proxy.newProxyInstance(
                SocketMessageListener.class.getClassLoader(), new Class[]{SocketMessageListener.class},
                (proxy, method, args) -> {
                    Object[] call = new Object[(args == null ? 0 : args.length) + 1];
                    call[0] = method.getName();
                    if (args != null) {
                        System.arraycopy(args, 0, call, 1, args.length);
                    }
                    list.add(call);
                    return null;
                });

        /** The arguments of the last call of name, or null. */
        public Object[] last(String name) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (name.equals(list.get(i)[0])) {
                    return list.get(i);
                }
            }
            return null;
        }

        /** Waits for a call of name and returns its first argument. */
        public Object await(String name) {
            Wait.until(() -> last(name) != null);
            Object[] call = last(name);
            return call.length > 1 ? call[1] : null;
        }
    }

    /** Signs a new user with coin coins in and joins room (an anchor's uid) with it. */
    public Map<String, Object> join(String room, Calls calls, int coin) {
        Map<String, Object> user = StubUsers.signIn(coin);
        join(room, calls);
        return user;
    }

    /** Joins room as the user signed in now; returns its client. */
    public SocketClient join(String room, Calls calls) {
        SocketClient client = new SocketClient(ChatServer.URL, calls.listener);
        mClients.add(client);
        client.connect(room, room + "_1");
        assertEquals(true, calls.await("onConnect"));
        return client;
    }

    public void release() {
        for (SocketClient client : mClients) {
            client.disconnect();
            client.release();
        }
        mClients.clear();
    }
}
