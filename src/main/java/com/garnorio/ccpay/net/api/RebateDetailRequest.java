/*
 * Fetches one rebate by numeric id and wraps the results in RebateInfo. It returns ApiResult 200,
 * -1 with msg, or failResult on exception.
 */
package com.garnorio.ccpay.net.api;

import android.content.Context;

import com.garnorio.ccpay.bean.RebateInfo;
import com.garnorio.ccpay.net.ApiResult;
import com.garnorio.ccpay.net.BaseRequest;
import com.garnorio.ccpay.net.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class RebateDetailRequest extends BaseRequest {

	private int id;

	public RebateDetailRequest(Context context, int id, RequestListener listener) {
		super(context, listener);
		this.id = id;
		apiName =  "v4.content.rebateDetail";
	}

	@Override
	public Object parseResponse(JSONObject response) {
		try {
			JSONObject data = response.getJSONObject(apiName);
			if (data.getBoolean("isSuccess")) {
				// When results is missing or is not an object, the call still succeeds with code
				// 200 but a null payload, so a 200 result can carry null.
				RebateInfo result = data.optJSONObject("results") != null ? new RebateInfo(data.optJSONObject("results")) : null;
				return new ApiResult(200, result);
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
		params.put("id", this.id);
	}
}
