package com.garnorio.ccsdk;

/**
 * 支付结果：200 已支付，201 未支付，202 请求失败，203 取消
 */
public interface SdkPayListener {

    void onPayResult(int payResult, String orderId, String errorMsg);
}
