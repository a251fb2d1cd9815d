/*
 * Stores session fields and remembered passwords in its own private SharedPreferences file,
 * separate from UserStore's. saveSession writes all six fields in one commit. saveCredentials
 * takes no Context and uses the Application held by SDK, so SDK.setApplication must already have
 * run.
 */
package com.garnorio.ccpay.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnorio.ccpay.sdk.SDK;

/**
 * 登录会话（一键登录的授权与状态）和记住的账号密码，存在 SharedPreferences 里。
 */
public class SessionCache {
    private static final String FILE_NAME = "ccpay_session";

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile SessionCache instance = null;

    private SessionCache() {}

    public static SessionCache getInstance() {
        if (instance == null) {
            synchronized (SessionCache.class) {
                if (instance == null) {
                    instance = new SessionCache();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void saveSession(Context context, String phone, String authorization, int flashStatus, int flashMode,
                            int flashState, String flashExtra) {
        prefs(context).edit()
                .putString("phone", phone)
                .putString("authorization", authorization)
                .putInt("flash_status", flashStatus)
                .putInt("flash_mode", flashMode)
                .putInt("flash_state", flashState)
                .putString("flash_extra", flashExtra)
                .commit();
    }

    /**
     * 记住账号的密码。
     */
    public void saveCredentials(String account, String password) {
        // Each account gets its own key, "pwd_" plus the account, and saving again replaces the
        // previous value.
        prefs(SDK.getInstance().getApplication()).edit().putString("pwd_" + account, password).commit();
    }
}
