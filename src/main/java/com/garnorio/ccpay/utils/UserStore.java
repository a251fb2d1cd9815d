/*
 * Persists login data in a private SharedPreferences file. Each remembered account is a JSON
 * string stored under "account_" plus its name, and the current user lives in separate fixed keys.
 * saveUser writes both parts, clear removes only the current-user keys, and isLogin needs both a
 * current token and a current uid. Every method takes a Context and reopens the preferences, so
 * the singleton holds no state of its own.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 已登录过的账号与当前登录用户，存在 SharedPreferences 里（不持有 Context）。
 */
public class UserStore {
    private static final String FILE_NAME = "ccpay_user";
    private static final String KEY_ACCOUNT_PREFIX = "account_";
    private static final String KEY_CURRENT = "current_account";
    private static final String KEY_UID = "current_uid";
    private static final String KEY_USER_NAME = "current_user_name";
    private static final String KEY_TOKEN = "current_token";
    private static final String KEY_LOGIN_TYPE = "current_login_type";

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile UserStore instance = null;

    private UserStore() {}

    public static UserStore getInstance() {
        if (instance == null) {
            synchronized (UserStore.class) {
                if (instance == null) {
                    instance = new UserStore();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 以 name（如输入的账号或手机号）记下账号信息，不改变当前登录用户。
     */
    public void saveUserWithName(Context context, String uid, String name, String userName, String token, int loginType) {
        // An empty or null name stores nothing.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        try {
            JSONObject entry = new JSONObject();
            entry.put("uid", uid);
            entry.put("userName", userName);
            entry.put("token", token);
            entry.put("loginType", loginType);
            entry.put("time", System.currentTimeMillis());
            // commit writes synchronously, so the entry is stored when the method returns; saving
            // the same name again overwrites the earlier entry.
            prefs(context).edit().putString(KEY_ACCOUNT_PREFIX + name, entry.toString()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 以 account 记下账号信息，并设为当前登录用户。
     */
    public void saveUser(Context context, String uid, String account, String userName, String token, int loginType) {
        // The list entry is written first, then the current-user keys. An empty account skips the
        // list entry but still sets the current keys, and isLogin then depends only on the token
        // and uid.
        saveUserWithName(context, uid, account, userName, token, loginType);
        prefs(context).edit()
                .putString(KEY_CURRENT, account)
                .putString(KEY_UID, uid)
                .putString(KEY_USER_NAME, userName)
                .putString(KEY_TOKEN, token)
                .putInt(KEY_LOGIN_TYPE, loginType)
                .commit();
    }

    public boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context)) && !TextUtils.isEmpty(getUid(context));
    }

    public String getUid(Context context) {
        return prefs(context).getString(KEY_UID, null);
    }

    public String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    /**
     * 退出登录：清掉当前用户，已记下的账号保留。
     */
    public void clear(Context context) {
        prefs(context).edit()
                .remove(KEY_CURRENT)
                .remove(KEY_UID)
                .remove(KEY_USER_NAME)
                .remove(KEY_TOKEN)
                .remove(KEY_LOGIN_TYPE)
                .commit();
    }
}
