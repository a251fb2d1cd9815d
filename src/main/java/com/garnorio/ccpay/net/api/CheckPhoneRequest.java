/*
 * Submits a user id, plus a validation code when one is given, to an endpoint whose name the
 * caller supplies, then reads a gift bag or a status code from the reply. Success with a non-null
 * results object gives ApiResult 200 with a GiftBagInfo. Failure codes 1204 and 3506 also give
 * 200, carrying the integer code instead. Other failures give -1 with msg, and anything else falls
 * to failResult.
 */
package com.garnorio.ccpay.net.api;

import android.content.Context;
import android.text.TextUtils;

import com.garnorio.ccpay.net.ApiResult;
import com.garnorio.ccpay.net.BaseRequest;
import com.garnorio.ccpay.net.RequestListener;
import com.garnorio.ccpay.bean.GiftBagInfo;

import java.util.TreeMap;

import org.json.JSONObject;

public class CheckPhoneRequest extends BaseRequest {

    private String userId;
    private String mPhone;
    private String validateCode;

    public CheckPhoneRequest(Context context, String userId, String validateCode, String apiName, RequestListener listener) {
        super(context, listener);
        this.userId = userId;
        this.validateCode = validateCode;
        this.apiName = apiName;
    }

    @Override
    public Object parseResponse(JSONObject response) {
        try {
            JSONObject data = response.getJSONObject(apiName);
            // optInt yields 0 when code is absent, so a failed reply with no code reaches the -1
            // branch.
            int code = data.optInt("code");
            if (data.getBoolean("isSuccess")) {
               // getString turns a JSON null into the text "null", hence the string comparison; a
               // null results falls through to failResult.
               if (data.getString("results") != null 
     				   && !data.getString("results").equals("null")) {
     		          GiftBagInfo giftBag = new GiftBagInfo(data.getJSONObject("results"));
     		          return new ApiResult(200, giftBag);
     		        }
            } else {
                String errorMessage = data.getString("msg");
                // codes 1204 and 3506 are passed on as a success carrying the code
                if (1204 == code){
                	return new ApiResult(200, code);
                }else{
                	if (3506 == code){
                    	mPhone = data.getString("results");
                    	return new ApiResult(200, code);
                    }
                    return new ApiResult(-1, errorMessage);
                }	
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.failResult;
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("id", this.userId);
        // A null or empty code is left out of the parameters entirely.
        if (!TextUtils.isEmpty(this.validateCode)) {
            params.put("validateCode", this.validateCode);
        }
    }

    @Override
    protected boolean isSessionRequired() {
        return true;
    }
}
