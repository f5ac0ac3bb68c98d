/*
 * Carries the values for an outgoing JSON request, each field bound to its key by @JSONField so
 * fastjson uses the annotated name. It shares most keys with DynamicSetDynamicBean but adds token
 * and sign and lacks comments, uptime, addtime, id, likes and status. A field never set keeps its
 * Java default: fastjson by default leaves null Strings out, while numbers are written as 0 or
 * 0.0.
 */
package com.pelvilor.sugar.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class DynamicSetDynamicReqBean{

	@JSONField(name="voice")
	private String voice;

	@JSONField(name="address")
	private String address;

	/**
	 * A double, so an unset coordinate is written as 0.0 rather than left out, and a caller cannot
	 * mark a missing location through this field alone.
	 */
	@JSONField(name="lng")
	private double lng;

	@JSONField(name="city")
	private String city;

	@JSONField(name="thumb")
	private String thumb;

	/**
	 * An int that stays 0 until set; the same key is a String in DynamicSetDynamicBean.
	 */
	@JSONField(name="length")
	private int length;

	@JSONField(name="sign")
	private String sign;

	@JSONField(name="type")
	private int type;

	@JSONField(name="title")
	private String title;

	/**
	 * The Java name differs from the key video_thumb; the annotation, not the field name, decides
	 * the JSON key.
	 */
	@JSONField(name="video_thumb")
	private String videoThumb;

	@JSONField(name="token")
	private String token;

	@JSONField(name="uid")
	private String uid;

	@JSONField(name="labelid")
	private String labelid;

	@JSONField(name="stream")
	private String stream;

	@JSONField(name="href")
	private String href;

	@JSONField(name="lat")
	private double lat;

	public void setVoice(String voice){
		this.voice = voice;
	}

	public String getVoice(){
		return voice;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public String getAddress(){
		return address;
	}

	public void setLng(double lng){
		this.lng = lng;
	}

	public double getLng(){
		return lng;
	}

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

	public void setLength(int length){
		this.length = length;
	}

	public int getLength(){
		return length;
	}

	public void setSign(String sign){
		this.sign = sign;
	}

	public String getSign(){
		return sign;
	}

	public void setType(int type){
		this.type = type;
	}

	public int getType(){
		return type;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setVideoThumb(String videoThumb){
		this.videoThumb = videoThumb;
	}

	public String getVideoThumb(){
		return videoThumb;
	}

	public void setToken(String token){
		this.token = token;
	}

	public String getToken(){
		return token;
	}

	public void setUid(String uid){
		this.uid = uid;
	}

	public String getUid(){
		return uid;
	}

	public void setLabelid(String labelid){
		this.labelid = labelid;
	}

	public String getLabelid(){
		return labelid;
	}

	public void setStream(String stream){
		this.stream = stream;
	}

	public String getStream(){
		return stream;
	}

	public void setHref(String href){
		this.href = href;
	}

	public String getHref(){
		return href;
	}

	public void setLat(double lat){
		this.lat = lat;
	}

	public double getLat(){
		return lat;
	}

	/**
	 * Lists all sixteen fields in declaration order, token and sign included, each value wrapped
	 * in single quotes.
	 */
	@Override
 	public String toString(){
		return 
			"DynamicSetDynamicReqBean{" + 
			"voice = '" + voice + '\'' + 
			",address = '" + address + '\'' + 
			",lng = '" + lng + '\'' + 
			",city = '" + city + '\'' + 
			",thumb = '" + thumb + '\'' + 
			",length = '" + length + '\'' + 
			",sign = '" + sign + '\'' + 
			",type = '" + type + '\'' + 
			",title = '" + title + '\'' + 
			",video_thumb = '" + videoThumb + '\'' + 
			",token = '" + token + '\'' + 
			",uid = '" + uid + '\'' + 
			",labelid = '" + labelid + '\'' + 
			",stream = '" + stream + '\'' + 
			",href = '" + href + '\'' + 
			",lat = '" + lat + '\'' + 
			"}";
		}
}
