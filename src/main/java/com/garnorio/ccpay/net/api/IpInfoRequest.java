/*
 * Looks up details for an IP address passed at construction and wraps the results in CcIpInfo. It
 * returns ApiResult 200, -1 with msg, or failResult on exception.
 */
package com.garnorio.ccpay.net.api;

import android.content.Context;

import com.garnorio.ccpay.net.ApiResult;
import com.garnorio.ccpay.net.BaseRequest;
import com.garnorio.ccpay.net.RequestListener;
import com.garnorio.ccpay.bean.CcIpInfo;

import java.util.TreeMap;

import org.json.JSONObject;

public class IpInfoRequest extends BaseRequest {

	private String ip;

	public IpInfoRequest(Context context, String ip, RequestListener listener) {
		super(context, listener);
		this.ip = ip;
		apiName = "v4.report.ccIp.loadInfo";
	}

	@Override
	public Object parseResponse(JSONObject jsonResponse) {
		try {
			JSONObject obj = jsonResponse.getJSONObject(apiName);
			// optBoolean treats a missing isSuccess as false, and optJSONObject hands CcIpInfo
			// null when results is missing or is not an object.
			if (obj.optBoolean("isSuccess")) {
				CcIpInfo ipInfo = new CcIpInfo(obj.optJSONObject("results"));
				return new ApiResult(200, ipInfo);
			}else {
				String errorMsg = obj.getString("msg");
				return new ApiResult(-1, errorMsg);
        	}
    	} catch (Exception ex) {
           ex.printStackTrace();
    	}
       return failResult;
	}

	@Override
	public void fillParams(TreeMap params){
		params.put("ip", ip);
	}
}
