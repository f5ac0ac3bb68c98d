package com.pelvilor.common.event;

/**
 * 登录凭证失效
 */

public class LoginInvalidEvent {

}
