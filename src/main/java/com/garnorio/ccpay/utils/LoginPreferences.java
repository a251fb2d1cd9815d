/*
 * Single process-wide store for two login-related strings kept in the preferences file
 * bind_phone_switch. getInstance uses double-checked locking on a volatile field, so only one
 * instance is ever built.
 */
package com.garnorio.ccpay.utils;

public class LoginPreferences extends PreferencesStore {
    private static volatile LoginPreferences instance = null;
    private LoginPreferences() {}
    public static LoginPreferences getInstance() {
        if (instance == null) {
            synchronized (LoginPreferences.class) {
                if (instance == null) {
                    instance = new LoginPreferences();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getFileName() {
        return "bind_phone_switch";
    }

    public void setBindPhoneFlag(String flag) {
        // apply() writes asynchronously. The getters return an empty string when nothing has been
        // stored.
        getEditor().putString("bind_phone_flag", flag).apply();
    }

    public String getBindPhoneFlag() {
        return getSharedPreferences().getString("bind_phone_flag", "");
    }

    public void setFlashLoginSign(String flashLoginSign) {
        getEditor().putString("flash_login_sign", flashLoginSign).apply();
    }

    public String getFlashLoginSign() {
        return getSharedPreferences().getString("flash_login_sign", "");
    }
}
