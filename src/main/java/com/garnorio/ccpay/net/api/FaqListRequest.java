/*
 * Loads the FAQ list and folds its flat entries into groups keyed by each entry's groupKey. Each
 * JSON entry is parsed twice, once as a FaqGroup carrying the key and once as a FaqItem. The item
 * goes into the first group seen with that key. The reply maps to ApiResult 200 with the group
 * list, -1 with msg, or failResult on any exception.
 */
package com.garnorio.ccpay.net.api;

import android.content.Context;

import com.garnorio.ccpay.net.ApiResult;
import com.garnorio.ccpay.net.BaseRequest;
import com.garnorio.ccpay.net.RequestListener;
import com.garnorio.ccpay.bean.FaqGroup;
import com.garnorio.ccpay.bean.FaqItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaqListRequest extends BaseRequest {

    public FaqListRequest(Context context, RequestListener listener) {
        super(context, listener);
        this.apiName = "v3.sdk.faqList";
    }

    @Override
    public Object parseResponse(JSONObject response) {
        try {
            JSONObject data = response.getJSONObject(apiName);
            if (data.getBoolean("isSuccess")) {
                List<FaqGroup> groups = new ArrayList<>();
                if (data.get("results") instanceof JSONArray) {
                    JSONArray array = data.getJSONArray("results");
                    // The map finds an existing group by key, while the list keeps groups in the
                    // order their keys first appear. For example, entries with keys A, B, A give
                    // [A with two items, B with one].
                    HashMap<String, FaqGroup> groupsByKey = new HashMap<>();
                    // each entry is added to the group sharing its key, created on first sight
                    for (int i = 0; i < array.length(); ++i) {
                        JSONObject itemJson = array.getJSONObject(i);
                        // Built for every entry but kept only when its key is new; otherwise it is
                        // dropped after the lookup.
                        FaqGroup newGroup = new FaqGroup(itemJson);
                        FaqItem item = new FaqItem(itemJson);
                        FaqGroup group = groupsByKey.get(newGroup.groupKey);
                        if (group == null) {
                            group = newGroup;
                            groupsByKey.put(newGroup.groupKey, newGroup);
                            groups.add(newGroup);
                        }

                        group.items.add(item);
                    }
                }

                return new ApiResult(200, groups);
            } else {
                String errorMessage = data.getString("msg");
                return new ApiResult(-1, errorMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return this.failResult;
        }
    }

    @Override
    public void fillParams(TreeMap params) {
    }
}
