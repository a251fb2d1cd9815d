/*
 * Builds a user from a login JSON object by reading its string fields and keeping the nested bean
 * object, then derives verification state and birthday from that bean. Missing fields become null
 * instead of empty strings, so callers can tell an absent field from a blank one.
 */
package com.garnorio.ccsdk;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 登录返回的用户：uid/userName/token 为当前使用的游戏账号（小号），
 * primary* 与 account 为主账号；bean 为实名信息 {"isAuth":bool,"birthday":"yyyyMMdd"}。
 */
public class SdkUser {
    public String uid;
    public String userName;
    public String token;
    public String primaryUid;
    public String primaryUserName;
    public String primaryToken;
    public String account;
    public JSONObject bean;

    public SdkUser(JSONObject json) {
        uid = text(json, "uid");
        userName = text(json, "userName");
        token = text(json, "token");
        primaryUid = text(json, "primaryUid");
        primaryUserName = text(json, "primaryUserName");
        primaryToken = text(json, "primaryToken");
        account = text(json, "account");
        bean = json.optJSONObject("bean");
    }

    /** 缺失或为 JSON null 时返回 null */
    private static String text(JSONObject json, String key) {
        // isNull is true both for a missing key and for JSON null. For example, {"uid":null} and
        // {} both give null, while {"uid":""} gives "".
        return json.isNull(key) ? null : json.optString(key);
    }

    public boolean isAuthenticated() {
        // optBoolean is false when isAuth is missing, so an absent bean or flag counts as not
        // verified.
        return bean != null && bean.optBoolean("isAuth");
    }

    /** 生日 yyyyMMdd，没有时为 null */
    public String getBirthday() {
        if (bean == null || bean.isNull("birthday")) {
            return null;
        }
        String birthday = bean.optString("birthday");
        // An empty birthday string is also reported as null.
        return TextUtils.isEmpty(birthday) ? null : birthday;
    }

    @Override
    public String toString() {
        return "SdkUser{uid=" + uid + ", userName=" + userName + ", account=" + account
                + ", primaryUid=" + primaryUid + ", auth=" + isAuthenticated() + "}";
    }
}
