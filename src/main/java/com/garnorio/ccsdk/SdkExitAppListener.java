/*
 * Callback fired when the user confirms leaving the app.
 */
package com.garnorio.ccsdk;

/**
 * 退出确认弹窗点了“退出”
 */
public interface SdkExitAppListener {

    void onExitApp();
}
