/*
 * Copies the download details of an install package from JSON; versionCode and size fall back to
 * 0, and the text fields to empty text, when keys are absent.
 */
package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 客户端安装包的下载信息。
 */
public class ClientPackageInfo {
    public String packageName;
    public String versionName;
    public int versionCode;
    public String downloadUrl;
    public long size;

    public ClientPackageInfo(JSONObject json) {
        packageName = json.optString("packageName");
        versionName = json.optString("versionName");
        versionCode = json.optInt("versionCode");
        downloadUrl = json.optString("downloadUrl");
        size = json.optLong("size");
    }
}
