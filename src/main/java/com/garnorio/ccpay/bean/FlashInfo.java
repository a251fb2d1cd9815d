/*
 * Copies the phone, three integer state fields and the extra text from JSON; integers default to 0
 * and text to empty when keys are missing.
 */
package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 一键登录（闪验）状态。
 */
public class FlashInfo {
    public String phone;
    public int flashStatus;
    public int flashMode;
    public int flashState;
    public String flashExtra;

    public FlashInfo(JSONObject json) {
        phone = json.optString("phone");
        flashStatus = json.optInt("flashStatus");
        flashMode = json.optInt("flashMode");
        flashState = json.optInt("flashState");
        flashExtra = json.optString("flashExtra");
    }
}
