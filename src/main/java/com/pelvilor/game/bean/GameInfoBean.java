/*
 * Plain holder of a game id, type, group id, name, connection and server name, in public fields
 * with no accessors or JSON mapping.
 */
package com.pelvilor.game.bean;

public class GameInfoBean
{
    public int gameID;
    public int type;
    public int group_id;
    public String gameName;
    public String gameConnection;
    public String serverName;
}
