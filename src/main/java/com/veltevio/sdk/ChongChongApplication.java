/*
 * Forwards the application's lifecycle to the CCPaySdk singleton. Each override first calls the
 * Android superclass method, then the CCPaySdk method of the same name, passing this application
 * and, where given, the base context or new configuration.
 */
package com.veltevio.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.garnorio.ccpay.sdk.CCPaySdk;

public class ChongChongApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        /** 崇崇Application OnCreate */
        CCPaySdk.getInstance().onCreate(this);
    }

    /**
     * Android calls attachBaseContext before onCreate, so CCPaySdk gets the base context first.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        /** 崇崇Application attachBaseContext */
        CCPaySdk.getInstance().attachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        /** 崇崇Application onConfigurationChanged */
        CCPaySdk.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        /** 崇崇Application onTerminate */
        CCPaySdk.getInstance().onTerminate();
    }
}
