/*
 * String keys that identify app events, such as deposit bonuses, third-party game deposits,
 * withdrawals and balance refreshes, game list paging, a timer refresh, country choice and card
 * purchase.
 */
package com.pelvilor.main;

public class EventConstants {

    /**
     * 公司入款 返回奖金信息
     */
    public static final String COMPANY_DEPOSIT_BONUS = "company_deposit_bonus";

    /**
     * Matching works on the literal values, which differ from some constant names;
     * SELECT_PREFERENCE_COUNTRY, for example, is just "preference_country".
     */
    public static final String BACK_GAME_LIST = "back_game_list";
    public static final String NEXT_GAME_LIST = "next_game_list";
    public static final String REFRESH_TIME = "refresh_time";
    /**
     * 第三方游戏充值
     */
    public static final String THIRD_PARTY_DEPOSIT = "third_party_deposit";
    /**
     * 第三方游戏取款
     */
    public static final String THIRD_PARTY_WITHDRAW= "third_party_withdraw";
    /**
     * 第三方刷新余额
     */
    public static final String THIRD_PARTY_REFRESH_BALANCE= "third_party_refresh_balance";
    /**
     * 选择首选国家
     */
    public static final String SELECT_PREFERENCE_COUNTRY= "preference_country";
    /**
     * 购买周卡等
     */
    public static final String BUY_CARD = "buy_card";
}
