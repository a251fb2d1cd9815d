/*
 * Fetches one gift bag by the id given at construction and wraps the results object in
 * GiftBagInfo. Success returns ApiResult 200 with it and failure returns -1 with the server's msg.
 * A missing or non-object results, or any other exception, returns failResult.
 */
package com.garnorio.ccpay.net.api;

import android.content.Context;

import com.garnorio.ccpay.net.ApiResult;
import com.garnorio.ccpay.net.BaseRequest;
import com.garnorio.ccpay.net.RequestListener;
import com.garnorio.ccpay.bean.GiftBagInfo;

import java.util.TreeMap;

import org.json.JSONObject;

public class GiftBagDetailRequest extends BaseRequest {

	private String id;

	public GiftBagDetailRequest(Context context, String id, RequestListener listener) {
		super(context, listener);
		this.id = id;
		apiName =  "v3.giftbag.detail";
	}

	@Override
	public Object parseResponse(JSONObject response) {
		try {
			JSONObject data = response.getJSONObject(apiName);
			if (data.getBoolean("isSuccess")) {
				GiftBagInfo giftBag = new GiftBagInfo(data.getJSONObject("results"));
				return new ApiResult(200, giftBag);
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
