/*
 * Holds the configuration of one game as fastjson parses it from snake_case keys. That covers
 * display data (name, url, image, icon, group, order, open flag), the names of server methods for
 * the bet list, lottery info, game info, bet rate and betting, and class names given as strings.
 * It also holds two string-to-string maps for type and point display names and an unparsed
 * custom_data string. The class only stores values; there is no logic between members.
 */
package com.pelvilor.game.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;
import java.util.Map;

public class GameConfigBean {

    public String mName;
    public String mUrl;
    public String mImage;
    public int mGroup;
    public String mIcon;
    /**
     * Primitive, so it is false when "open" is absent. getOpen boxes it into a Boolean that is
     * never null.
     */
    public boolean mOpen;
    public int mID;
    public String mBetListMethod;
    /**
     * 开奖信息查询接口名称
     */
    public String mLotteryInfoMethod;

    public String mResultName;
    public String mHistoryResultName;
    public String mGameName;
    /**
     * These three method names are private and reachable only through their annotated accessors,
     * unlike the public fields above.
     */
    private String mGameInfoMethod;
    private String mGameBetRateMethod;
    private String mGameBetMethod;

    /**
     * Both maps start empty, so their getters return a usable map until a setter replaces it. The
     * setters store the given reference, and a null from the JSON replaces the empty map with
     * null.
     */
    private Map<String, String> mTypeNameMap = new HashMap<>();
    private Map<String, String> mPointNameMap = new HashMap<>();

    /**
     * Class names are kept as plain strings; this bean neither loads nor checks them.
     */
    private String mDataHandlerName;
    private String mGameClass;
    /**
     * Raw JSON text, stored exactly as received for "custom_data".
     */
    private String mCustomData;

    /**
     * Defaults to 0 when "order" is absent, so unordered entries share the lowest value.
     */
    private int mOrder; // 排序


    private String mPlayDescription;



    @JSONField(name = "id")
    public int getID() {
        return mID;
    }

    @JSONField(name = "id")
    public void setID(int id) {
        this.mID = id;
    }

    @JSONField(name = "result_name")
    public String getResultName() {
        return mResultName;
    }

    @JSONField(name = "result_name")
    public void setResultName(String resultName) {
        this.mResultName = resultName;
    }

    @JSONField(name = "history_result_name")
    public String getHistoryResultName() {
        return mHistoryResultName;
    }

    /**
     * The parameter shadows the field, so the this prefix is what makes the assignment reach the
     * field.
     */
    @JSONField(name = "history_result_name")
    public void setHistoryResultName(String mHistoryResultName) {
        this.mHistoryResultName = mHistoryResultName;
    }

    @JSONField(name = "game_name")
    public String getGameName() {
        return mGameName;
    }

    @JSONField(name = "game_name")
    public void setGameName(String gameName) {
        mGameName = gameName;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "play_description")
    public String getPlayDescription() {
        return mPlayDescription;
    }

    @JSONField(name = "play_description")
    public void setPlayDescription(String mPlayDescription) {
        this.mPlayDescription = mPlayDescription;
    }

    /**
     * Returns a boxed Boolean built from the primitive field, so callers comparing with == against
     * Boolean.TRUE rely on the cached Boolean instances.
     */
    @JSONField(name = "open")
    public Boolean getOpen() {
        return mOpen;
    }

    @JSONField(name = "open")
    public void setOpen(boolean on) {
        this.mOpen = on;
    }


    @JSONField(name = "group")
    public int getGroup() {
        return mGroup;
    }

    @JSONField(name = "group")
    public void setGroup(int group) {
        this.mGroup = group;
    }

    @JSONField(name = "url")
    public String getUrl() {
        return mUrl;
    }

    @JSONField(name = "url")
    public void setUrl(String url) {
        this.mUrl = url;
    }

    @JSONField(name = "image")
    public String getImage() {
        return this.mImage;
    }

    @JSONField(name = "image")
    public void setImage(String image) {
        this.mImage = image;
    }

    @JSONField(name = "icon")
    public String getIcon() {
        return mIcon;
    }

    @JSONField(name = "icon")
    public void setIcon(String icon) {
        this.mIcon = icon;
    }

    @JSONField(name = "bet_list_method")
    public String getBetListMethod() {
        return mBetListMethod;
    }

    @JSONField(name = "bet_list_method")
    public void setBetListMethod(String betListMethod) {
        this.mBetListMethod = betListMethod;
    }

    @JSONField(name = "lottery_information_method")
    public String getLotteryInfoMethod() {
        return mLotteryInfoMethod;
    }

    @JSONField(name = "lottery_information_method")
    public void setLotteryInfoMethod(String lotteryInfoMethod) {
        this.mLotteryInfoMethod = lotteryInfoMethod;
    }

    /**
     * Returns the live map rather than a copy, so changes by callers show up in this bean.
     */
    @JSONField(name = "typeName")
    public Map<String, String> getBetTypeNameMap() {
        return mTypeNameMap;
    }

    @JSONField(name = "typeName")
    public void setBetTypeNameMap(Map<String, String> typeNameMap) {
        mTypeNameMap = typeNameMap;
    }

    @JSONField(name = "pointName")
    public Map<String, String> getBetPointNameMap() {
        return mPointNameMap;
    }

    @JSONField(name = "pointName")
    public void setBetPointNameMap(Map<String, String> mPointNameMap) {
        this.mPointNameMap = mPointNameMap;
    }

    @JSONField(name = "game_info_method")
    public void setGameInfoMethod(String gameInfoMethod) {
        mGameInfoMethod = gameInfoMethod;
    }

    @JSONField(name = "game_info_method")
    public String getGameInfoMethod() {
        return mGameInfoMethod;
    }

    @JSONField(name = "game_bet_rate_method")
    public void setGameBetRateMethod(String gameBetRateMethod) {
        mGameBetRateMethod = gameBetRateMethod;
    }

    @JSONField(name = "game_bet_rate_method")
    public String getGameBetRateMethod() {
        return mGameBetRateMethod;
    }

    @JSONField(name = "game_class")
    public void setGameClass(String gameClass) {
        mGameClass = gameClass;
    }

    @JSONField(name = "game_class")
    public String getGameClass() {
        return mGameClass;
    }

    @JSONField(name = "game_data_handler_class")
    public void setDataHandlerClassName(String dataHandlerName) {
        mDataHandlerName = dataHandlerName;
    }

    @JSONField(name = "game_data_handler_class")
    public String getDataHandlerClassName() {
        return mDataHandlerName;
    }

    @JSONField(name = "game_bet_method")
    public void setGameBetMethod(String gameBetMethod) {
        mGameBetMethod = gameBetMethod;
    }

    @JSONField(name = "game_bet_method")
    public String getGameBetMethod() {
        return mGameBetMethod;
    }

    @JSONField(name = "order")
    public int getOrder() {
        return mOrder;
    }

    @JSONField(name = "order")
    public void setOrder(int order) {
        this.mOrder = order;
    }

    /**
     * The setter keeps the JSON string as-is without parsing it.
     */
    @JSONField(name = "custom_data")
    public void setCustomData(String json) {
        mCustomData = json;
    }

    @JSONField(name = "custom_data")
    public String getCustomData() {
        return mCustomData;
    }
}
