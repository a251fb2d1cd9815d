/*
 * Static helpers that read the app's manifest meta-data through the PackageManager; getPackageId
 * is built on getMetaData.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 设备与应用配置相关的读取。
 */
public class DeviceUtils {

    private DeviceUtils() {}

    /**
     * 应用的 meta-data；读不到时返回空 Bundle。
     */
    public static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed lookup or absent meta-data yields an empty Bundle, so callers never get null
        // and a missing int reads as 0.
        return new Bundle();
    }

    /**
     * meta-data 里的 ccpay_package_id，没有时为 0。
     */
    public static int getPackageId(Context context) {
        return getMetaData(context).getInt("ccpay_package_id");
    }
}
