/*
 * Receives two String values that fastjson reads from the im_note and contribution keys; either
 * one is null when its key is absent from the JSON.
 */
package com.pelvilor.sugar.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class LiveGetLiveIMNoteBean{

	@JSONField(name="im_note")
	private String imNote;

	@JSONField(name = "contribution")
	private String contribution;

	public void setImNote(String imNote){
		this.imNote = imNote;
	}

	public String getImNote(){
		return imNote;
	}

	public void setContribution(String contribution) {
		this.contribution = contribution;
	}

	public String getContribution() {
		return contribution;
	}
}
