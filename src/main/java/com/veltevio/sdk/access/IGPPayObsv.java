package com.veltevio.sdk.access;

/** 支付结果：0 成功, 4 取消, 1000 失败或未知。 */
public interface IGPPayObsv {

    void onPayFinish(int payResultCode);
}
