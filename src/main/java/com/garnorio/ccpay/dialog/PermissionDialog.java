/*
 * Builds a two-button AlertDialog in code that explains a permission request before it is made.
 * The caller supplies the message and both click listeners, and the title can be switched between
 * the device-information and storage wordings at any time.
 */
package com.garnorio.ccpay.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.garnorio.pay.sdk.lion.R;

/**
 * 申请权限前的说明对话框：确定 / 取消。标题说明申请的是设备信息还是存储权限。
 */
public class PermissionDialog extends AlertDialog {

    public PermissionDialog(Activity activity, String content,
                            DialogInterface.OnClickListener positive,
                            DialogInterface.OnClickListener negative) {
        super(activity);
        setTitle(R.string.lion_dlg_check_permission_device_info);
        setMessage(content);
        // AlertDialog dismisses itself after either listener runs, and a null listener just closes
        // it.
        setButton(BUTTON_POSITIVE, activity.getString(R.string.lion_dlg_sure), positive);
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.lion_dlg_cancel), negative);
    }

    /**
     * 标为存储权限申请（默认是读取设备信息）。
     */
    public void setStorageRequest(boolean storageRequest) {
        setTitle(storageRequest ? R.string.lion_dlg_check_permission_storage
                : R.string.lion_dlg_check_permission_device_info);
    }
}
