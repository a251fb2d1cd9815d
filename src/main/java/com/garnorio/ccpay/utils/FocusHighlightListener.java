/*
 * Focus listener that copies an edit field's focus onto the selected state of an outer ViewGroup,
 * setting it on gain and clearing it on loss, so a state-based background can react.
 */
package com.garnorio.ccpay.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * 编辑框获得焦点时把外层布局标为选中（由背景的 selector 显示高亮），失去焦点时取消。
 */
class FocusHighlightListener implements View.OnFocusChangeListener {
    private final ViewGroup viewGroup;

    /**
     * @param editView  设置了本监听器的编辑框
     * @param viewGroup 需要高亮的外层布局
     */
    FocusHighlightListener(View editView, ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        viewGroup.setSelected(hasFocus);
    }
}
