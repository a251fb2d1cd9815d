/*
 * Abstract bridge between a game and a third-party SDK: subclasses implement init, login, buy,
 * exit and the real-name calls, and use the protected helpers here to report results. After a
 * third-party login, a subclass passes uid, userName and token to
 * put3rdUserInfoInMap_simulateLogin. That method fills mUserMap, builds the JSON user data with
 * gp_pid, marks the login and remembers the observer, so a later notifySDKLogoutSuccess can report
 * code 2 to it. Every notify helper drops a null observer and posts the callback to the
 * main-thread Handler, so results reach the game asynchronously on the main looper. getActivity
 * returns null until onCreate has run.
 */
package com.veltevio.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKPlayerInfo;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPOpenCertWindowObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPQueryCertInfoObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPUploadPlayerInfoObsv;
import com.veltevio.sdk.access.IGPUserObsv;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 桥接层基类：游戏调用的接口，第三方 SDK 的实现继承它。
 * 负责模拟登录、用户数据、回调分发（一律回到主线程）和一些计算规则。
 */
public abstract class IBridgeApi {

    private static final String TAG = "IBridgeApi";

    /** 没有 meta-data 时使用的 gp_pid */
    public static final int DEFAULT_GP_PID = 1;

    /** 用户数据的键 */
    public static final String KEY_UID = "uid";
    /**
     * userName and token follow the same rule as uid: each becomes a JSON field of the login data,
     * and a null value is written as an empty string.
     */
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_TOKEN = "token";
    /**
     * gp_pid is never stored in mUserMap; it is added only to the JSON user data, as a number
     * taken from the gp_pid field.
     */
    public static final String KEY_GP_PID = "gp_pid";

    /** 主线程 Handler，所有回调都经它发出 */
    protected static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Stays 1 unless assigned before login; whatever value it holds when
     * put3rdUserInfoInMap_simulateLogin runs is written into the user data.
     */
    protected int gp_pid = DEFAULT_GP_PID;

    /** 最近一次上报的角色信息，上报前为空对象 */
    protected GPSDKPlayerInfo mGPSDKPlayerInfo = new GPSDKPlayerInfo();

    /** 第三方登录后，模拟登录是否已成功 */
    protected boolean mIsThirdSdkLoginSuccess = false;

    /** 当前第三方用户（uid, userName, token） */
    protected final Map<String, String> mUserMap = new HashMap<String, String>();

    /** 最近一次登录成功时的用户回调，注销时通知它 */
    private IGPUserObsv mLastUserObsv;

    /**
     * Set only by onCreate, so it is null until that has been called.
     */
    private Activity mActivity;

    public Activity getActivity() {
        return mActivity;
    }

    // ---------- 子类实现的接口 ----------

    public abstract void initSdk(Context context, String pid, String appId, IGPSDKInitObsv obsv);

    public abstract void login(Activity context, IGPUserObsv obsv);

    public abstract void reLogin(Context context, IGPUserObsv obsv);

    public abstract void buy(GPSDKGamePayment payParam, IGPPayObsv obsv);

    public abstract void exit(IGPExitObsv obsv);

    public abstract void queryCertInfo(IGPQueryCertInfoObsv obsv);

    public abstract void openCertWindow(IGPOpenCertWindowObsv obsv);

    // ---------- 登录 ----------

