/*
 * Logs in by sending a token under new_authorization_token, then saves the returned user to
 * UserStore with the login type the caller passed. It returns ApiResult 200 with the SdkUser, -1
 * with the server's msg, or failResult when results is missing or anything throws.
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

public class LoginByTokenRequest extends BaseRequest {

	private String mToken;
	/**
	 * The other login requests here store fixed type numbers, but this one stores whatever type
	 * its creator supplies, so callers choose how the login is recorded.
	 */
	private int loginType;

	public LoginByTokenRequest(Context context, String token, int loginType, RequestListener listener) {
		super(context, listener);
		this.mToken = token;
		this.loginType = loginType;
		apiName = "v3.user.loginByToken";
	}

	@Override
	public Object parseResponse(JSONObject response) {
		try {
			JSONObject data = response.getJSONObject(apiName);
			if (data.getBoolean("isSuccess")) {
				JSONObject userJson = data.getJSONObject("results");
				if (userJson != null) {
					SdkUser user = new SdkUser(userJson);
					UserStore.getInstance().saveUser(mContext,user.primaryUid,user.account,user.primaryUserName,user.primaryToken,loginType);
					return new ApiResult(200, user);
				}
			} else {
				String errorMessage = data.getString("msg");
				return new ApiResult(-1, errorMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return failResult;
	}

	@Override
	public void fillParams(TreeMap params) {
		params.put("new_authorization_token", mToken);
	}
}
