package com.pelvilor.sugar.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvilor.common.bean.LiveChatBean;
import com.pelvilor.stub.ChatServer;
import com.pelvilor.sugar.bean.LiveEnterRoomBean;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SocketChatTest {

    private final List<SocketClient> mClients = new ArrayList<>();

    /** Records each call a SocketClient makes on its listener: the method name, then the args. */
    static class Calls {
        final List<Object[]> list = new ArrayList<>();
        final SocketMessageListener listener = (SocketMessageListener) Proxy.newProxyInstance(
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

        Object[] last(String name) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (name.equals(list.get(i)[0])) {
                    return list.get(i);
                }
            }
            return null;
        }
    }

    /** Signs a new user in and joins the room with it; returns the user's record. */
    Map<String, Object> join(String room, Calls calls, int coin) {
        Map<String, Object> user = StubUsers.signIn(coin);
        SocketClient client = new SocketClient(ChatServer.URL, calls.listener);
        mClients.add(client);
        client.connect(room, room + "_live");
        Wait.until(() -> calls.last("onConnect") != null);
        assertEquals(true, calls.last("onConnect")[1]);
        return user;
    }

    SocketClient client(int i) {
        return mClients.get(i);
    }

    @After
    public void tearDown() {
        for (SocketClient client : mClients) {
            client.disconnect();
            client.release();
        }
    }

    @Test
    public void chatLineReachesTheOthersAndEnterLineShows() {
        Calls a = new Calls();
        Calls b = new Calls();
        Map<String, Object> userA = join("20001", a, 0);
        Map<String, Object> userB = join("20001", b, 0);
        // A is told that B entered, with the enter line
        Wait.until(() -> a.last("onEnterRoom") != null);
        LiveEnterRoomBean enter = (LiveEnterRoomBean) a.last("onEnterRoom")[1];
        assertEquals(userB.get("id"), enter.getUserBean().getId());
        assertEquals(3, enter.getLiveChatBean().getType());

        SocketChatUtil.sendChatMessage(client(0), "hello room", false, 30, 0);
        Wait.until(() -> b.last("onChat") != null);
        LiveChatBean line = (LiveChatBean) b.last("onChat")[1];
        assertEquals("hello room", line.getContent());
        assertEquals(userA.get("id"), line.getId());
        assertEquals(userA.get("user_nicename"), line.getUserNiceName());
        assertEquals(0, line.getType());
        assertTrue(a.last("onChat") != null);
    }
}
