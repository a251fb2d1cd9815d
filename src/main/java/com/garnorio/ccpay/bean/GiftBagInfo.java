/*
 * Copies one gift bag from JSON; id is read as text, not a number, and code and remain fall back
 * to empty text and 0 when the server omits them.
 */
package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 礼包：名称、内容、使用方法，领取后带兑换码。
 */
public class GiftBagInfo {
    public String id;
    public String name;
    public String content;
    public String useMethod;
    public String code;
    public int remain;

    public GiftBagInfo(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        content = json.optString("content");
        useMethod = json.optString("useMethod");
        code = json.optString("code");
        remain = json.optInt("remain");
    }
}
