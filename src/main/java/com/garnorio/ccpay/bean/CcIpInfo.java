/*
 * Holds where an IP address belongs. A null object leaves all three fields null, while a present
 * object with missing keys yields empty text.
 */
package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * IP 所属地区；json 为 null 时各字段为 null。
 */
public class CcIpInfo {
    public String ip;
    public String province;
    public String city;

    public CcIpInfo(JSONObject json) {
        if (json == null) {
            return;
        }
        ip = json.optString("ip");
        province = json.optString("province");
        city = json.optString("city");
    }
}
