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

    /**
     * The application handed over by CCPaySdk's Application calls; when none was handed over,
     * the process's current application.
     */
    public Application getApplication() {
        if (mApplication == null) {
            try {
                mApplication = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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
        return DeviceUtils.getMetaData(getApplication()).getInt("ccpay_app_id");
    }
}
