/*
 * Asks the server for an app's activity flags and turns the reply into a list of ActivityFlagInfo.
 * The app id given at construction is the only parameter sent. parseResponse reads the block keyed
 * by apiName and returns one of three things: an ApiResult with code 200 and the list, one with -1
 * and the server message, or failResult when parsing throws.
 */
package com.garnorio.ccpay.net.api;

import android.content.Context;

import com.garnorio.ccpay.net.ApiResult;
import com.garnorio.ccpay.net.BaseRequest;
import com.garnorio.ccpay.net.RequestListener;
import com.garnorio.ccpay.bean.ActivityFlagInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityFlagListRequest extends BaseRequest {
	private int mAppId;

	public ActivityFlagListRequest(Context context,int app_id, RequestListener listener) {
		super(context, listener);
		this.mAppId = app_id;
		apiName =  "v3.app.activity.flagList";
	}

	@Override
	public Object parseResponse(JSONObject response) {
		try {
			JSONObject data = response.getJSONObject(apiName);
			if (data.getBoolean("isSuccess")) {
				List<ActivityFlagInfo> list = new ArrayList<>();
				// optJSONArray returns null when results is missing or is not an array, so such a
				// successful reply yields an empty list rather than an error.
				if (data.optJSONArray("results") != null) {
					JSONArray array = data.getJSONArray("results");
					for (int i = 0; i < array.length(); ++i) {
						JSONObject itemJson = array.getJSONObject(i);
						ActivityFlagInfo item = new ActivityFlagInfo(itemJson);
						list.add(item);
					}
				}
				return new ApiResult(200, list);
			}else {
				String errorMessage = data.getString("msg");
				return new ApiResult(-1, errorMessage);
        	}
    	} catch (Exception e) {
           e.printStackTrace();
    	}
       return this.failResult;
	}

	@Override
	public void fillParams(TreeMap params){
    	params.put("app_id", this.mAppId);
    }
}
