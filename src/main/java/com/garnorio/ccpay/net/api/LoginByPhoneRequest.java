/*
 * Logs in with a phone number and validation code, both sent as given, then saves the returned
 * user to UserStore with login type 2. It returns ApiResult 200 with the SdkUser. A failed reply
 * yields -1 with msg, and a missing results or any parse or save exception yields failResult.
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

public class LoginByPhoneRequest extends BaseRequest {

	private String mPhone;
	private String validateCode;

	public LoginByPhoneRequest(Context context, String phone, String validateCode, RequestListener listener) {
		super(context, listener);
		this.mPhone = phone;
		this.validateCode = validateCode;
		apiName = "v3.user.loginByPhoneNum";
	}

	@Override
	public Object parseResponse(JSONObject response) {
		try {
			JSONObject data = response.getJSONObject(apiName);
			if (data.getBoolean("isSuccess")) {
				JSONObject userJson = data.getJSONObject("results");
				if (userJson != null) {
					SdkUser user = new SdkUser(userJson);
					UserStore.getInstance().saveUser(mContext, user.primaryUid, user.account, user.primaryUserName, user.primaryToken, 2);
					return new ApiResult(200, user);
				}
			} else {
				String errorMessage = data.getString("msg");
				return new ApiResult(-1, errorMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return this.failResult;
	}

	@Override
	public void fillParams(TreeMap params) {
		params.put("phone", mPhone);
		// The key here is validate_code, whereas the other requests in this package that send a
		// code use validateCode.
		params.put("validate_code", validateCode);
	}
}
