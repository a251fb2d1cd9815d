package com.veltevio.sdk.access;

/** 初始化结果：0 成功, 2 不同意隐私协议。 */
public interface IGPSDKInitObsv {

    void onInitFinish(int initResult);
}
