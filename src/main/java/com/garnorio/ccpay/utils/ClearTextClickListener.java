/*
 * Click listener that empties its edit field and then requests focus for it, so typing can resume
 * at once.
 */
package com.garnorio.ccpay.utils;

import android.view.View;
import android.widget.EditText;

/**
 * 点击后清空编辑框并让它获得焦点。
 */
class ClearTextClickListener implements View.OnClickListener {
    private final EditText editText;

    ClearTextClickListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("");
        editText.requestFocus();
    }
}
