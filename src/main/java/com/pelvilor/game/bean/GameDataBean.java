/*
 * Holds one row of game data in which every value, including the ids, state, rates and list order,
 * is a String. The JSON key names are declared on the private fields rather than on the accessors.
 * Plain getters and setters expose each field, and toString prints every field under its JSON key.
 */
package com.pelvilor.game.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GameDataBean {

    /**
     * fastjson takes the key names from these field annotations; the accessors carry no names of
     * their own.
     */
    @JSONField(name = "game_name")
    private String gameName;
    @JSONField(name = "collectpoint")
    private String collectpoint;
    @JSONField(name = "game_key")
    private String gameKey;
    /**
     * Kept as text with no scaling or parsing; numeric use means parsing it first.
     */
    @JSONField(name = "commissionrate")
    private String commissionrate;
    /**
     * A String, so ordering by it without parsing compares text: "10" sorts before "9".
     */
    @JSONField(name = "list_order")
    private String listOrder;
    @JSONField(name = "poolchance")
    private String poolchance;
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "state")
    private String state;
    @JSONField(name = "poolstartcumamt")
    private String poolstartcumamt;
    /**
     * game_id and id are separate string fields, and neither is converted to a number here.
     */
    @JSONField(name = "game_id")
    private String gameId;

    public void setGameName(String gameName){
        this.gameName = gameName;
    }

    public String getGameName(){
        return gameName;
    }

    public void setCollectpoint(String collectpoint){
        this.collectpoint = collectpoint;
    }

    public String getCollectpoint(){
        return collectpoint;
    }

    public void setGameKey(String gameKey){
        this.gameKey = gameKey;
    }

    public String getGameKey(){
        return gameKey;
    }

    public void setCommissionrate(String commissionrate){
        this.commissionrate = commissionrate;
    }

    public String getCommissionrate(){
        return commissionrate;
    }

    public void setListOrder(String listOrder){
        this.listOrder = listOrder;
    }

    public String getListOrder(){
        return listOrder;
    }

    public void setPoolchance(String poolchance){
        this.poolchance = poolchance;
    }

    public String getPoolchance(){
        return poolchance;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return id;
    }

    public void setState(String state){
        this.state = state;
    }

    public String getState(){
        return state;
    }

    public void setPoolstartcumamt(String poolstartcumamt){
        this.poolstartcumamt = poolstartcumamt;
    }

    public String getPoolstartcumamt(){
        return poolstartcumamt;
    }

    public void setGameId(String gameId){
        this.gameId = gameId;
    }

    public String getGameId(){
        return gameId;
    }

    /**
     * String concatenation writes absent fields as the word null inside the quotes, for example
     * game_name = 'null'.
     */
    @Override
    public String toString(){
        return
            "GameDataBean{" +
                "game_name = '" + gameName + '\'' +
                ",collectpoint = '" + collectpoint + '\'' +
                ",game_key = '" + gameKey + '\'' +
                ",commissionrate = '" + commissionrate + '\'' +
                ",list_order = '" + listOrder + '\'' +
                ",poolchance = '" + poolchance + '\'' +
                ",id = '" + id + '\'' +
                ",state = '" + state + '\'' +
                ",poolstartcumamt = '" + poolstartcumamt + '\'' +
                ",game_id = '" + gameId + '\'' +
                "}";
        }
}
