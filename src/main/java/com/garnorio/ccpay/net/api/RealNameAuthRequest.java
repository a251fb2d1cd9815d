/*
 * Submits a real name and ID number for verification under v3.user.realNameAuth. The parameters
 * are the two strings as given, plus token and app_id from BaseRequest, and a successful reply
 * hands its results object back as data.
 */
package com.garnorio.ccpay.net.api;

import android.content.Context;

import com.garnorio.ccpay.net.ApiResult;
import com.garnorio.ccpay.net.BaseRequest;
import com.garnorio.ccpay.net.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 实名认证：成功时 results 为 {"isAuth":true,"birthday":"yyyyMMdd"}。
 */
public class RealNameAuthRequest extends BaseRequest {

    private String realName;
    private String idNumber;

    public RealNameAuthRequest(Context context, String realName, String idNumber, RequestListener listener) {
        super(context, listener);
        this.realName = realName;
        this.idNumber = idNumber;
        apiName = "v3.user.realNameAuth";
    }

    @Override
    public Object parseResponse(JSONObject response) {
        try {
            JSONObject data = response.getJSONObject(apiName);
            if (data.getBoolean("isSuccess")) {
                // results 缺失时抛出，返回 failResult
                return new ApiResult(200, data.getJSONObject("results"));
            } else {
                // A reply with isSuccess false but no msg throws and falls through to failResult.
                return new ApiResult(-1, data.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.failResult;
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("real_name", realName);
        params.put("id_number", idNumber);
    }

    @Override
    protected boolean isSessionRequired() {
        // Without a login session the check fails locally and nothing is sent.
        return true;
    }
}
