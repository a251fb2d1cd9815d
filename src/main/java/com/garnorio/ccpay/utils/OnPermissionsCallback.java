package com.garnorio.ccpay.utils;

import android.app.Activity;

/**
 * 系统权限申请的结果回调。
 */
public interface OnPermissionsCallback {
    /** 全部权限已授予 */
    void onPermissionsGranted(Activity activity, int requestCode);

    /** 至少一项权限被拒绝 */
    void onPermissionsDenial(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    /** 申请框被关闭，没有返回结果 */
    void onPermissionsDismiss(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
