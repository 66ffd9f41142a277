package com.tormevio.artplanet.constant.rxevent;

/**
 * 登录成功
 */
public class LoginEvent {
}
