package com.garnorio.ccpay.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击文字的基类：不带下划线，颜色由外部的 ForegroundColorSpan 决定。
 * 子类在 onClick 中先调用 super，再做自己的跳转。
 */
public class LinkClickSpan extends ClickableSpan {

    @Override
    public void onClick(View widget) {
        // A plain link does nothing more than being clickable.
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
