/*
 * Creates a payment order. fillParams turns the constructor arguments and optional role data into
 * order parameters, BaseRequest adds token and app_id and posts them under v3.pay.createOrder, and
 * parseResponse reads the reply object stored under that same name.
 */
package com.garnorio.ccpay.net.api;

import android.content.Context;

import com.garnorio.ccpay.bean.PlayUserInfo;
import com.garnorio.ccpay.net.ApiResult;
import com.garnorio.ccpay.net.BaseRequest;
import com.garnorio.ccpay.net.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 创建订单：成功时 results 为 {"orderId":"...","paid":bool}。
 */
public class PayOrderRequest extends BaseRequest {

    private String orderNo;
    private String productId;
    private String productName;
    private String money;
    private String extra;
    private PlayUserInfo info;

    public PayOrderRequest(Context context, String orderNo, String productId, String productName, String money,
                           String extra, PlayUserInfo info, RequestListener listener) {
        super(context, listener);
        this.orderNo = orderNo;
        this.productId = productId;
        this.productName = productName;
        this.money = money;
        this.extra = extra;
        this.info = info;
        // apiName must be set here, before send, because it names both the request wrapper and the
        // reply key.
        apiName = "v3.pay.createOrder";
    }

    @Override
    public Object parseResponse(JSONObject response) {
        try {
            // Any missing key or wrong type here (the apiName object, isSuccess, results, msg)
            // throws and ends in failResult. Example:
            // {"v3.pay.createOrder":{"isSuccess":false,"msg":"x"}} gives ApiResult(-1, "x").
            JSONObject data = response.getJSONObject(apiName);
            if (data.getBoolean("isSuccess")) {
                return new ApiResult(200, data.getJSONObject("results"));
            } else {
                return new ApiResult(-1, data.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.failResult;
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("order_no", orderNo);
        params.put("product_id", productId);
        params.put("product_name", productName);
        params.put("money", money);
        params.put("extra", extra);
        // 角色信息可为空，为空时不带
        if (info != null) {
            params.put("role_id", info.getRoleID());
            params.put("role_name", info.getRoleName());
            // server_id goes out as the integer from PlayUserInfo, 0 if never set.
            params.put("server_id", info.getServerID());
            params.put("server_name", info.getServerName());
        }
    }

    @Override
    protected boolean isSessionRequired() {
        // Requires login, so without a session the order is refused locally with 请先登录.
        return true;
    }
}
