/*
 * Plain public fields holding one game order: the paying Activity, order and item data, and player
 * and server names. IBridgeApi.getPayMoneyInYuan multiplies mItemPrice by mItemCount to get the
 * total.
 */
package com.veltevio.sdk.access;

import android.app.Activity;

/**
 * 游戏下单参数：buy 读取的字段，价格单位为元。
 */
public class GPSDKGamePayment {

    /** 发起支付的 Activity */
    public Activity mCurrentActivity;
    /** 游戏订单号 */
    public String mSerialNumber;
    public String mItemName;
    public String mItemId;
    public String mItemDescription;
    /** 透传参数 */
    public String mReserved;
    public String mPlayerId;
    public String mPlayerNickName;
    public String mServerName;
    public int mItemCount;
    /** 单价（元） */
    public float mItemPrice;
}
