/*
 * Copies one message record from JSON; time is kept as the raw long, with 0 when absent.
 */
package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 一条系统消息。
 */
public class MsgInfo {
    public int id;
    public String title;
    public String desc;
    public long time;

    public MsgInfo(JSONObject json) {
        id = json.optInt("id");
        title = json.optString("title");
        desc = json.optString("desc");
        time = json.optLong("time");
    }
}
