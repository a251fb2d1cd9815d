/*
 * Argument-free callback fired once a logout has happened.
 */
package com.garnorio.ccsdk;

/**
 * 悬浮菜单“注销”后回调
 */
public interface SdkLogoutListener {

    void onLoginOut();
}
