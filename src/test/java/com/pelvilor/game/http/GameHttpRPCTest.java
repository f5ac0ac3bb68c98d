/*
 * Drives the game's HTTP client for game 1 as a signed-in stub user with 100 gold. It checks that
 * a bet the server took, plus a locally saved copy of that bet, come back as a single bet record.
 * Holder stands in for a game panel: each reply lands in the field of the method named after the
 * call with _Result. So every call clears that field, makes the request and waits until the field
 * is set again. setUp must run first so that the user, the game token and the client exist.
 */
package com.pelvilor.game.http;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.game.Constants;
import com.pelvilor.game.GameRoom;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.test.StubUsers;
import com.pelvilor.test.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameHttpRPCTest {

    /** Receives the game's replies the way the game panels do, by method name. */
    public static class Holder {
        /**
         * Last GetStateInfo reply; null while a call is awaited.
         */
        JSONObject state;
        /**
         * Last MultiBet reply; null while a bet is awaited.
         */
        JSONObject bet;

        public void GetStateInfo_Result(JSONObject o) {
            state = o;
        }

        public void MultiBet_Result(JSONObject o) {
            bet = o;
        }
    }

    private final Holder mHolder = new Holder();
    private GameHttpRPC mRpc;

    @Before
    public void setUp() {
        StubUsers.signIn(0).put("gold", 100);
        // Fetched before the client is built, because its calls carry the game token kept in the
        // app config.
        GameRoom.gameToken();
        mRpc = new GameHttpRPC(mHolder, GameDataUtil.getInstance().createGameInfo(1));
    }

    /**
     * Asks for the state again and again until stateInfo reports the given index with at least
     * minLeft left, pausing 300 ms between tries. For example, waitForState(0, 2) keeps asking
     * while the index is not 0 or leftTime is below 2.
     */
    private JSONObject waitForState(int index, double minLeft) throws InterruptedException {
        while (true) {
            // Cleared first so the wait ends only on this call's reply, not on an earlier one.
            mHolder.state = null;
            mRpc.serverCall("GetStateInfo");
            Wait.until(() -> mHolder.state != null);
            JSONObject info = mHolder.state.getJSONObject("stateInfo");
            if (info.getIntValue("index") == index && info.getDoubleValue("leftTime") >= minLeft) {
                return mHolder.state;
            }
            Thread.sleep(300);
        }
    }

    /**
     * Sends one bet of type 0 with the given subtype and amount under the name player, and returns
     * the reply's result code, which the callers expect to be 0.
     */
    private int bet(int subtype, double amount) {
        JSONObject item = new JSONObject();
        item.put("type", 0);
        item.put("subtype", subtype);
        item.put("amount", amount);
        JSONArray bets = new JSONArray();
        bets.add(item);
        JSONObject data = new JSONObject();
        data.put("name", "player");
        data.put("bets", bets);
        mHolder.bet = null;
        mRpc.serverCall("MultiBet", data);
        Wait.until(() -> mHolder.bet != null);
        return mHolder.bet.getIntValue("result");
    }

    @Test
    public void betRecordsListTheServersBetsWithoutRepeatingTheLocalOnes() throws Exception {
        String round = waitForState(0, 2).getString("recipeId");
        assertEquals(0, bet(4, 1500));
        JSONObject sent = new JSONObject();
        JSONArray bets = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("type", 0);
        item.put("subtype", 4);
        item.put("amount", 1500);
        bets.add(item);
        sent.put("name", "player");
        sent.put("bets", bets);
        // The same bet is also saved locally under this round; the single record expected below
        // shows it is not listed a second time.
        GameDataUtil.getInstance().saveBet(1, round, sent);

        JSONObject query = new JSONObject();
        query.put("game_name", "shaibao");
        query.put("p", 1);
        // ALL_STATUS asks for records in every state, so the bet not yet drawn is included.
        query.put("state", Constants.GameStatus.ALL_STATUS.getValue());
        List<BetRecordBean> records = new ArrayList<>();
        GameDataUtil.getInstance().getBetRecord(query, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                for (String one : info) {
                    records.add(JSON.parseObject(one, BetRecordBean.class));
                }
            }
        });
        // The callback fills the list; the assertions wait until it holds at least one record.
        Wait.until(() -> !records.isEmpty());
        assertEquals(1, records.size());
        assertEquals(round, records.get(0).getIssue());
        // Content joins type and subtype with an underscore: type 0 and subtype 4 give 0_4.
        assertEquals("0_4", records.get(0).getContent());
        // Cost is the amount over 100: 1500 gives 15.
        assertEquals(15, records.get(0).getCost(), 0);
        assertEquals(Constants.GameStatus.WAIT_DRAW.getValue(), (int) records.get(0).getState());
    }
}
