/*
 * Verification callback: two outcomes carry the SdkUser, and failure carries only a message.
 */
package com.garnorio.ccsdk;

/**
 * 实名认证的结果
 */
public interface SdkAuthenticationListener {

    /** 认证成功，用户已带上实名信息 */
    void onAuthSuccess(SdkUser sdkUser);

    /** 已认证用户的另一条通知（本 SDK 不会调用） */
    void onAlreadyAuthenticated(SdkUser sdkUser);

    void onAuthFail(String msg);
}
