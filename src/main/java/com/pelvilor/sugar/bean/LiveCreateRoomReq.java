/*
 * Collects the values for an outgoing JSON request, each field bound to its key by @JSONField so
 * fastjson writes the annotated name rather than the Java one. It has only setters and getters and
 * no checks, so every field starts at its Java default of null, 0 or 0.0, and the caller sets each
 * value before the object is serialized.
 */
package com.pelvilor.sugar.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class LiveCreateRoomReq{

	@JSONField(name="city")
	private String city;

	@JSONField(name="thumb")
	private String thumb;

	/**
	 * typeVal is a String and type an int; they are separate fields, and nothing here keeps them
	 * consistent with each other.
	 */
	@JSONField(name="type_val")
	private String typeVal;

	@JSONField(name="live_type")
	private int liveType;

	@JSONField(name="title")
	private String title;

	@JSONField(name="type")
	private int type;

	@JSONField(name="im_id")
	private int imId;

	@JSONField(name="token")
	private String token;

	/**
	 * fastjson writes primitive fields even when they were never set, so an unset int such as this
	 * one or isshop is sent as 0, not left out.
	 */
	@JSONField(name="anyway")
	private int anyway;

	@JSONField(name="uid")
	private String uid;

	@JSONField(name="im_note")
	private String imNote;

	@JSONField(name="province")
	private String province;

	@JSONField(name="isshop")
	private int isshop;

	/**
	 * A double, so an unset value is sent as 0.0 and any fraction carries binary floating-point
	 * rounding.
	 */
	@JSONField(name="gift_val")
	private double giftVal;

	/**
	 * Stays null unless set; fastjson by default leaves null fields out when writing, so an unset
	 * list is absent from the JSON rather than sent as an empty array.
	 */
	@JSONField(name="ta_country")
	private List<String> taCountry;

	@JSONField(name="game_action")
	private int gameAction;

	@JSONField(name="card_desc")
	private String cardDesc;

	/**
	 * lng and lat are Strings here, unlike the double coordinates of DynamicSetDynamicReqBean, so
	 * the caller must format the number as text itself.
	 */
	@JSONField(name="lng")
	private String lng;

	@JSONField(name="lat")
	private String lat;

	@JSONField(name="liveclassid")
	private int liveclassid;

	@JSONField(name="deviceinfo")
	private String deviceinfo;

	public void setCity(String city){
		this.city = city;
	}

	public String getCity(){
		return city;
	}

	public void setThumb(String thumb){
		this.thumb = thumb;
	}

	public String getThumb(){
		return thumb;
	}

	public void setTypeVal(String typeVal){
		this.typeVal = typeVal;
	}

	public String getTypeVal(){
		return typeVal;
	}

	public void setLiveType(int liveType){
		this.liveType = liveType;
	}

	public int getLiveType(){
		return liveType;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setType(int type){
		this.type = type;
	}

	public int getType(){
		return type;
	}

	public void setImId(int imId){
		this.imId = imId;
	}

	public int getImId(){
		return imId;
	}

	public void setToken(String token){
		this.token = token;
	}

	public String getToken(){
		return token;
	}

	public void setAnyway(int anyway){
		this.anyway = anyway;
	}

	public int getAnyway(){
		return anyway;
	}

	public void setUid(String uid){
		this.uid = uid;
	}

	public String getUid(){
		return uid;
	}

	public void setImNote(String imNote){
		this.imNote = imNote;
	}

	public String getImNote(){
		return imNote;
	}

	public void setProvince(String province){
		this.province = province;
	}

	public String getProvince(){
		return province;
	}

	public void setIsshop(int isshop){
		this.isshop = isshop;
	}

	public int getIsshop(){
		return isshop;
	}

	public void setGiftVal(double giftVal){
		this.giftVal = giftVal;
	}

	public double getGiftVal(){
		return giftVal;
	}

	public void setTaCountry(List<String> taCountry){
		this.taCountry = taCountry;
	}

	public List<String> getTaCountry(){
		return taCountry;
	}

	public void setLiveclassid(int liveclassid){
		this.liveclassid = liveclassid;
	}

	public int getLiveclassid(){
		return liveclassid;
	}

	public void setDeviceinfo(String deviceinfo){
		this.deviceinfo = deviceinfo;
	}

	public String getDeviceinfo(){
		return deviceinfo;
	}

	public void setCardDesc(String cardDesc){
		this.cardDesc = cardDesc;
	}

	public String getCardDesc(){
		return cardDesc;
	}

	public void setLng(String lng){
		this.lng = lng;
	}

	public String getLng(){
		return lng;
	}

	public void setLat(String lat){
		this.lat = lat;
	}

	public String getLat(){
		return lat;
	}

	public void setGameAction(int gameAction){
		this.gameAction = gameAction;
	}

	public int getGameAction(){
		return gameAction;
	}
}
