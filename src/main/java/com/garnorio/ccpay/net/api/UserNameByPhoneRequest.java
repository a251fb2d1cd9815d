/*
 * Sends a phone number and validation code and returns the user name string found in results. The
 * result is ApiResult 200 with that string, -1 with msg, or failResult on exception.
 */
package com.garnorio.ccpay.net.api;

import android.content.Context;

import com.garnorio.ccpay.net.ApiResult;
import com.garnorio.ccpay.net.BaseRequest;
import com.garnorio.ccpay.net.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class UserNameByPhoneRequest extends BaseRequest {

    private String mPhone;
    private String validateCode;

    public UserNameByPhoneRequest(Context context, String phone, String validateCode, RequestListener listener) {
        super(context, listener);
        this.mPhone = phone;
        this.validateCode = validateCode;
        apiName = "v4.sdkUser.getUserNameByPhone";
    }

    @Override
    public Object parseResponse(JSONObject response) {
        try {
            JSONObject data = response.getJSONObject(apiName);
            // msg is required even on success: a reply without it throws here and yields
            // failResult.
            String errorMessage = data.getString("msg");
            if (data.getBoolean("isSuccess")) {
                // optString turns an absent results into an empty name rather than an error, so
                // success does not guarantee a non-empty string.
                String result = data.optString("results");
                return new ApiResult(200, result);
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
        params.put("phone", this.mPhone);
        params.put("validateCode", this.validateCode);
    }
}
