/*
 * Holds a team statistics snapshot: counts of team members, new members and active players, money
 * totals for recharge, withdrawal, bets, wins and losses, live consumption and commission, and an
 * update time. fastjson fills it from the snake-case keys declared on the private fields. The bean
 * stores each value as given and derives nothing, and toString lists every field under its JSON
 * key for logging.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SubordinateDataBean {

    @JSONField(name = "new_number_of_month")
    private int newNumberOfMonth;

    /**
     * A double with no range check, so a negative value from the JSON is stored as is.
     */
    @JSONField(name = "game_win_and_lose_amount")
    private double gameWinAndLoseAmount;

    /**
     * Stored as an int, so the JSON number must fit in 32 bits. A ten-digit seconds count such as
     * 1700000000 fits under 2147483647, but a thirteen-digit millisecond count does not.
     */
    @JSONField(name = "update_time")
    private int updateTime;

    /**
     * The money totals in this class are doubles, so a value like 0.1 is held with binary
     * rounding. Format these values before display rather than comparing them for equality.
     */
    @JSONField(name = "team_recharge_amount")
    private double teamRechargeAmount;

    @JSONField(name = "active_players_of_month")
    private int activePlayersOfMonth;

    @JSONField(name = "number_of_team")
    private int numberOfTeam;

    @JSONField(name = "new_number_of_yesterday")
    private int newNumberOfYesterday;

    @JSONField(name = "team_withdraw_amount")
    private double teamWithdrawAmount;

    @JSONField(name = "game_bet_amount")
    private double gameBetAmount;

    @JSONField(name = "live_consumption_amount")
    private double liveConsumptionAmount;

    /**
     * The Java name commission differs from the JSON key total_commission. The annotation, not the
     * field name, decides the key, so renaming the field leaves the JSON mapping unchanged.
     */
    @JSONField(name = "total_commission")
    private double commission;

    /**
     * Bound to its own key, team_recharge_medium_amount, separate from team_recharge_amount; the
     * bean does not relate the two values.
     */
    @JSONField(name = "team_recharge_medium_amount")
    private double teamRechargeMediumAmount;


    public void setNewNumberOfMonth(int newNumberOfMonth) {
        this.newNumberOfMonth = newNumberOfMonth;
    }

    public int getNewNumberOfMonth() {
        return newNumberOfMonth;
    }

    public void setGameWinAndLoseAmount(double gameWinAndLoseAmount) {
        this.gameWinAndLoseAmount = gameWinAndLoseAmount;
    }

    public double getGameWinAndLoseAmount() {
        return gameWinAndLoseAmount;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setNewNumberOfYesterday(int newNumberOfYesterday) {
        this.newNumberOfYesterday = newNumberOfYesterday;
    }

    public int getNewNumberOfYesterday() {
        return newNumberOfYesterday;
    }

    public void setTeamRechargeAmount(double teamRechargeAmount) {
        this.teamRechargeAmount = teamRechargeAmount;
    }

    public double getTeamRechargeAmount() {
        return teamRechargeAmount;
    }

    public void setActivePlayersOfMonth(int activePlayersOfMonth) {
        this.activePlayersOfMonth = activePlayersOfMonth;
    }

    public int getActivePlayersOfMonth() {
        return activePlayersOfMonth;
    }

    public void setNumberOfTeam(int numberOfTeam) {
        this.numberOfTeam = numberOfTeam;
    }

    public int getNumberOfTeam() {
        return numberOfTeam;
    }

    public void setTeamWithdrawAmount(double teamWithdrawAmount) {
        this.teamWithdrawAmount = teamWithdrawAmount;
    }

    public double getTeamWithdrawAmount() {
        return teamWithdrawAmount;
    }

    public void setGameBetAmount(double gameBetAmount) {
        this.gameBetAmount = gameBetAmount;
    }

    public double getGameBetAmount() {
        return gameBetAmount;
    }

    public void setLiveConsumptionAmount(double liveConsumptionAmount) {
        this.liveConsumptionAmount = liveConsumptionAmount;
    }

    public double getLiveConsumptionAmount() {
        return liveConsumptionAmount;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getCommission() {
        return commission;
    }

    public void setTeamRechargeMediumAmount(double teamRechargeMediumAmount) {
        this.teamRechargeMediumAmount = teamRechargeMediumAmount;
    }

    public double getTeamRechargeMediumAmount() {
        return teamRechargeMediumAmount;
    }

    @Override
    public String toString() {
        // Fields print in a different order from their declarations, and each value is quoted, so
        // a numberOfTeam of 12 appears as number_of_team = '12'.
        return "SubordinateDataBean{" +
                "new_number_of_month = '" + newNumberOfMonth + '\'' +
                ",game_win_and_lose_amount = '" + gameWinAndLoseAmount + '\'' +
                ",update_time = '" + updateTime + '\'' +
                ",new_number_of_yesterday = '" + newNumberOfYesterday + '\'' +
                ",team_recharge_amount = '" + teamRechargeAmount + '\'' +
                ",active_players_of_month = '" + activePlayersOfMonth + '\'' +
                ",number_of_team = '" + numberOfTeam + '\'' +
                ",team_withdraw_amount = '" + teamWithdrawAmount + '\'' +
                ",game_bet_amount = '" + gameBetAmount + '\'' +
                ",live_consumption_amount = '" + liveConsumptionAmount + '\'' +
                ",total_commission = '" + commission + '\'' +
                ",team_recharge_medium_amount = '" + teamRechargeMediumAmount + '\'' +
                "}";
    }
}
