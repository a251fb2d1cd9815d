/*
 * Fetches one page of messages for this app's package, with page and page size from the caller and
 * the package id read from the device at construction. Each entry of results becomes a MsgInfo.
 * The reply maps to ApiResult 200 with the list, -1 with msg, or failResult on exception.
 */
package com.garnorio.ccpay.net.api;

import android.content.Context;

import com.garnorio.ccpay.net.ApiResult;
import com.garnorio.ccpay.net.BaseRequest;
import com.garnorio.ccpay.net.RequestListener;
import com.garnorio.ccpay.bean.MsgInfo;
import com.garnorio.ccpay.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MsgListRequest extends BaseRequest {

	private int page;
	private int pageSize;
	private int packageId;

	public MsgListRequest(Context context, int page, int pageSize, RequestListener listener) {
		super(context, listener);
		this.page = page;
		this.pageSize = pageSize;
		// Read once here, so every fillParams call on this request sends the same package id.
		packageId = DeviceUtils.getPackageId(context);
		apiName = "v3.sdk.msgList";
	}

	@Override
	public Object parseResponse(JSONObject response) {
		try {
			JSONObject data = response.getJSONObject(apiName);
			if (data.getBoolean("isSuccess")) {
				List<MsgInfo> list = new ArrayList<>();
				// A missing results key throws and yields failResult, while a present but
				// non-array value gives an empty list.
				if (data.get("results") instanceof JSONArray ){
					JSONArray array = data.getJSONArray("results");
					for (int i = 0; i < array.length(); ++i) {
						JSONObject itemJson = array.getJSONObject(i);
						MsgInfo item = new MsgInfo(itemJson);
						list.add(item);
					}
				}
				return new ApiResult(200, list);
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
    	params.put("package_id", this.packageId);
    	params.put("page", this.page);
    	params.put("page_size", this.pageSize);
    }
}
