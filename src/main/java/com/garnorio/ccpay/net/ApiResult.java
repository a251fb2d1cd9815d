/*
 * Immutable result pair; what data holds depends on the request, for example a JSONObject, null,
 * or a message string on failure.
 */
package com.garnorio.ccpay.net;

/**
 * 一次请求的结果：code 为 200 表示成功，-1 表示失败（data 为提示文字）。
 */
public class ApiResult {
    public final int code;
    public final Object data;

    public ApiResult(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    @Override
    public String toString() {
        return "ApiResult{code=" + code + ", data=" + data + "}";
    }
}
