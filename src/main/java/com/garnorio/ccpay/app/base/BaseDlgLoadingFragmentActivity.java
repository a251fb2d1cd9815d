/*
 * Gives subclasses one reusable loading dialog that the user cannot cancel. showDlgLoading creates
 * it once and afterwards only swaps its message, hideDlgLoading dismisses it if it is showing, and
 * onDestroy hides it before the Activity goes away.
 */
package com.garnorio.ccpay.app.base;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 可显示加载提示框的 Activity 基类。
 */
public class BaseDlgLoadingFragmentActivity extends Activity {
    private AlertDialog loadingDialog;

    public void showDlgLoading(String text) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new AlertDialog.Builder(this).setMessage(text).create();
            // Neither back nor an outside tap closes it, so every show needs a matching
            // hideDlgLoading.
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        } else {
            loadingDialog.setMessage(text);
        }
        loadingDialog.show();
    }

    public void hideDlgLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideDlgLoading();
        super.onDestroy();
    }
}
