/*
 * Fetches one page of activities, optionally filtered by flag, and maps each result to
 * ActivityInfo. Pages are fixed at ten items, and the app id comes from the SDK singleton rather
 * than from the caller. Replies map to ApiResult 200 with the list, -1 with the server message, or
 * failResult on any exception.
 */
package com.garnorio.ccpay.net.api;

import android.content.Context;

import com.garnorio.ccpay.net.ApiResult;
import com.garnorio.ccpay.net.BaseRequest;
import com.garnorio.ccpay.net.RequestListener;
import com.garnorio.ccpay.bean.ActivityInfo;
import com.garnorio.ccpay.sdk.SDK;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityListRequest extends BaseRequest {

	private int activityFlag;
	private int page;

	public ActivityListRequest(Context context, int activityFlag,int page, RequestListener listener) {
		super(context, listener);
		this.activityFlag = activityFlag;
		this.page = page;
		apiName =  "v3.app.activity.list";
	}

	@Override
	public Object parseResponse(JSONObject response) {
		try {
			JSONObject data = response.getJSONObject(apiName);
			if (data.getBoolean("isSuccess")) {
				List<ActivityInfo> list = new ArrayList<>();
				// get throws when results is absent, which ends in failResult, while a present
				// non-array value such as a JSON null gives an empty list.
				if (data.get("results") instanceof JSONArray ){
					JSONArray array = data.getJSONArray("results");
					for (int i = 0; i < array.length(); ++i) {
						JSONObject itemJson = array.getJSONObject(i);
						ActivityInfo item = new ActivityInfo(itemJson);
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
		params.put("page", this.page);
		params.put("page_size", 10);
    	params.put("app_id", SDK.getInstance().getAppId());
		// A flag of -1 or lower leaves activityFlag out of the parameters, so the request is sent
		// without a flag filter.
		if (activityFlag > -1){
			params.put("activityFlag", this.activityFlag);
		}
    }

    @Override
    protected boolean isSessionRequired() {
        return true;
    }
}
