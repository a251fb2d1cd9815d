/*
 * Asks for download details of a fixed client package name and wraps the results in
 * ClientPackageInfo. It returns ApiResult 200 with that info, -1 with msg, or failResult on
 * exception.
 */
package com.garnorio.ccpay.net.api;

import android.content.Context;

import com.garnorio.ccpay.net.ApiResult;
import com.garnorio.ccpay.net.BaseRequest;
import com.garnorio.ccpay.net.RequestListener;
import com.garnorio.ccpay.bean.ClientPackageInfo;

import java.util.TreeMap;

import org.json.JSONObject;

public class ClientPackageDownloadRequest extends BaseRequest {

	public ClientPackageDownloadRequest(Context context, RequestListener listener) {
		super(context, listener);
		apiName = "v3.sdk.clientPackageDownload";
	}

	@Override
	public Object parseResponse(JSONObject response) {
		try {
			JSONObject data = response.getJSONObject(apiName);
			// msg is read before isSuccess, so a reply lacking msg ends in failResult even when it
			// reports success.
			String errorMessage = data.getString("msg");
			if (data.getBoolean("isSuccess")) {
				ClientPackageInfo packageInfo = new ClientPackageInfo(data.getJSONObject("results"));
				return new ApiResult(200, packageInfo);
			} else {
				return new ApiResult(-1, errorMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return this.failResult;
	}

	@Override
	public void fillParams(TreeMap params) {
		params.put("client_package_name", "com.garnorio.market");
	}
}
