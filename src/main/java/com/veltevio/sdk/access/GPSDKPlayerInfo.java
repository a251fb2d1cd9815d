/*
 * Public fields describing one player role. IBridgeApi.uploadPlayerInfo keeps the latest non-null
 * instance.
 */
package com.veltevio.sdk.access;

/**
 * 游戏上报的角色信息。mType: 100 进入游戏, 101 升级, 102 创建角色, 103 退出游戏。
 */
public class GPSDKPlayerInfo {

    public int mType;
    public String mServerId;
    public String mServerName;
    public String mGameVipLevel;
    public String mGameLevel;
    public String mPlayerId;
    public String mPlayerNickName;
    /** 拥有的金额 */
    public float mBalance;
}
