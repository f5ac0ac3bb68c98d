package com.pelvilor.sugar.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Holds the jump_to value parsed from a server response.
 */
public class JumpToBean{

 	@JSONField(name="jump_to")
 	private String jumpTo;

 	public String getJumpTo() {
 		return jumpTo;
 	}

 	public void setJumpTo(String jumpTo) {
 		this.jumpTo = jumpTo;
 	}
}
