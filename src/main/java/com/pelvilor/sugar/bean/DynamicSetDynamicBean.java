/*
 * Holds one JSON record that fastjson reads into or writes from this object, with each private
 * field bound to a fixed JSON key by its @JSONField annotation and reached through plain getter
 * and setter pairs. Nothing is validated or derived: each setter stores its argument as given and
 * each getter returns it, so a key missing from the JSON leaves a String field null and an int
 * field 0.
 */
package com.pelvilor.sugar.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class DynamicSetDynamicBean{

	@JSONField(name="voice")
	private String voice;

	@JSONField(name="address")
	private String address;

	/**
	 * One of four int fields, with uptime, addtime and likes; a missing key leaves it at 0, which
	 * cannot be told apart from a real zero.
	 */
	@JSONField(name="comments")
	private int comments;

	/**
	 * Coordinates are Strings here, unlike the double lng and lat of DynamicSetDynamicReqBean, so
	 * a caller needing numbers must parse them and handle null or non-numeric text.
	 */
	@JSONField(name="lng")
	private String lng;

	@JSONField(name="city")
	private String city;

	@JSONField(name="thumb")
	private String thumb;

	@JSONField(name="length")
	private String length;

	@JSONField(name="title")
	private String title;

	/**
	 * type is a String here but an int in the request bean, so checks on it compare text, for
	 * example "1".equals(getType()), rather than numbers.
	 */
	@JSONField(name="type")
	private String type;

	/**
	 * The Java name differs from the JSON key video_thumb; the annotation fixes the key, so
	 * renaming the field or its accessors does not change what is read or written.
	 */
	@JSONField(name="video_thumb")
	private String videoThumb;

	@JSONField(name="uptime")
	private int uptime;

	@JSONField(name="uid")
	private String uid;

	@JSONField(name="labelid")
	private String labelid;

	@JSONField(name="stream")
	private String stream;

	@JSONField(name="addtime")
	private int addtime;

	@JSONField(name="href")
	private String href;

	@JSONField(name="id")
	private String id;

	@JSONField(name="lat")
	private String lat;

	@JSONField(name="likes")
	private int likes;

	@JSONField(name="status")
	private String status;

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

	public void setComments(int comments){
		this.comments = comments;
	}

	public int getComments(){
		return comments;
	}

	public void setLng(String lng){
		this.lng = lng;
	}

	public String getLng(){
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

	public void setLength(String length){
		this.length = length;
	}

	public String getLength(){
		return length;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	public void setVideoThumb(String videoThumb){
		this.videoThumb = videoThumb;
	}

	public String getVideoThumb(){
		return videoThumb;
	}

	public void setUptime(int uptime){
		this.uptime = uptime;
	}

	public int getUptime(){
		return uptime;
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

	public void setAddtime(int addtime){
		this.addtime = addtime;
	}

	public int getAddtime(){
		return addtime;
	}

	public void setHref(String href){
		this.href = href;
	}

	public String getHref(){
		return href;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setLat(String lat){
		this.lat = lat;
	}

	public String getLat(){
		return lat;
	}

	public void setLikes(int likes){
		this.likes = likes;
	}

	public int getLikes(){
		return likes;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Prints every field in declaration order, each value in single quotes even for ints, with
	 * videoThumb labelled by its JSON key; a null String prints as null.
	 */
	@Override
 	public String toString(){
		return 
			"DynamicSetDynamicBean{" + 
			"voice = '" + voice + '\'' + 
			",address = '" + address + '\'' + 
			",comments = '" + comments + '\'' + 
			",lng = '" + lng + '\'' + 
			",city = '" + city + '\'' + 
			",thumb = '" + thumb + '\'' + 
			",length = '" + length + '\'' + 
			",title = '" + title + '\'' + 
			",type = '" + type + '\'' + 
			",video_thumb = '" + videoThumb + '\'' + 
			",uptime = '" + uptime + '\'' + 
			",uid = '" + uid + '\'' + 
			",labelid = '" + labelid + '\'' + 
			",stream = '" + stream + '\'' + 
			",addtime = '" + addtime + '\'' + 
			",href = '" + href + '\'' + 
			",id = '" + id + '\'' + 
			",lat = '" + lat + '\'' + 
			",likes = '" + likes + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
