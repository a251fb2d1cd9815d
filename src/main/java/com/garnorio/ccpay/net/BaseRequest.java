/*
 * Sends one JSON POST per call to send and returns the outcome through a RequestListener.
 * Subclasses set apiName and supply fillParams and parseResponse. send collects the parameters on
 * the calling thread, adds token and app_id, posts from a new thread, and hands the ApiResult back
 * through a Handler on the main looper. Any network, HTTP or parsing failure becomes the shared
 * failResult, so a non-null listener gets exactly one result per send.
 */
package com.garnorio.ccpay.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.DeviceUtils;
import com.garnorio.ccpay.utils.UserStore;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * 所有接口请求的基类。
 * 请求体为 {"apiName": {参数}}，POST 到 meta-data 里的 ccpay_server_url；
 * 在工作线程里发送并用 parseResponse 解析，结果回到主线程交给 listener。
 */
public abstract class BaseRequest {

    private static final String TAG = "BaseRequest";
    /**
     * Timeouts are in milliseconds: 10 s to connect and 15 s for each read.
     */
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 15000;

    protected Context mContext;
    protected String apiName;
    protected RequestListener listener;
    /**
     * One instance per request object; subclasses return this same object from parseResponse on
     * errors, and send falls back to it.
     */
    protected ApiResult failResult = new ApiResult(-1, "网络异常，请稍后重试");

    public BaseRequest(Context context, RequestListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * Runs on the worker thread; any return value other than an ApiResult is treated as failure.
     */
    public abstract Object parseResponse(JSONObject response);

    public abstract void fillParams(TreeMap params);

    /**
     * 需要登录态的接口返回 true：会带上 token，未登录时不发送。
     */
    protected boolean isSessionRequired() {
        return false;
    }

    public void send() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final TreeMap params = new TreeMap();
        // The login check runs before fillParams, so a request without a session never builds its
        // body or touches the network; the failure is still posted, so the callback arrives later
        // on the main thread.
        if (isSessionRequired()) {
            if (!UserStore.getInstance().isLogin(mContext)) {
                // 未登录：不发送，直接回调失败
                deliver(mainHandler, new ApiResult(-1, "请先登录"));
                return;
            }
            params.put("token", UserStore.getInstance().getToken(mContext));
        }
        // fillParams runs after token is put, so a subclass that writes token replaces it; app_id
        // is only defaulted when fillParams left it out.
        fillParams(params);
        if (!params.containsKey("app_id")) {
            params.put("app_id", SDK.getInstance().getAppId());
        }
        final String url = DeviceUtils.getMetaData(mContext).getString("ccpay_server_url");
        final String body = buildBody(params);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Starts as failure so every path below ends in exactly one deliver call.
                ApiResult result = failResult;
                String reply = post(url, body);
                if (reply != null) {
                    try {
                        Object parsed = parseResponse(new JSONObject(reply));
                        if (parsed instanceof ApiResult) {
                            result = (ApiResult) parsed;
                        }
                    } catch (Exception e) {
                        Log.w(TAG, apiName + " 返回无法解析: " + e);
                    }
                }
                deliver(mainHandler, result);
            }
        }, "ccpay-" + apiName).start();
    }

    private String buildBody(TreeMap params) {
        try {
            JSONObject values = new JSONObject();
            for (Object o : params.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                // A null value is dropped by org.json, so that parameter is absent from the body.
                // Example: apiName v3.pay.createOrder with app_id and money gives
                // {"v3.pay.createOrder":{"app_id":...,"money":...}}.
                values.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            JSONObject body = new JSONObject();
            body.put(apiName, values);
            return body.toString();
        } catch (Exception e) {
            // A failed put yields an empty JSON object as the body rather than aborting send.
            return "{}";
        }
    }

    /**
     * POST 一次，返回应答文字；没有应答（连不上、超时、非 200）时返回 null。
     */
    private String post(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            conn.setRequestProperty("Connection", "close");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
            // Only HTTP 200 counts; any other status, even another 2xx, returns null and becomes
            // failResult.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, apiName + " HTTP " + conn.getResponseCode());
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            // Reads the whole reply in 4096-byte chunks until end of stream, then decodes it as
            // UTF-8.
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.w(TAG, apiName + " 请求失败: " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void deliver(Handler handler, final ApiResult result) {
        if (listener == null) {
            return;
        }
        // Posting keeps the listener on the main thread even though the result was produced on the
        // worker thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }
}
