/*
 * Callback that hands over the SdkUser produced by an account switch.
 */
package com.garnorio.ccsdk;

/**
 * 悬浮菜单“切换账号”后新登录的用户
 */
public interface SdkChoiceSubsidiaryListener {

    void onChoice(SdkUser sdkUser);
}
