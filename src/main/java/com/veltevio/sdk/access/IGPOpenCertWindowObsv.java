/*
 * Callback for openCertWindow, receiving a single integer result code.
 */
package com.veltevio.sdk.access;

/** 打开实名窗口的结果。 */
public interface IGPOpenCertWindowObsv {

    void onOpenCertWindowFinish(int code);
}
