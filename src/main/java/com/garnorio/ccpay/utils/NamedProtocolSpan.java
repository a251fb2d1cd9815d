package com.garnorio.ccpay.utils;

import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.span.LinkClickSpan;
import com.garnorio.ccpay.utils.LinkOpener;

/**
 * 点击后打开指定名称的协议页面。
 */
final class NamedProtocolSpan extends LinkClickSpan {
    /**
     * The context is held for as long as the span lives.
     */
    final Context context;
    final String name;
    final String url;
    NamedProtocolSpan(Context context, String name, String url) {
        this.context = context;
        this.name = name;
        this.url = url;
    }
    @Override
    public void onClick(View widget) {
        // The base LinkClickSpan handling runs first, then the given address opens under the given
        // name.
        super.onClick(widget);
        LinkOpener.open(context, name, url);
    }
}
