/*
 * Callback for the two outcomes of a privacy agreement prompt.
 */
package com.garnorio.ccsdk;

/**
 * 隐私协议弹窗的结果
 */
public interface OnPrivacyAgreementListener {

    void onAgree();

    void onDisagree();
}
