/*
 * Keeps one lazily created SDK object, with creation guarded by a lock, that holds the Application
 * it is given. It answers login state, user id and app id by handing that Application to UserStore
 * and DeviceUtils. setApplication has to run first, because every getter passes the stored
 * Application on as its Context.
 */
package com.garnorio.ccpay.sdk;

import android.app.Application;

import com.garnorio.ccpay.utils.DeviceUtils;
import com.garnorio.ccpay.utils.UserStore;

/**
 * SDK 的全局状态：Application、登录用户、应用 id
 */
public class SDK {

    private static SDK instance;

    private Application mApplication;

    private SDK() {
    }

    public static synchronized SDK getInstance() {
        if (instance == null) {
            instance = new SDK();
        }
        return instance;
    }

    public void setApplication(Application application) {
        mApplication = application;
    }

    /** CCPaySdk 的 Application 回调交来的 Application */
    public Application getApplication() {
        return mApplication;
    }

    public boolean isLogin() {
        return UserStore.getInstance().isLogin(getApplication());
    }

    /** 当前登录用户的 uid */
    public String getUserId() {
        return UserStore.getInstance().getUid(getApplication());
    }

    /** manifest 中的 ccpay_app_id */
    public int getAppId() {
        // A missing key reads as 0.
        return DeviceUtils.getMetaData(getApplication()).getInt("ccpay_app_id");
    }
}
