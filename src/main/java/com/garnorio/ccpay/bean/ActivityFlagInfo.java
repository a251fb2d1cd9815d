/*
 * Reads one category entry from JSON; missing keys leave flag at 0 and name as empty text.
 */
package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 活动分类标签：flag 用于筛选活动列表。
 */
public class ActivityFlagInfo {
    public int flag;
    public String name;

    public ActivityFlagInfo(JSONObject json) {
        flag = json.optInt("flag");
        name = json.optString("name");
    }
}