    /**
     * 保存第三方用户，生成用户数据（含 gp_pid），完成模拟登录后通知游戏：0 成功，出错为 1。
     */
    protected void put3rdUserInfoInMap_simulateLogin(String uid, String userName, String token, IGPUserObsv obsv) {
        try {
            // Clearing first drops the previous user's entries, so only the three new keys remain.
            mUserMap.clear();
            mUserMap.put(KEY_UID, uid);
            mUserMap.put(KEY_USER_NAME, userName);
            mUserMap.put(KEY_TOKEN, token);

            JSONObject userData = new JSONObject();
            for (Map.Entry<String, String> entry : mUserMap.entrySet()) {
                // JSONObject.put removes a key whose value is null, so null fields are written as
                // empty strings to keep all three keys present; for example, a null token gives
                // "token":"".
                userData.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            userData.put(KEY_GP_PID, gp_pid);

            // An override that throws here skips the next two steps. The game then gets code 1,
            // and the previous observer stays the one notifySDKLogoutSuccess will use.
            onLoginSimulationSuccess(userData);
            mLastUserObsv = obsv;
            // Posted, so the game's onFinish runs on the main thread after this method has
            // returned.
            notifyGuopanUserObsv(obsv, 0, userData);
        } catch (Exception e) {
            Log.e(TAG, "simulate login failed", e);
            // Failure carries no user data, and mLastUserObsv is left as it was.
            notifyGuopanUserObsv(obsv, 1);
        }
    }

    /** 模拟登录成功：标记已登录 */
    protected void onLoginSimulationSuccess(JSONObject jsonUserData) throws Exception {
        // This flag is the only state the base version changes; it stays true until logout or
        // notifySDKLogoutSuccess clears it.
        mIsThirdSdkLoginSuccess = true;
    }

    /**
     * Clears local login state only: unlike notifySDKLogoutSuccess, it notifies no observer and
     * keeps mLastUserObsv.
     */
    public void logout() {
        mIsThirdSdkLoginSuccess = false;
        mUserMap.clear();
    }

    /** 第三方 SDK 已注销：清除登录状态并以 2 通知最近登录的用户回调 */
    protected void notifySDKLogoutSuccess() {
        mIsThirdSdkLoginSuccess = false;
        mUserMap.clear();
        // Before any successful login mLastUserObsv is null, and the helper silently drops the
        // call.
        notifyGuopanUserObsv(mLastUserObsv, 2);
    }

    // ---------- 角色信息 ----------

    public void uploadPlayerInfo(GPSDKPlayerInfo playerInfo, IGPUploadPlayerInfoObsv obsv) {
        // A null playerInfo keeps the previous info (an empty object before any upload), yet the
        // observer is still told that the upload succeeded.
        if (playerInfo != null) {
            mGPSDKPlayerInfo = playerInfo;
        }
        // The base version sends the info nowhere; it only stores it and answers 0 on the main
        // thread.
        final IGPUploadPlayerInfoObsv o = obsv;
        if (o == null) {
            return;
        }
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                o.onUploadFinish(0);
            }
        });
    }

    // ---------- 规则 ----------

    /** 支付金额（元）= 单价 × 数量 */
    protected float getPayMoneyInYuan(GPSDKGamePayment payParam) {
        // Float product with no checks: price 6.0 and count 3 give 18.0, and a count of 0 gives 0.
        return payParam.mItemPrice * payParam.mItemCount;
    }

    /** 按 yyyyMMdd 生日计算到今天的周岁，无法解析（或晚于今天）返回 -1 */
    protected int getAgeByBirthdayyyyyMMdd(String birthday) {
        // Requires exactly eight digits, so null or "2000-01-01" returns -1 before any parsing.
        if (birthday == null || !birthday.matches("\\d{8}")) {
            return -1;
        }
        try {
            // Locale.US keeps parsing independent of the device locale, and a new formatter per
            // call avoids sharing a SimpleDateFormat, which is not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
            // Non-lenient parsing rejects impossible dates such as 20000230 with a ParseException,
            // caught below, instead of rolling them into March.
            format.setLenient(false);
            Date date = format.parse(birthday);
            Calendar birth = Calendar.getInstance();
            birth.setTime(date);
            Calendar now = Calendar.getInstance();
            // A birthday of today is midnight today, which is not after now, so it yields age 0
            // rather than -1.
            if (birth.after(now)) {
                return -1;
            }
            // Year difference, reduced by one when this year's birthday is still ahead: born
            // 20000315, the age is 24 - 1 = 23 on 20240314 and 24 on 20240315. A 29 February
            // birthday counts only from 1 March in non-leap years.
            int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            int nowMonth = now.get(Calendar.MONTH);
            int birthMonth = birth.get(Calendar.MONTH);
            if (nowMonth < birthMonth
                    || (nowMonth == birthMonth && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            return age;
        } catch (Exception e) {
            // Covers the ParseException thrown for impossible dates.
            return -1;
        }
    }

    // ---------- 回调（主线程） ----------

    protected void notifyGuopanInitObsv(final IGPSDKInitObsv obsv, final int code) {
        // Each notify helper ignores a null observer and posts the call, so callers may pass null,
        // and the callback never runs on the caller's own stack.
        if (obsv == null) {
            return;
        }
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                obsv.onInitFinish(code);
            }
        });
    }

    /**
     * Code-only form used for failure (1) and logout (2), which carry no user data.
     */
    protected void notifyGuopanUserObsv(IGPUserObsv obsv, int code) {
        notifyGuopanUserObsv(obsv, code, null);
    }

    protected void notifyGuopanUserObsv(final IGPUserObsv obsv, final int code, final JSONObject userData) {
        if (obsv == null) {
            return;
        }
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                obsv.onFinish(code, userData);
            }
        });
    }

    protected void notifyGuopanPayObsv(final IGPPayObsv obsv, final int code) {
        if (obsv == null) {
            return;
        }
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                obsv.onPayFinish(code);
            }
        });
    }

    protected void notifyGuopanExitObsv(final IGPExitObsv obsv, final int type) {
        if (obsv == null) {
            return;
        }
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                obsv.onExitFinish(type);
            }
        });
    }

    protected void notifyQueryCerInfoObsv(final IGPQueryCertInfoObsv obsv, final int code, final boolean isCert, final int age) {
        if (obsv == null) {
            return;
        }
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                obsv.onQueryCertInfoFinish(code, isCert, age);
            }
        });
    }

    /** 默认实名结果：未实名，年龄未知 */
    protected void notifyDefaultQueryCerInfoObsv(IGPQueryCertInfoObsv obsv) {
        // Reports code 0 with isCert false and age -1.
        notifyQueryCerInfoObsv(obsv, 0, false, -1);
    }

    // ---------- Activity 生命周期 ----------

    public void onCreate(Activity context) {
        // The only place mActivity is set; getActivity returns whatever Activity was last passed
        // here.
        mActivity = context;
    }

    /**
     * Empty in the base class, as are onPause, onStop, onDestroy and onActivityResult; nothing
     * here depends on them being called.
     */
    public void onResume(Activity context) {
    }

    public void onPause(Activity context) {
    }

    public void onStop(Activity context) {
    }

    public void onDestroy(Activity context) {
    }

    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
    }
}
