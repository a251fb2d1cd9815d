/*
 * Logs in with a flash token and, on success, persists both the user and the flash session before
 * reporting back. The same results object feeds SdkUser, FlashInfo and the authorization token.
 * UserStore records the user with login type 3, and SessionCache stores the phone, the token and
 * the flash fields. Callers get ApiResult 200 with the SdkUser, -1 with msg, or failResult on
 * exception.
 */
package com.garnorio.ccpay.net.api;

import android.content.Context;

import com.garnorio.ccpay.net.ApiResult;
import com.garnorio.ccpay.net.BaseRequest;
import com.garnorio.ccpay.net.RequestListener;
import com.garnorio.ccpay.bean.FlashInfo;
import com.garnorio.ccpay.utils.UserStore;
import com.garnorio.ccpay.utils.cache.SessionCache;
import com.garnorio.ccsdk.SdkUser;

import java.util.TreeMap;

import org.json.JSONObject;

public class LoginByFlashRequest extends BaseRequest {

	private String flashToken;

	public LoginByFlashRequest(Context context, String flashToken, RequestListener listener) {
		super(context, listener);
		this.flashToken = flashToken;
		apiName = "v3.user.sdk.loginByFlash";
	}

	@Override
	public Object parseResponse(JSONObject jsonResponse) {
		try {
			JSONObject obj = jsonResponse.getJSONObject(apiName);
			if (obj.getBoolean("isSuccess")) {
				JSONObject infoJson = obj.getJSONObject("results");
				if (infoJson != null) {
					SdkUser userInfo = new SdkUser(infoJson);
					// optString gives an empty string when authorization_token is absent, so the
					// session is still saved.
					String authorization = infoJson.optString("authorization_token");
					FlashInfo info = new FlashInfo(infoJson);
           		    // The user is stored before the session, so if the session save throws, the
           		    // user entry is already written yet the caller gets failResult.
           		    UserStore.getInstance().saveUser(mContext, userInfo.primaryUid, userInfo.account, userInfo.primaryUserName, userInfo.primaryToken, 3);
           		    SessionCache.getInstance().saveSession(mContext, info.phone, authorization, info.flashStatus, info.flashMode, info.flashState, info.flashExtra);
	        		return new ApiResult(200, userInfo);
				}else {
					String errorMessage = obj.getString("msg");
					return new ApiResult(-1, errorMessage);
	        	}
			}else {
				String errorMessage = obj.getString("msg");
				return new ApiResult(-1, errorMessage);
        	}
    	} catch (Exception ex) {
           ex.printStackTrace();
    	}
       return failResult;
	}

	@Override
	public void fillParams(TreeMap params){
		params.put("flashToken", flashToken);
	}
}
