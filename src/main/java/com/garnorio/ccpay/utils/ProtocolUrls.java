/*
 * Constant file URLs that point at agreement and privacy pages bundled in the app's assets folder.
 */
package com.garnorio.ccpay.utils;

/**
 * 协议页面地址：随应用打包在 assets 中的页面。
 */
public class ProtocolUrls {
    public static final String USER_AGREEMENT = "file:///android_asset/ccpay_user_agreement.html";
    public static final String PRIVACY_POLICY = "file:///android_asset/ccpay_privacy_policy.html";
}
