/*
 * Plain mutable holder for a game role, filled by the caller through setters and read by the
 * request classes. PayOrderRequest sends the role id, role name, server id and server name, and
 * SubmitExtraDataRequest sends every field. Nothing is validated, so unset strings stay null and
 * unset numbers stay 0, and those values go out as they are.
 */
package com.garnorio.ccpay.bean;

/**
 * 游戏角色信息，用于支付与角色数据上报。
 */
public class PlayUserInfo {
    private String roleID;
    private String roleName;
    private String serverName;
    private int moneyNum;
    private String vip;
    private int roleLevel;
    /**
     * Sent as an integer under server_id, whereas serverName goes out as text.
     */
    private int serverID;
    /** 2 创建角色，3 进入游戏，4 升级，5 退出 */
    private int dataType;
    /**
     * Both times are passed through unchanged as longs; this class applies no unit or conversion.
     */
    private long roleCreateTime;
    private long roleLevelUpTime;

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getServerID() {
        return serverID;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public long getRoleLevelUpTime() {
        return roleLevelUpTime;
    }

    public void setRoleLevelUpTime(long roleLevelUpTime) {
        this.roleLevelUpTime = roleLevelUpTime;
    }
}
