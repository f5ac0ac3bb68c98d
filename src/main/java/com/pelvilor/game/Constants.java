package com.pelvilor.game;

import android.graphics.Color;

import java.util.LinkedHashMap;
import java.util.Map;

public class Constants {

    /**
     * The title of each game state, indexed like the games' own state lists (BET first): betting
     * closes at the end of BET, every later state shows that betting has stopped.
     */
    public static final int[] GAME_TIME_STATE = {R.string.hhh_betclose, R.string.hhh_bet_stop,
            R.string.hhh_bet_stop, R.string.hhh_bet_stop, R.string.hhh_bet_stop, R.string.hhh_bet_stop};
    /**
     * The event the count-down emits when a state runs out; only BET has one.
     */
    public static final String[] GAME_TIME_OUT_KEY = {"bet_timeout", null, null, null, null, null};
    /**
     * The count-down's colour per state: green while bets are open, red after.
     */
    public static final int[] GAME_TIME_TEXT_COLOR = {Color.parseColor("#6BC34D"), Color.parseColor("#FF0000"),
            Color.parseColor("#FF0000"), Color.parseColor("#FF0000"), Color.parseColor("#FF0000"), Color.parseColor("#FF0000")};

    /**
     * The state of a bet record, as the record services send and filter it. The name is the
     * string resource shown for the state.
     */
    public enum GameStatus {
        ALL_STATUS(0, "all_status"),
        WAIT_DRAW(1, "hhh_waitforwinning"),
        DRAWN(2, "win_lottery"),
        NO_PRIZES(3, "not_win_lottery"),
        TIE(4, "tie"),
        CHARGEBACK(5, "chargeback");

        private final int value;
        private final String name;

        GameStatus(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        /**
         * An unknown value gives ALL_STATUS.
         */
        public static GameStatus getTypeByValue(int value) {
            for (GameStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return ALL_STATUS;
        }

        public static String getNameByValue(int value) {
            return getTypeByValue(value).name;
        }

        /**
         * Each state's value (as text) to its string resource name, for the status selector.
         */
        public static Map<String, String> getMap() {
            Map<String, String> map = new LinkedHashMap<>();
            for (GameStatus status : values()) {
                map.put(String.valueOf(status.value), status.name);
            }
            return map;
        }
    }

    /**
     * Which list the game's top part shows.
     */
    public enum ListType {
        None,
        BetHistory,
        DrawHistory
    }
}
