package com.veltevio.sdk.access;

import org.json.JSONObject;

/** 用户结果：0 登录成功（userData 为用户数据）, 1 失败或取消, 2 注销。 */
public interface IGPUserObsv {

    void onFinish(int resultCode, JSONObject userData);
}
