/*
 * Click listener that moves focus into an edit field, puts the cursor at the end through
 * FormUtils, and asks the input method to show the keyboard. It then forwards the click to an
 * optional listener.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 点击某个View时让编辑框获得焦点、光标移到末尾并弹出键盘，然后调用外部的点击监听器（可为null）。
 */
class FocusEditClickListener implements View.OnClickListener {
    private final View clickTarget;
    private final EditText target;
    private final View.OnClickListener onClickListener;

    FocusEditClickListener(View clickTarget, EditText target, View.OnClickListener onClickListener) {
        this.clickTarget = clickTarget;
        this.target = target;
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        target.requestFocus();
        FormUtils.moveCursorToEnd(target);
        InputMethodManager imm = (InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
        }
        // The forwarded click reports clickTarget rather than the clicked view v; a null listener
        // skips this step.
        if (onClickListener != null) {
            onClickListener.onClick(clickTarget);
        }
    }
}
