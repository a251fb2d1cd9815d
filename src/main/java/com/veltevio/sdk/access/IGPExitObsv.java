/*
 * Exit result callback; IBridgeApi.notifyGuopanExitObsv invokes it on the main thread.
 */
package com.veltevio.sdk.access;

/** 退出结果：1 已退出。 */
public interface IGPExitObsv {

    void onExitFinish(int type);
}
