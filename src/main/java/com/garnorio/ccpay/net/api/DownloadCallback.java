/*
 * Receives a download's start, progress against a maximum, failure message, saved file path and
 * end.
 */
package com.garnorio.ccpay.net.api;

public interface DownloadCallback {

    void onBegin();

    void onProgress(String type, long downLoadProgress, long max);

    void onFail(String errorMessage);

    void onSuccess(String filePath);

    void onEnd();
    
}
