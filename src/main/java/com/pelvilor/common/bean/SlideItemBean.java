/*
 * Data record for one slide entry that fastjson binds to JSON. The annotations sit on the private
 * fields, and the plain accessors below expose them. Every value, ids and list order included, is
 * held as a String exactly as the JSON supplies it, with no conversion or checking.
 */
package com.pelvilor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SlideItemBean {

	/**
	 * Keys use snake_case in JSON and camelCase in Java; the annotation, not the field name,
	 * decides the key.
	 */
	@JSONField(name = "image")
	private String image;
	@JSONField(name = "in_activity")
	private String inActivity;
	@JSONField(name = "more")
	private String more;
	@JSONField(name = "description")
	private String description;
	/**
	 * slide_id and id are kept as separate fields; nothing here relates the two.
	 */
	@JSONField(name = "slide_id")
	private String slideId;
	@JSONField(name = "title")
	private String title;
	@JSONField(name = "link_id")
	private String linkId;
	@JSONField(name = "url")
	private String url;
	@JSONField(name = "content")
	private String content;
	@JSONField(name = "target")
	private String target;
	@JSONField(name = "link_type")
	private String linkType;
	@JSONField(name = "lang_code")
	private String langCode;
	/**
	 * List order is text, so comparing two values orders them as strings: "10" sorts before "9"
	 * unless the caller parses them.
	 */
	@JSONField(name = "list_order")
	private String listOrder;
	@JSONField(name = "id")
	private String id;
	@JSONField(name = "status")
	private String status;

	/**
	 * These accessors carry no annotations of their own; fastjson takes each key from the field
	 * annotation of the same property.
	 */
	public void setImage(String image){
		this.image = image;
	}

	public String getImage(){
		return image;
	}

	public void setInActivity(String inActivity){
		this.inActivity = inActivity;
	}

	public String getInActivity(){
		return inActivity;
	}

	public void setMore(String more){
		this.more = more;
	}

	public String getMore(){
		return more;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setSlideId(String slideId){
		this.slideId = slideId;
	}

	public String getSlideId(){
		return slideId;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setLinkId(String linkId){
		this.linkId = linkId;
	}

	public String getLinkId(){
		return linkId;
	}

	public void setUrl(String url){
		this.url = url;
	}

	public String getUrl(){
		return url;
	}

	public void setContent(String content){
		this.content = content;
	}

	public String getContent(){
		return content;
	}

	public void setTarget(String target){
		this.target = target;
	}

	public String getTarget(){
		return target;
	}

	public void setLinkType(String linkType){
		this.linkType = linkType;
	}

	public String getLinkType(){
		return linkType;
	}

	public void setLangCode(String langCode){
		this.langCode = langCode;
	}

	public String getLangCode(){
		return langCode;
	}

	public void setListOrder(String listOrder){
		this.listOrder = listOrder;
	}

	public String getListOrder(){
		return listOrder;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Prints every field under its JSON key name rather than its Java name and quotes each value;
	 * a null field appears as 'null' in quotes.
	 */
	@Override
 	public String toString(){
		return 
			"SlideItemBean{" + 
			"image = '" + image + '\'' + 
			",in_activity = '" + inActivity + '\'' + 
			",more = '" + more + '\'' + 
			",description = '" + description + '\'' + 
			",slide_id = '" + slideId + '\'' + 
			",title = '" + title + '\'' + 
			",link_id = '" + linkId + '\'' + 
			",url = '" + url + '\'' + 
			",content = '" + content + '\'' + 
			",target = '" + target + '\'' + 
			",link_type = '" + linkType + '\'' + 
			",lang_code = '" + langCode + '\'' + 
			",list_order = '" + listOrder + '\'' + 
			",id = '" + id + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
