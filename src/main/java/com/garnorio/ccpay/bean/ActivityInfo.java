/*
 * Copies one activity record from JSON into public fields with the org.json opt getters, so absent
 * keys give 0 or empty text instead of throwing.
 */
package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 一条活动：标题、封面、简介、起止时间与分类标签。
 */
public class ActivityInfo {
    public int id;
    public String title;
    public String cover;
    public String info;
    public String url;
    public long startTime;
    public long endTime;
    public int activityFlag;

    public ActivityInfo(JSONObject json) {
        id = json.optInt("id");
        title = json.optString("title");
        cover = json.optString("cover");
        info = json.optString("info");
        url = json.optString("url");
        // The start and end times are copied as raw longs; no unit conversion happens here.
        startTime = json.optLong("startTime");
        endTime = json.optLong("endTime");
        activityFlag = json.optInt("activityFlag");
    }
}
