/*
 * Data handler for the Tai game, whose payloads are nested one level deeper than the base format.
 * Rates come from a betArea object, and win values are grouped objects addressed by group_item
 * keys. Outgoing bets carry the item name as subtype and take uid and show id from the uid_showid
 * game id.
 */
package com.pelvilor.game.handle;

import android.icu.math.BigDecimal;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.common.utils.L;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.utils.GameDataUtil;
import com.pelvilor.game.views.tai.GameTaiViewHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GameTaiDataHandler extends AbsGameDataHandler {

    @Override
    public Map<String, Float> parserBetRate(Object... data){
        Map<String, Float> map = new HashMap<>();
        if(data != null && data.length > 0){
            if(data[0] != null){
                JSONObject jsonObject = (JSONObject) data[0];
                JSONObject betArea = (JSONObject) jsonObject.get("betArea");
                if(betArea != null){
                    Iterator<String> iterator = betArea.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        JSONObject temp = (JSONObject) betArea.get(key);
                        if(temp != null){
                            map.put(String.valueOf(Integer.parseInt(temp.getString("key"))),
                                    temp.getFloat("odds"));
                        }
                    }
                }
            }
        }
        return map;
    }

    @Override
    public double getWinTotal(JSONObject data){
        double win = 0;
        if(data != null){
            Iterator<String> iterator = data.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    JSONObject tempJsonObj = (JSONObject) data.get(key);
                    if(tempJsonObj != null){
                        Iterator<String> tempIterator = tempJsonObj.keySet().iterator();
                        while (tempIterator.hasNext()){
                            String tempKey = tempIterator.next();
                            win += tempJsonObj.getDouble(tempKey);
                        }
                    }
                }catch (Exception e){
                    L.e(e.getMessage());
                }
            }
        }
        return win / 100.0;
    }


    @Override
    public String parserBetContent(BetRecordBean betRecordBean){
        // For content "3_big" this yields the type name for "3", then the raw item "big"
        // unchanged, then "@" and the rate.
        String[] gameType = betRecordBean.getContent().split("_");
        String betPageId = "";
        if(gameType.length > 0){
            betPageId = gameType[0];
        }
        String betItemId = "";
        if(gameType.length > 1){
            betItemId = gameType[1];
        }
        return String.format("%s_%s@%s", GameDataUtil.getInstance().getBetTypeName(betRecordBean.getGameID(), betPageId),
                betItemId, betRecordBean.getBetRate(), betPageId);
    }

    @Override
    public void parserBetRecordToInfo(BetRecordBean bean, GameBetBean gameBetBean) {
        // Content must contain an underscore; otherwise names[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] names = bean.getContent().split("_");
        gameBetBean.setBetPageName(GameDataUtil.getInstance()
                .getBetTypeName(bean.getGameID(), names[0]));
        gameBetBean.setBetItemName(GameDataUtil.getInstance()
                .getBetPointName(bean.getGameID(), names[1]));
        gameBetBean.setBetRate(gameBetBean.getBetRate());
    }


    @Override
    public JSONObject parserBetInfoToSendData(List<GameBetBean> infoBeans, String gameId){
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();

        for(int i = 0 ; i < infoBeans.size() ; i++){
            GameBetBean gameBetBean = infoBeans.get(i);
            JSONObject tempObj = new JSONObject();
            tempObj.put("type", gameBetBean.getBetItemPageID());
            // The item name, not the item id, is sent as subtype.
            tempObj.put("subtype", gameBetBean.getBetItemName());
            tempObj.put("amount", Double.parseDouble(gameBetBean.getGameMoney()) * 100);
            tempObj.put("showid", Long.valueOf(gameId.split("_")[1]));
            // gameId is read as "<uid>_<showid>", and both parts must be numeric for Long.valueOf.
            tempObj.put("uid", Long.valueOf(gameId.split("_")[0]));
            array.add(tempObj);
        }
        object.put("name", CommonAppConfig.getInstance().getUserBean().getUserNiceName());
        object.put("bets", array);
        return object;
    }

    @Override
    public double getWinGroupValue(JSONObject data, String gameGroupKey){
        double mWinGroup = 0;
        String[] groupNames = gameGroupKey.split("_");
        if(data != null && groupNames.length > 1){
            // For key "2_5", reads data["2"]["5"], so 300 becomes 3.0 after scaling. A key without
            // an underscore leaves the value at 0, and the named group must exist in data.
            mWinGroup = ((JSONObject) data.get(groupNames[0])).getDouble(groupNames[1]);
        }
        BigDecimal decimal = new BigDecimal(mWinGroup / 100.0);
        mWinGroup = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return mWinGroup;
    }

    @Override
    public Float getBetRate(Map<String, Float> data, String gameGroupKey){
        try {
            // Only the part before the first underscore is used, matching the normalised keys from
            // parserBetRate. For example, "4_small" looks up "4", and a missing key gives 0f.
            String[] groupNames = gameGroupKey.split("_");
            if(data != null && data.containsKey(groupNames[0])){
                return data.get(groupNames[0]);
            }
        }catch (Exception e){
            L.e(e.toString());
        }
        return 0f;
    }

    @Override
    public boolean checkSateCanBet(int state) {
        return GameTaiViewHolder.GameSate.BET.getValue() == state;
    }
}
