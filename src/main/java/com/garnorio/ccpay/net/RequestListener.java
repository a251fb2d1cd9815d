/*
 * Gets one ApiResult per send, posted by BaseRequest to the main looper.
 */
package com.garnorio.ccpay.net;

/**
 * 请求结果回调，总在主线程调用。
 */
public interface RequestListener {
    void onResult(ApiResult result);
}
