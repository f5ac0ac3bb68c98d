/*
 * Request body holding source, avatar, lang and phone_imei. The field annotations give the JSON
 * keys, such as phone_imei for phoneImei, and the accessors only copy values in and out.
 */
package com.pelvilor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class UserGuestReq {

	@JSONField(name = "source")
	private String source;
	@JSONField(name = "avatar")
	private String avatar;
	@JSONField(name = "lang")
	private String lang;
	@JSONField(name = "phone_imei")
	private String phoneImei;

	public void setSource(String source){
		this.source = source;
	}

	public String getSource(){
		return source;
	}

	public void setAvatar(String avatar){
		this.avatar = avatar;
	}

	public String getAvatar(){
		return avatar;
	}

	public void setLang(String lang){
		this.lang = lang;
	}

	public String getLang(){
		return lang;
	}

	/**
	 * Stored as given, with no format check.
	 */
	public void setPhoneImei(String phoneImei){
		this.phoneImei = phoneImei;
	}

	public String getPhoneImei(){
		return phoneImei;
	}

}
