/*
 * Callback for uploadPlayerInfo; the base IBridgeApi always reports code 0.
 */
package com.veltevio.sdk.access;

/** 角色信息上报结果：0 成功。 */
public interface IGPUploadPlayerInfoObsv {

    void onUploadFinish(int code);
}
