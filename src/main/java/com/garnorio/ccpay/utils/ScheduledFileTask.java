/*
 * Runnable that first hides the given activity's loading dialog and then hands the file to its
 * PhotoCaptureManager through notifyFileReady. All three references are fixed at construction.
 */
package com.garnorio.ccpay.utils;

import com.garnorio.ccpay.app.base.BaseDlgLoadingFragmentActivity;

import java.io.File;

/**
 * 拍照返回后延迟执行：关闭加载框，再通知文件就绪。
 */
class ScheduledFileTask implements Runnable {
    private final PhotoCaptureManager manager;
    private final File file;
    private final BaseDlgLoadingFragmentActivity activity;

    ScheduledFileTask(PhotoCaptureManager manager, File file, BaseDlgLoadingFragmentActivity activity) {
        this.manager = manager;
        this.file = file;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideDlgLoading();
        manager.notifyFileReady(file);
    }
}
