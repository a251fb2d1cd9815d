/*
 * Callback for queryCertInfo; IBridgeApi's default reports 0, uncertified, age -1.
 */
package com.veltevio.sdk.access;

/** 实名信息：是否实名，年龄（-1 未知）。 */
public interface IGPQueryCertInfoObsv {

    void onQueryCertInfoFinish(int code, boolean isCert, int age);
}
