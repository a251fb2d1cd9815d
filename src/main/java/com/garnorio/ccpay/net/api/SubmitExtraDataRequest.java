/*
 * Reports a role event under v3.sdk.submitExtraData by copying every PlayUserInfo field into
 * snake_case parameters. The reply carries no payload, so success is ApiResult(200, null) and
 * failure carries the server msg or failResult.
 */
package com.garnorio.ccpay.net.api;

import android.content.Context;

import com.garnorio.ccpay.bean.PlayUserInfo;
import com.garnorio.ccpay.net.ApiResult;
import com.garnorio.ccpay.net.BaseRequest;
import com.garnorio.ccpay.net.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 上报角色数据（进入游戏、创建角色、升级、退出等），成功时 data 为 null。
 */
public class SubmitExtraDataRequest extends BaseRequest {

    private PlayUserInfo info;

    public SubmitExtraDataRequest(Context context, PlayUserInfo info, RequestListener listener) {
        super(context, listener);
        // info must be non-null, since fillParams reads every field without a check.
        this.info = info;
        apiName = "v3.sdk.submitExtraData";
    }

    @Override
    public Object parseResponse(JSONObject response) {
        try {
            JSONObject data = response.getJSONObject(apiName);
            if (data.getBoolean("isSuccess")) {
                return new ApiResult(200, null);
            } else {
                return new ApiResult(-1, data.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.failResult;
    }

    @Override
    public void fillParams(TreeMap params) {
        // data_type follows the codes on PlayUserInfo.dataType, for example 3 for entering the
        // game.
        params.put("data_type", info.getDataType());
        params.put("server_id", info.getServerID());
        params.put("server_name", info.getServerName());
        params.put("role_id", info.getRoleID());
        params.put("role_name", info.getRoleName());
        params.put("role_level", info.getRoleLevel());
        params.put("vip", info.getVip());
        params.put("money_num", info.getMoneyNum());
        // Both times are sent as longs exactly as the caller set them.
        params.put("role_create_time", info.getRoleCreateTime());
        params.put("role_level_up_time", info.getRoleLevelUpTime());
    }

    @Override
    protected boolean isSessionRequired() {
        // Needs a session: when logged out the report is not sent and the listener gets -1 with
        // 请先登录.
        return true;
    }
}
