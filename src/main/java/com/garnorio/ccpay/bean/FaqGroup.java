/*
 * Reads only the group key and name from JSON; items starts as an empty list that the constructor
 * never fills, so callers add FaqItem entries themselves.
 */
package com.garnorio.ccpay.bean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题分组，按 groupKey 归类。
 */
public class FaqGroup {
    public String groupKey;
    public String groupName;
    public List<FaqItem> items = new ArrayList<>();

    public FaqGroup(JSONObject json) {
        groupKey = json.optString("groupKey");
        groupName = json.optString("groupName");
    }
}
