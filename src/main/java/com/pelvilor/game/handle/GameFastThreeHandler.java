/*
 * Data handler for the fast-three game. It keeps the base JSON parsing and sending, and resolves
 * bet point names from the whole content string instead of its item part.
 */
package com.pelvilor.game.handle;

import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.game.views.fastThree.GameViewFastThreeHolder;

public class GameFastThreeHandler extends AbsGameDataHandler {

    @Override
    public String parserBetContent(BetRecordBean betRecordBean){
        String typeStr = betRecordBean.getContent();
        String[] gameType = typeStr.split("_");
        String betPageId = "";
        if(gameType.length > 0){
            betPageId = gameType[0];
        }

        // The type name comes from the first underscore segment, but the point name is looked up
        // with the full content, e.g. "2_7" rather than "7".
        return String.format("%s_%s@%s", GameDataUtil.getInstance()
                .getBetTypeName(betRecordBean.getGameID(), betPageId),
                GameDataUtil.getInstance().getBetPointName(betRecordBean.getGameID(), betRecordBean.getContent()),
                betRecordBean.getBetRate(), betRecordBean.getContent());
    }

    @Override
    public void parserBetRecordToInfo(BetRecordBean bean, GameBetBean gameBetBean){
        // names[0] always exists because split returns at least one element, so content without an
        // underscore still resolves a page name.
        String[] names = bean.getContent().split("_");
        gameBetBean.setBetPageName(GameDataUtil.getInstance()
                .getBetTypeName(bean.getGameID(), names[0]));
        gameBetBean.setBetItemName(GameDataUtil.getInstance()
                .getBetPointName(bean.getGameID(), bean.getContent()));
    }
    @Override
    public boolean checkSateCanBet(int state) {
        // Bets are allowed only while the view holder's BET state value matches.
        return GameViewFastThreeHolder.GameSate.BET.getValue() == state;
    }
}
