/*
 * Text watcher that shows the given clear button while the edited text is non-empty and hides it
 * otherwise; only afterTextChanged acts.
 */
package com.garnorio.ccpay.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 编辑框有文字时显示清除按钮，没有文字时隐藏。
 */
class ClearButtonWatcher implements TextWatcher {
    private final View clearButton;

    ClearButtonWatcher(View clearButton) {
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the hidden button also gives up its layout space.
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
