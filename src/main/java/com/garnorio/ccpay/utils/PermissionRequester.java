/*
 * Shows an explanation dialog and, when the user agrees, asks the system for phone-state or
 * storage permissions. The outcome is reported to an OnPermissionsListener as onSuccess or
 * onFailed with a request code. Each request call replaces the stored helper, request code and
 * listener, so only one request is tracked at a time. The host Activity must forward its
 * onRequestPermissionsResult here, which hands the result to PermissionsHelper; the helper then
 * answers through the callback built in requestPermissions. Below Android 6 the permission check
 * counts as granted.
 */
package com.garnorio.ccpay.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import com.garnorio.ccpay.config.CCPayCollectionControl;
import com.garnorio.ccpay.dialog.PermissionDialog;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccsdk.OnPermissionsListener;

public class PermissionRequester {
    /**
     * Created fresh on each request and null until a request gets past the collection check.
     * onRequestPermissionsResult does nothing while it is null.
     */
    private PermissionsHelper mPermissionsHelper;
    PermissionDialog permissionDialog;
    /**
     * Holds the code of the latest request, which requestPermissions passes to the helper.
     */
    int requestCode;
    /**
     * 权限申请回调
     */
    OnPermissionsListener mOnPermissionsListener;

    boolean requesting = false;

    /**
     * 请求获取手机状态权限。
     *
     * @param activity 当前的Activity，用于显示对话框和请求权限。若禁止采集IMEI和IMSI，则直接调用成功回调。
     */
    public void requestPermission(Activity activity, int requestCode, OnPermissionsListener mOnPermissionsListener) {
        // 如果禁用了采集IMSI和IMEI的功能，则直接返回并调用成功回调
        if (!CCPayCollectionControl.collectionImeiAndImsiEnable()) {
            if (mOnPermissionsListener != null) {
                // With collection disabled, success is reported at once: no dialog is shown and no
                // state is stored.
                mOnPermissionsListener.onSuccess(requestCode);
            }
            return;
        }
        mPermissionsHelper = new PermissionsHelper();
        this.requestCode = requestCode;
        this.mOnPermissionsListener = mOnPermissionsListener;
        // 初始化权限申请说明对话框
        permissionDialog = new PermissionDialog(activity,
                activity.getString(R.string.lion_dlg_check_permission_content),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Inside these dialog listeners, mOnPermissionsListener names the method
                        // parameter, not the field. The listener captured at this call is
                        // therefore used even if a later request replaces the field.
                        boolean permissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
                        if (!permissionGranted) {
                            // The system prompt's result comes back through requestPermissions,
                            // which reports to the field listener.
                            requestPermissions(activity, phonePermissions, false);
                        } else {
                            if (mOnPermissionsListener != null) {
                                mOnPermissionsListener.onSuccess(requestCode);
                            }
                        }
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mOnPermissionsListener != null) {
                            mOnPermissionsListener.onFailed(requestCode);
                        }
                    }
                });
        // Back presses and outside taps cannot close the dialog, so the outcome comes from its
        // buttons.
        permissionDialog.show();
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 请求存储权限
     *
     * @param activity                activity上下文
     * @param requestCode             请求码
     * @param mOnPermissionsListener  权限监听器，用于处理权限请求的结果
     */
    public void requestStoragePermission(Activity activity, int requestCode, OnPermissionsListener mOnPermissionsListener) {
        mPermissionsHelper = new PermissionsHelper();
        this.requestCode = requestCode;
        this.mOnPermissionsListener = mOnPermissionsListener;
        // 初始化权限申请弹窗
        permissionDialog = new PermissionDialog(activity,
                activity.getString(R.string.lion_dlg_check_permission_content),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 检查是否已经拥有读取和写入外部存储的权限
                        boolean readExternalStorageGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                                || activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                        // Both storage permissions must be granted to skip the prompt. If either
                        // is missing, both are requested together.
                        boolean writeExternalStorageGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                                || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                        // 如果权限都已经被授予，则调用成功回调；否则，请求权限
                        if (readExternalStorageGranted && writeExternalStorageGranted) {
                            if (mOnPermissionsListener != null) {
                                mOnPermissionsListener.onSuccess(requestCode);
                            }
                        } else {
                            requestPermissions(activity, storagePermissions, true);
                        }
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 用户拒绝权限，调用失败回调
                        if (mOnPermissionsListener != null) {
                            mOnPermissionsListener.onFailed(requestCode);
                        }
                    }
                });
        permissionDialog.setStorageRequest(true);
        permissionDialog.show();
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
    }

    private final String[] phonePermissions = new String[] {Manifest.permission.READ_PHONE_STATE};

    private final String[] storagePermissions = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 通过PermissionsHelper请求给定的权限列表。
     */
    private void requestPermissions(Activity activity, String[] requestPermissions, boolean isStore) {
        // The helper's callback supplies its own requestCode. Denial and dismissal both map to
        // onFailed, so the listener cannot tell them apart.
        mPermissionsHelper.requestPermissions(activity, requestPermissions, requestCode, new OnPermissionsCallback() {
            @Override
            public void onPermissionsGranted(Activity activity, int requestCode) {
                if (mOnPermissionsListener != null) {
                    mOnPermissionsListener.onSuccess(requestCode);
                }
            }

            @Override
            public void onPermissionsDenial(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
                if (mOnPermissionsListener != null) {
                    mOnPermissionsListener.onFailed(requestCode);
                }
            }

            @Override
            public void onPermissionsDismiss(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
                if (mOnPermissionsListener != null) {
                    mOnPermissionsListener.onFailed(requestCode);
                }
            }
        });
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // The Activity must call this from its own onRequestPermissionsResult so the helper
        // receives the system result.
        if (mPermissionsHelper != null) {
            mPermissionsHelper.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }

    }

}
