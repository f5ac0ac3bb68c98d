/*
 * Data handler for the Yxx game. It keeps the base parsing, rates and sending, and adds the
 * record-to-bean name lookup and the bet state check.
 */
package com.pelvilor.game.handle;

import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.game.views.yxx.GameViewYxxHolder;

public class GameYxxDataHandler extends AbsGameDataHandler{

    public GameYxxDataHandler(){

    }
    @Override
    public void parserBetRecordToInfo(BetRecordBean bean, GameBetBean gameBetBean) {
        // Content must contain an underscore; the page and item names are resolved from its first
        // two segments.
        String[] names = bean.getContent().split("_");
        gameBetBean.setBetPageName(GameDataUtil.getInstance()
                .getBetTypeName(bean.getGameID(), names[0]));
        gameBetBean.setBetItemName(GameDataUtil.getInstance()
                .getBetPointName(bean.getGameID(), names[1]));
    }

    @Override
    public boolean checkSateCanBet(int state) {
        // Bets are accepted only in the view holder's BET state.
        return GameViewYxxHolder.State.BET.getValue() == state;
    }
}
