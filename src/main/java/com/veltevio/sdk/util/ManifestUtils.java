/*
 * Reads the app's manifest meta-data without needing a Context. It calls
 * ActivityThread.currentApplication by reflection, then asks the PackageManager for its own
 * ApplicationInfo with GET_META_DATA. A null Application or any exception yields null, so callers
 * must handle null.
 */
package com.veltevio.sdk.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 读取应用的 meta-data。调用时可能还没有 Activity，所以自己找到当前 Application。
 */
public class ManifestUtils {

    private static final String TAG = "ManifestUtils";

    /** 应用的 meta-data，取不到时返回 null */
    public static Bundle getManifestMetaData() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentApplication = activityThread.getMethod("currentApplication");
            Application app = (Application) currentApplication.invoke(null);
            if (app == null) {
                return null;
            }
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is itself null when the manifest declares no meta-data.
            return info.metaData;
        } catch (Exception e) {
            Log.e(TAG, "read meta-data failed", e);
            return null;
        }
    }
}
