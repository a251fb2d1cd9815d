/*
 * Logs in with username and password and, on success, records the user and the credentials
 * locally. The user is saved twice to UserStore with login type 1: once under the typed name and
 * once under the server's account. Credentials go to SessionCache under the account, and also
 * under the typed name when it is a phone number. Callers get ApiResult 200, -1 with msg, or
 * failResult.
 */
package com.garnorio.ccpay.net.api;

import android.content.Context;

import com.garnorio.ccpay.net.ApiResult;
import com.garnorio.ccpay.net.BaseRequest;
import com.garnorio.ccpay.net.RequestListener;
import com.garnorio.ccpay.utils.FormUtils;
import com.garnorio.ccpay.utils.UserStore;
import com.garnorio.ccpay.utils.cache.SessionCache;
import com.garnorio.ccsdk.SdkUser;

import java.util.TreeMap;

import org.json.JSONObject;

public class LoginRequest extends BaseRequest {

	private String username;
	private String password;

	public LoginRequest(Context context, String name, String password, RequestListener listener) {
		super(context, listener);
		username = name;
		this.password = password;
		apiName = "v3.user.login";
	}

	@Override
	public Object parseResponse(JSONObject jsonResponse) {
		try {
			JSONObject obj = jsonResponse.getJSONObject(apiName);
			if (obj.getBoolean("isSuccess")) {
				JSONObject jsonInfo = obj.getJSONObject("results");
				if (jsonInfo != null) {
					SdkUser userInfo = new SdkUser(jsonInfo);
					UserStore.getInstance().saveUserWithName(mContext, userInfo.primaryUid, username, userInfo.primaryUserName, userInfo.primaryToken, 1);
					UserStore.getInstance().saveUser(mContext, userInfo.primaryUid, userInfo.account, userInfo.primaryUserName, userInfo.primaryToken, 1);

					// For example, logging in with a phone number that maps to account X stores
					// the password under both the number and X. Logging in as X stores it only
					// under X. A typed name that is neither a phone number nor the account is not
					// used as a credential key.
					if (FormUtils.isPhoneNumber(this.username)){
						SessionCache.getInstance().saveCredentials(this.username, this.password);
					}
					SessionCache.getInstance().saveCredentials(userInfo.account, this.password);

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
		params.put("username", this.username);
		params.put("password", this.password);
	}
}
