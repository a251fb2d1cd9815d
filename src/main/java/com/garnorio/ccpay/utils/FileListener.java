/*
 * Single-method callback that receives a File once it is ready.
 */
package com.garnorio.ccpay.utils;

import java.io.File;

/**
 * 拍照文件就绪的回调。
 */
public interface FileListener {
    void onFileReady(File file);
}
