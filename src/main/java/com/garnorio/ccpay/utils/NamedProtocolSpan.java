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
    NamedProtocolSpan(Context context, String name) {
        this.context = context;
        this.name = name;
    }
    @Override
    public void onClick(View widget) {
        // The base LinkClickSpan handling runs first, then the page titled with the given name
        // opens.
        super.onClick(widget);
        LinkOpener.open(context, name, ProtocolUrls.PRIVACY_POLICY);
    }
}
