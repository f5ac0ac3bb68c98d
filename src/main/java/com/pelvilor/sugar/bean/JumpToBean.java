package com.pelvilor.sugar.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Only a getter is declared, so other code can read jump_to but not set it.
 */
public class JumpToBean{

 	@JSONField(name="jump_to")
 	private String jumpTo;

 	public String getJumpTo() {
 		return jumpTo;
 	}
}
