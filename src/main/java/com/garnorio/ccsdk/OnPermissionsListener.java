/*
 * Callback reporting success or failure of a permission request by request code.
 */
package com.garnorio.ccsdk;

/**
 * 权限申请的结果
 */
public interface OnPermissionsListener {

    void onSuccess(int requestCode);

    void onFailed(int requestCode);
}
