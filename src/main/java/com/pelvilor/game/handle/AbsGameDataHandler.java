/*
 * Shared base for the per-game data handlers. It reads bet rates and win amounts from server JSON,
 * turns a bet record's page_item content string into display text, and builds the bet request JSON
 * from the selected bets. Stakes go out multiplied by 100 and wins come back divided by 100. It
 * leaves the state check and the record-to-bean conversion to subclasses.
 */
package com.pelvilor.game.handle;

import android.icu.math.BigDecimal;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.CommonAppConfig;
import com.pelvilor.common.bean.BetRecordBean;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.SpUtil;
import com.pelvilor.game.bean.GameBetBean;
import com.pelvilor.game.utils.GameDataUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AbsGameDataHandler implements GameDataHandler {

    /**
     * Treats data[0] as a JSON object and maps each key under gameBetGroups to that group's
     * betRate. A null or empty argument list, a null first element or a missing gameBetGroups
     * gives an empty map.
     */
    public Map<String, Float> parserBetRate(Object... data){
        Map<String, Float> map = new HashMap<>();
        if(data != null && data.length > 0){
            if(data[0] != null){
                JSONObject jsonObject = (JSONObject) data[0];
                if(jsonObject.containsKey("gameBetGroups")){
                    JSONObject childJson = jsonObject.getJSONObject("gameBetGroups");
                    Iterator<String> iterator = childJson.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        map.put(key, childJson.getJSONObject(key).getFloat("betRate"));
                    }
                }
            }
        }
        return map;
    }

    /**
     * Sums every value as a double, logging and skipping entries that cannot be read as numbers,
     * then divides by 100. For example {"a":150,"b":50} gives 2.0, and null data gives 0.
     */
    public double getWinTotal(JSONObject data){
        double win = 0;
        if(data != null){
            Iterator<String> iterator = data.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    win += data.getDouble(key);
                }catch (Exception e){
                    L.e(e.getMessage());
                }
            }
        }
        return win / 100.0;
    }

    /**
     * 解析投注记录的内容
     * @return BetRecordContent
     */
    public String parserBetContent(BetRecordBean betRecordBean){
        // Content such as "2_7" is split into page id "2" and item id "7". A missing part stays
        // empty instead of throwing, and both ids are resolved to names for this record's game.
        String[] gameType = betRecordBean.getContent().split("_");
        String betPageId = "";
        if(gameType.length > 0){
            betPageId = gameType[0];
        }
        String betItemId = "";
        if(gameType.length > 1){
            betItemId = gameType[1];
        }
        // 解析投注记录类型
        String gameTypeName = GameDataUtil.getInstance().getBetTypeName(betRecordBean.getGameID(), betPageId);
        // 解析投注记录点
        String betItemName = GameDataUtil.getInstance().getBetPointName(betRecordBean.getGameID(), betItemId);
        return String.format("%s_%s@%s", gameTypeName, betItemName, betRecordBean.getBetRate(), betRecordBean.getContent());
    }

    public void parserBetInfoToRecord(BetRecordBean betRecordBean, JSONObject object){
        betRecordBean.setCost(object.getDouble("amount"));
        // Stores content in the same type_subtype shape that parserBetContent and the subclasses
        // split on.
        betRecordBean.setContent(object.getString("type") + "_"
                + object.getString("subtype"));
    }

    public JSONObject parserBetInfoToSendData(List<GameBetBean> infoBeans, String gameId){
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();

        for(int i = 0 ; i < infoBeans.size() ; i++){
            GameBetBean gameBetBean = infoBeans.get(i);
            JSONObject tempObj = new JSONObject();
            tempObj.put("type", gameBetBean.getBetItemPageID());
            tempObj.put("subtype", gameBetBean.getBetItemID());
            // A money string of "2.5" is sent as 250.0. The show id is the part after the first
            // underscore of gameId, so gameId needs one, followed by a numeric part.
            tempObj.put("amount", Double.parseDouble(gameBetBean.getGameMoney()) * 100);
            tempObj.put("showid", Long.valueOf(gameId.split("_")[1]));
            tempObj.put("uid", SpUtil.getInstance().getStringValue("liveUid"));
            array.add(tempObj);
        }
        object.put("name", CommonAppConfig.getInstance().getUserBean().getUserNiceName());
        object.put("bets", array);
        return object;
    }

    @Override
    public double getWinGroupValue(JSONObject data, String gameGroupKey){
        double mWinGroup = 0;
        if(data != null){
            mWinGroup = Float.parseFloat(data.getString(gameGroupKey));
        }
        // The raw value is divided by 100 and rounded half-up to two decimals, so "1234" becomes
        // 12.34; null data gives 0.0.
        BigDecimal decimal = new BigDecimal(mWinGroup / 100.0);
        mWinGroup = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return mWinGroup;
    }

    @Override
    public Float getBetRate(Map<String, Float> data, String gameGroupKey){
        // Always returns 0f here; GameTaiDataHandler overrides it with a real lookup.
        return 0f;
    }
}
