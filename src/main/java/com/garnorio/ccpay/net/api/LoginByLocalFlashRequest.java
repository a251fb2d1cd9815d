/*
 * Logs in through the local flash path with no parameters, saves the returned user to UserStore
 * with login type 4, and returns ApiResult 200 with the SdkUser. A failed reply gives -1 with msg.
 * A missing or non-object results, or any exception while parsing or saving, gives failResult.
 */
package com.garnorio.ccpay.net.api;

import android.content.Context;

import com.garnorio.ccpay.net.ApiResult;
import com.garnorio.ccpay.net.BaseRequest;
import com.garnorio.ccpay.net.RequestListener;
import com.garnorio.ccpay.utils.UserStore;
import com.garnorio.ccsdk.SdkUser;

import java.util.TreeMap;

import org.json.JSONObject;

public class LoginByLocalFlashRequest extends BaseRequest {

	public LoginByLocalFlashRequest(Context context, RequestListener listener) {
		super(context, listener);
		apiName = "v3.user.sdk.loginByLocalFlash";
	}

	@Override
	public Object parseResponse(JSONObject jsonResponse) {
		try {
			JSONObject obj = jsonResponse.getJSONObject(apiName);
			if (obj.getBoolean("isSuccess")) {
				JSONObject userJson = obj.getJSONObject("results");
				if (userJson != null) {
					SdkUser userInfo = new SdkUser(userJson);
				    // The save runs inside the try, so if it throws, the caller sees failResult
				    // instead of the user.
				    UserStore.getInstance().saveUser(mContext, userInfo.primaryUid, userInfo.account, userInfo.primaryUserName, userInfo.primaryToken, 4);
	        		return new ApiResult(200, userInfo);
				}
				String errorMessage = obj.getString("msg");
				return new ApiResult(-1, errorMessage);
        	}else {
				String errorMessage = obj.getString("msg");
				return new ApiResult(-1, errorMessage);
        	}
    	} catch (Exception e) {
           e.printStackTrace();
    	}
       return this.failResult;
	}

	@Override
	public void fillParams(TreeMap params) {
	}
}
