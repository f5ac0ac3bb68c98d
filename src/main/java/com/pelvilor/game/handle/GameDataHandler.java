/*
 * Per-game contract used by the game views. Implementations parse bet rates and wins from server
 * JSON, convert between bet records, bet beans and the outgoing bet request, and tell whether a
 * game state number accepts bets.
 */
package com.pelvilor.game.handle;

import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.game.bean.GameBetBean;

import java.util.List;
import java.util.Map;

public interface GameDataHandler {

    Map<String, Float> parserBetRate(Object... data);
    double getWinGroupValue(JSONObject jsonObject, String gameGroupKey);
    double getWinTotal(JSONObject data);
    String parserBetContent(BetRecordBean betRecordBean);
    boolean checkSateCanBet(int state);
    void parserBetInfoToRecord(BetRecordBean betRecordBean, JSONObject object);
    void parserBetRecordToInfo(BetRecordBean bean, GameBetBean gameBetBean);
    JSONObject parserBetInfoToSendData(List<GameBetBean> gameBetBeanList, String gameShowID);
    Float getBetRate(Map<String, Float> betRateMap, String betPageID);
}
