/*
 * Login callback: success with an SdkUser, a cancel, or a failure message.
 */
package com.garnorio.ccsdk;

/**
 * 登录弹窗的结果
 */
public interface SdkLoginListener {

    void onLoginSuccess(SdkUser sdkUser);

    void onLoginCancel();

    void onLoginFail(String msg);
}
