/*
 * Copies one rebate activity from JSON; activityTime and takeWay stay as display text, and
 * limitCharge is read as an integer that becomes 0 when absent.
 */
package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 返利活动详情。
 */
public class RebateInfo {
    public int id;
    public String title;
    public String content;
    public String activityTime;
    public String takeWay;
    public int limitCharge;

    public RebateInfo(JSONObject json) {
        id = json.optInt("id");
        title = json.optString("title");
        content = json.optString("content");
        activityTime = json.optString("activityTime");
        takeWay = json.optString("takeWay");
        limitCharge = json.optInt("limitCharge");
    }
}
