/*
 * Reads one manifest meta-data switch through DeviceUtils, using the application previously handed
 * to SDK by the CCPaySdk lifecycle hooks.
 */
package com.garnorio.ccpay.config;

import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.DeviceUtils;

/**
 * 设备信息采集开关：清单 meta-data ccpay_collection_imei_imsi。
 */
public class CCPayCollectionControl {

    /**
     * 是否允许采集 IMEI / IMSI；未配置时不采集。
     */
    public static boolean collectionImeiAndImsiEnable() {
        return DeviceUtils.getMetaData(SDK.getInstance().getApplication()).getBoolean("ccpay_collection_imei_imsi", false);
    }
}
