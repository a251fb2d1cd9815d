/*
 * Queries the current user's flash status, sending no parameters, and wraps the results object in
 * a FlashInfo. A successful reply yields ApiResult 200 with that FlashInfo and a failed one yields
 * -1 with the server's msg. Any parse exception, including a missing or non-object results, yields
 * failResult.
 */
package com.garnorio.ccpay.net.api;

import android.content.Context;

import com.garnorio.ccpay.net.ApiResult;
import com.garnorio.ccpay.net.BaseRequest;
import com.garnorio.ccpay.net.RequestListener;
import com.garnorio.ccpay.bean.FlashInfo;

import java.util.TreeMap;

import org.json.JSONObject;

public class CheckFlashStatusRequest extends BaseRequest {

	public CheckFlashStatusRequest(Context context, RequestListener listener) {
		super(context, listener);
		apiName = "v3.user.sdk.checkFlashStatus";
	}

	@Override
	public Object parseResponse(JSONObject jsonResponse) {
		try {
			JSONObject obj = jsonResponse.getJSONObject(apiName);
			if (obj.getBoolean("isSuccess")) {
				JSONObject jsonInfo = obj.getJSONObject("results");
				if (jsonInfo != null) {
					FlashInfo userInfo = new FlashInfo(jsonInfo);
					return new ApiResult(200, userInfo);
				}
			}else {
				String errorMessage = obj.getString("msg");
				return new ApiResult(-1, errorMessage);
        	}
    	} catch (Exception ex) {
           ex.printStackTrace();
    	}
       return this.failResult;
	}

	@Override
	public void fillParams(TreeMap params){
	}
}
