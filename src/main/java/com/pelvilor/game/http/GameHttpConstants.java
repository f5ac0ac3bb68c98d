/*
 * Shared names for game RPC: the logging tag, the form keys for game, method and parameters, and
 * the coin-balance request name.
 */
package com.pelvilor.game.http;

public class GameHttpConstants {

    public static final String RPC_TAG = "rpc";

    public static final String GAME_KEY = "n";
    public static final String METHOD_KEY = "m";
    public static final String PARAMETER_KEY = "p";
    public static final String GET_COIN = "getCoin";

}
