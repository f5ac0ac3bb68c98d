/*
 * Holds a parsed JSON reply whose keys are bound to fields by @JSONField; fastjson fills it
 * through the setters and callers read it back through the getters. Almost every scalar is a
 * String, so callers parse any value they need as a number. Two keys hold lists of strings and two
 * hold nested objects of the types Liang and Vip, which fastjson builds from the matching JSON
 * objects. No field is checked or defaulted, so any key absent from the reply leaves its field
 * null.
 */
package com.pelvilor.sugar.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class LiveCreateRoomBean{

	@JSONField(name="chatserver")
	private String chatserver;

	/**
	 * Kept as a String like every scalar here; a caller needing a number from it, or from
	 * guard_nums, barrage_fee or game_banker_coin, must parse the text and handle null when the
	 * key was absent.
	 */
	@JSONField(name="votestotal")
	private String votestotal;

	@JSONField(name="game_banker_avatar")
	private String gameBankerAvatar;

	@JSONField(name="thumb")
	private String thumb;

	@JSONField(name="game_banker_name")
	private String gameBankerName;

	@JSONField(name="guard_nums")
	private String guardNums;

	@JSONField(name="game_banker_limit")
	private String gameBankerLimit;

	@JSONField(name="userlist_time")
	private String userlistTime;

	@JSONField(name="jackpot_level")
	private String jackpotLevel;

	@JSONField(name="push")
	private String push;

	@JSONField(name="game_bankerid")
	private String gameBankerid;

	/**
	 * Left null, not empty, when the reply has no such key, so check for null before iterating;
	 * game_switch behaves the same way.
	 */
	@JSONField(name="sensitive_words")
	private List<String> sensitiveWords;

	@JSONField(name="pull")
	private String pull;

	@JSONField(name="game_banker_coin")
	private String gameBankerCoin;

	@JSONField(name="stream")
	private String stream;

	/**
	 * The mapping comes from the annotation's key, not from the field's position or the order of
	 * accessors, so moving members around changes nothing on the wire.
	 */
	@JSONField(name = "tx_appid")
	private String txAppid;

	@JSONField(name = "barrage_fee")
	private String barrageFee;

	@JSONField(name = "game_switch")
	private List<String> gameSwitch;

	/**
	 * Nested objects built by fastjson from the liang and vip JSON objects; each stays null if its
	 * key is missing, so check it before reading its members.
	 */
	@JSONField(name = "liang")
	private Liang liang;

	@JSONField(name = "vip")
	private Vip vip;

	public void setChatserver(String chatserver){
		this.chatserver = chatserver;
	}

	public String getChatserver(){
		return chatserver;
	}

	public void setVotestotal(String votestotal){
		this.votestotal = votestotal;
	}

	public String getVotestotal(){
		return votestotal;
	}

	public void setGameBankerAvatar(String gameBankerAvatar){
		this.gameBankerAvatar = gameBankerAvatar;
	}

	public String getGameBankerAvatar(){
		return gameBankerAvatar;
	}

	public void setThumb(String thumb){
		this.thumb = thumb;
	}

	public String getThumb(){
		return thumb;
	}

	public void setGameBankerName(String gameBankerName){
		this.gameBankerName = gameBankerName;
	}

	public String getGameBankerName(){
		return gameBankerName;
	}

	public void setGuardNums(String guardNums){
		this.guardNums = guardNums;
	}

	public String getGuardNums(){
		return guardNums;
	}

	public void setGameBankerLimit(String gameBankerLimit){
		this.gameBankerLimit = gameBankerLimit;
	}

	public String getGameBankerLimit(){
		return gameBankerLimit;
	}

	public void setUserlistTime(String userlistTime){
		this.userlistTime = userlistTime;
	}

	public String getUserlistTime(){
		return userlistTime;
	}

	public void setJackpotLevel(String jackpotLevel){
		this.jackpotLevel = jackpotLevel;
	}

	public String getJackpotLevel(){
		return jackpotLevel;
	}

	public void setPush(String push){
		this.push = push;
	}

	public String getPush(){
		return push;
	}

	public void setGameBankerid(String gameBankerid){
		this.gameBankerid = gameBankerid;
	}

	public String getGameBankerid(){
		return gameBankerid;
	}

	public void setSensitiveWords(List<String> sensitiveWords){
		this.sensitiveWords = sensitiveWords;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
	 * bean.
	 */
	public List<String> getSensitiveWords(){
		return sensitiveWords;
	}

	public void setPull(String pull){
		this.pull = pull;
	}

	public String getPull(){
		return pull;
	}

	public void setStream(String stream){
		this.stream = stream;
	}

	public String getStream(){
		return stream;
	}

	public void setGameBankerCoin(String gameBankerCoin){
		this.gameBankerCoin = gameBankerCoin;
	}

	public String getGameBankerCoin(){
		return gameBankerCoin;
	}

	public void setTxAppid(String txAppid) {
		this.txAppid = txAppid;
	}

	public String getTxAppid() {
		return txAppid;
	}

	public void setVip(Vip vip) {
		this.vip = vip;
	}

	public Vip getVip() {
		return vip;
	}

	public void setBarrageFee(String barrageFee) {
		this.barrageFee = barrageFee;
	}

	public String getBarrageFee() {
		return barrageFee;
	}

	public void setGameSwitch(List<String> gameSwitch) {
		this.gameSwitch = gameSwitch;
	}

	public List<String> getGameSwitch() {
		return gameSwitch;
	}

	public void setLiang(Liang liang) {
		this.liang = liang;
	}

	public Liang getLiang() {
		return liang;
	}

	/**
	 * Prints all twenty fields, but not in declaration order: guard_nums comes near the end and
	 * vip sits before barrage_fee. Lists and nested objects are shown through their own toString
	 * inside the quotes, and a missing one prints as null.
	 */
	@Override
	public String toString() {
		return "LiveCreateRoomBean{" +
				"chatserver = '" + chatserver + '\'' +
				",votestotal = '" + votestotal + '\'' +
				",game_banker_avatar = '" + gameBankerAvatar + '\'' +
				",thumb = '" + thumb + '\'' +
				",game_banker_name = '" + gameBankerName + '\'' +
				",game_banker_limit = '" + gameBankerLimit + '\'' +
				",userlist_time = '" + userlistTime + '\'' +
				",jackpot_level = '" + jackpotLevel + '\'' +
				",push = '" + push + '\'' +
				",game_bankerid = '" + gameBankerid + '\'' +
				",sensitive_words = '" + sensitiveWords + '\'' +
				",pull = '" + pull + '\'' +
				",stream = '" + stream + '\'' +
				",game_banker_coin = '" + gameBankerCoin + '\'' +
				",guard_nums = '" + guardNums + '\'' +
				",vip = '" + vip + '\'' +
				",barrage_fee = '" + barrageFee + '\'' +
				",game_switch = '" + gameSwitch + '\'' +
				",tx_appid = '" + txAppid + '\'' +
				",liang = '" + liang + '\'' +
				"}";
	}
}
