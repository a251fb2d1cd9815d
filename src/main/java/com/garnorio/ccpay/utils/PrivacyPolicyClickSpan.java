/*
 * Click span used by buildLoginAgreement. After the base LinkClickSpan handling, it passes the
 * context, the title 隐私政策 and ProtocolUrls.PRIVACY_POLICY to LinkOpener.open.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.span.LinkClickSpan;
import com.garnorio.ccpay.utils.LinkOpener;

/**
 * 点击后打开隐私政策页面。
 */
final class PrivacyPolicyClickSpan extends LinkClickSpan {
    final Context context;
    PrivacyPolicyClickSpan(Context context) {
        this.context = context;
    }
    @Override
    public void onClick(View widget) {
        super.onClick(widget);
        LinkOpener.open(context, "隐私政策", ProtocolUrls.PRIVACY_POLICY);
    }
}
