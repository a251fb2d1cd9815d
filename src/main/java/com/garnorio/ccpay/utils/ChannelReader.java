package com.garnorio.ccpay.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 读取清单 meta-data 中配置的渠道号 ccpay_channel。
 */
public class ChannelReader {

    public static String readChannel(Context context, String defaultValue) {
        Bundle metaData = DeviceUtils.getMetaData(context);
        // aapt stores a numeric value as an int, so the value is read as an Object.
        Object value = metaData.get("ccpay_channel");
        if (value == null || TextUtils.isEmpty(value.toString())) {
            return defaultValue;
        }
        return value.toString();
    }
}
