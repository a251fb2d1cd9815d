/*
 * Asks the media scanner to index one file path, using the Application stored in SDK as the
 * Context.
 */
package com.garnorio.ccpay.utils;

import android.media.MediaScannerConnection;

import com.garnorio.ccpay.sdk.SDK;

/**
 * 通知媒体库扫描文件，让相册能看到它。
 */
public class MediaScanUtils {

    public static void scanFile(String path) {
        MediaScannerConnection.scanFile(SDK.getInstance().getApplication(), new String[]{path}, null, null);
    }
}
