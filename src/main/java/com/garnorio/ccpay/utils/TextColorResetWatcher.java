/*
 * Text watcher that sets a TextView's color back to one fixed color on every text change, which
 * clears an earlier color such as an error highlight.
 */
package com.garnorio.ccpay.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * 文字改变时把文字颜色恢复成给定颜色，用来清掉错误提示的红色。
 */
class TextColorResetWatcher implements TextWatcher {
    private final TextView textView;
    private final int color;

    TextColorResetWatcher(TextView textView, int color) {
        this.textView = textView;
        this.color = color;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on each change, even when the color is already the same.
        textView.setTextColor(color);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
