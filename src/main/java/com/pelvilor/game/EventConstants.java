/*
 * Defines the string keys that name game events: player requests, bet outcomes, game and state
 * updates, and timer, award and bet-info notifications. A sender and a listener match on the
 * string value, not on the constant's name.
 */
package com.pelvilor.game;

public class EventConstants {		
	public final static String GET_LOTTERY_RECORD = "get_lottery_record";//獲取走勢
	public final static String GET_BET_HISTORY = "get_bet_history";//獲取投注歷史
	public final static String SELECT_OPTION = "select_option";//選擇選項


	public final static String BET_TIMEOUT = "bet_timeout";
	public final static String BET_FAIL = "bet_fail";
	public final static String BET_SUCCESS = "bet_success";

	public final static String GAME_UPDATE = "game_update";
	public final static String GAME_STATE_UPDATE = "game_state_update";
	public final static String GAME_CLOSE = "game_close";
	public final static String GO_BACK_GAME_LIST = "go_back_game_list";



	public final static String GAME_TIMER_TIMEUP = "game_timer_timeup";
	public final static String BET_CHANGE = "bet_change";
	public final static String ON_BET_SUCCESS = "on_bet_success";
	public final static String ON_GAME_OPEN_AWARD = "on_game_open_award";
	public final static String ON_GAME_STATE_CHANGE = "on_game_state_change";
	/**
	 * The value has no on_ prefix, unlike ON_BET_SUCCESS and the others, so a listener must match
	 * "update_bet_info".
	 */
	public final static String ON_UPDATE_BET_INFO = "update_bet_info";
}
