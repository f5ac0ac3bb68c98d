/*
 * Data handler for the ShaiBao game. Its bet text and bean names come from a single bet point
 * name, looked up with the full content string, with no bet type part.
 */
package com.pelvilor.game.handle;

import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.game.views.shaiBao.GameShaiBaoViewHolder;

public class GameShaiBaoHandler extends AbsGameDataHandler{

    @Override
    public void parserBetRecordToInfo(BetRecordBean bean, GameBetBean gameBetBean) {
        // Only the item name is set; the page name on the bean is left as it was.
        gameBetBean.setBetItemName(GameDataUtil.getInstance().getBetPointName(bean.getGameID(), bean.getContent()));

    }

    @Override
    public boolean checkSateCanBet(int state) {
        return GameShaiBaoViewHolder.GameSate.BET.getValue() == state;
    }
    @Override
    public String parserBetContent(BetRecordBean betRecordBean){
        // Produces "point@rate" rather than the base "type_point@rate" form.
        return String.format("%s@%s", GameDataUtil.getInstance()
                .getBetPointName(betRecordBean.getGameID(), betRecordBean.getContent()),
                betRecordBean.getBetRate(), betRecordBean.getContent());
    }
}
