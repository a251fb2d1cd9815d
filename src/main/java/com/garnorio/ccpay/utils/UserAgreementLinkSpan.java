/*
 * Click span used by buildRegisterAgreement. After the base LinkClickSpan handling, it passes the
 * context, a service agreement title and ProtocolUrls.USER_AGREEMENT to LinkOpener.open.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.span.LinkClickSpan;
import com.garnorio.ccpay.utils.LinkOpener;

/**
 * 点击后打开用户服务协议页面。
 */
final class UserAgreementLinkSpan extends LinkClickSpan {
    final Context context;
    UserAgreementLinkSpan(Context context) {
        this.context = context;
    }
    @Override
    public void onClick(View widget) {
        super.onClick(widget);
        LinkOpener.open(context, "铁锤用户服务协议", ProtocolUrls.USER_AGREEMENT);
    }
}
