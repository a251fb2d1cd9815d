/*
 * Requests runtime permissions for an Activity, then turns the result the Activity forwards into
 * exactly one callback: dismiss, denial or granted. Only the latest request is tracked, because
 * the fields hold a single request code and callback.
 */
package com.garnorio.ccpay.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * 发起系统权限申请，并把 Activity 收到的结果分发给回调。
 */
public class PermissionsHelper {
    private int requestCode;
    private OnPermissionsCallback callback;

    public void requestPermissions(Activity activity, String[] permissions, int requestCode, OnPermissionsCallback callback) {
        this.requestCode = requestCode;
        this.callback = callback;
        activity.requestPermissions(permissions, requestCode);
    }

    /**
     * 由 Activity 的 onRequestPermissionsResult 转发调用；其他请求码的结果不予处理。
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // A result carrying another request code, or one arriving after the callback was already
        // used, is ignored.
        if (callback == null || requestCode != this.requestCode) {
            return;
        }
        OnPermissionsCallback cb = callback;
        // One result per request.
        callback = null;
        if (grantResults == null || grantResults.length == 0) {
            // The prompt was interrupted and returned no results.
            cb.onPermissionsDismiss(activity, requestCode, permissions, grantResults);
            return;
        }
        // A single refused entry is enough for denial; for example, results {GRANTED, DENIED} call
        // onPermissionsDenial once, and onPermissionsGranted is not called.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                cb.onPermissionsDenial(activity, requestCode, permissions, grantResults);
                return;
            }
        }
        cb.onPermissionsGranted(activity, requestCode);
    }
}
