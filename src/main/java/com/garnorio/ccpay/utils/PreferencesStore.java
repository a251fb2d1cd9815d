/*
 * Base class for typed preference stores. Subclasses name the file, and the SharedPreferences for
 * it is fetched lazily from the SDK's application and then cached.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnorio.ccpay.sdk.SDK;

public abstract class PreferencesStore {
    private SharedPreferences preferences;

    protected abstract String getFileName();

    protected SharedPreferences getSharedPreferences() {
        if (preferences == null) {
            preferences = SDK.getInstance().getApplication().getSharedPreferences(getFileName() ,Context.MODE_PRIVATE);
        }
        return preferences;
    }

    protected String getUserKey(String key) {
        if (SDK.getInstance().isLogin()) {
            // When a user is logged in, the key becomes userId_key. For example, user 42 and key
            // flag give 42_flag; otherwise the key is returned unchanged.
            key = SDK.getInstance().getUserId() + "_" + key;
        }
        return key;
    }

    protected SharedPreferences.Editor getEditor() {
        return getSharedPreferences().edit();
    }

    public void removeKey(String key) {
        // commit() writes synchronously.
        getEditor().remove(key).commit();
    }

}
