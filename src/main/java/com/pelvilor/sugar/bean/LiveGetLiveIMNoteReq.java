/*
 * Holds four String values bound by @JSONField to the keys uid, stream, liveuid and token for a
 * JSON request; each stays null until its setter is called, and fastjson by default leaves null
 * fields out when writing.
 */
package com.pelvilor.sugar.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class LiveGetLiveIMNoteReq{

	@JSONField(name="uid")
	private String uid;

	@JSONField(name="stream")
	private String stream;

	@JSONField(name="liveuid")
	private String liveuid;

	@JSONField(name="token")
	private String token;

	public void setUid(String uid){
		this.uid = uid;
	}

	public String getUid(){
		return uid;
	}

	public void setStream(String stream){
		this.stream = stream;
	}

	public String getStream(){
		return stream;
	}

	public void setLiveuid(String liveuid){
		this.liveuid = liveuid;
	}

	public String getLiveuid(){
		return liveuid;
	}

	public void setToken(String token){
		this.token = token;
	}

	public String getToken(){
		return token;
	}
}
