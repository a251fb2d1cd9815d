/*
 * Checks the shared rules of IBridgeApi without a channel SDK: Bridge leaves every channel method
 * empty and can make the login-simulation hook throw. Ages are computed against today, so the
 * expected birthdays are built from Calendar instead of fixed dates. Money is price times count.
 * The simulated login must deliver its result on the main looper, and a later logout must reach
 * the observer of the last login.
 */
package com.veltevio.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPOpenCertWindowObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPQueryCertInfoObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPUserObsv;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** IBridgeApi 的规则：年龄、金额、模拟登录的成败与注销通知。 */
@RunWith(RobolectricTestRunner.class)
public class IBridgeApiRulesTest {

    /** 只有基类行为的桥；fail 为真时模拟登录抛错 */
    static class Bridge extends IBridgeApi {
        boolean fail;
        /**
         * Throwing before calling super makes the simulated login fail, which the base class
         * reports as code 1 with the login flag left false.
         */
        @Override protected void onLoginSimulationSuccess(JSONObject data) throws Exception {
            if (fail) throw new IllegalStateException("boom");
            super.onLoginSimulationSuccess(data);
        }
        @Override public void initSdk(Context c, String p, String a, IGPSDKInitObsv o) { }
        @Override public void login(Activity c, IGPUserObsv o) { }
        @Override public void reLogin(Context c, IGPUserObsv o) { }
        @Override public void buy(GPSDKGamePayment p, IGPPayObsv o) { }
        @Override public void exit(IGPExitObsv o) { }
        @Override public void queryCertInfo(IGPQueryCertInfoObsv o) { }
        @Override public void openCertWindow(IGPOpenCertWindowObsv o) { }
    }

    private final Bridge bridge = new Bridge();

    private static String yyyyMMdd(Calendar c) {
        // Locale.US keeps the digits ASCII whatever the default locale is.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime());
    }

    @Test
    public void ageCountsWholeYearsAndRejectsJunk() {
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -20);
        assertEquals(20, bridge.getAgeByBirthdayyyyyMMdd(yyyyMMdd(birthday)));
        birthday.add(Calendar.DAY_OF_MONTH, 1); // 今年的生日还没到
        assertEquals(19, bridge.getAgeByBirthdayyyyyMMdd(yyyyMMdd(birthday)));

        // Covers null, empty, non-digit, dashed, month 13, 30 February and a seven-digit string;
        // month 13 and 30 February need a strict date check, not just a digit pattern.
        for (String junk : new String[] {null, "", "abc", "2000-01-01", "20001301", "20000230", "2000010"}) {
            assertEquals(junk, -1, bridge.getAgeByBirthdayyyyyMMdd(junk));
        }
        Calendar future = Calendar.getInstance();
        future.add(Calendar.YEAR, 1);
        // A birthday one year ahead gives -1, not a negative age.
        assertEquals(-1, bridge.getAgeByBirthdayyyyyMMdd(yyyyMMdd(future)));
    }

    @Test
    public void payMoneyIsPriceTimesCountInYuan() {
        GPSDKGamePayment p = new GPSDKGamePayment();
        p.mItemPrice = 6;
        p.mItemCount = 2;
        // A delta of 0 is possible because 6*2 and 0.5*3 are exact in float.
        assertEquals(12f, bridge.getPayMoneyInYuan(p), 0f);
        p.mItemPrice = 0.5f;
        p.mItemCount = 3;
        assertEquals(1.5f, bridge.getPayMoneyInYuan(p), 0f);
    }

    @Test
    public void simulatedLoginReportsUserThenLogoutGoesToLastObserver() throws Exception {
        final List<String> results = new ArrayList<String>();
        IGPUserObsv obsv = new IGPUserObsv() {
            @Override
            public void onFinish(int code, JSONObject data) {
                // Each result becomes "code" or "code uid gp_pid", so both order and content can
                // be compared as strings.
                results.add(code + (data == null ? "" : " " + data.optString("uid") + " " + data.optInt("gp_pid")));
            }
        };
        bridge.fail = true;
        bridge.put3rdUserInfoInMap_simulateLogin("u1", "name1", "t1", obsv);
        assertTrue(results.isEmpty()); // 回调在主线程上发出
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", results.get(0));
        assertFalse(bridge.mIsThirdSdkLoginSuccess);

        bridge.fail = false;
        bridge.put3rdUserInfoInMap_simulateLogin("u1", "name1", "t1", obsv);
        // A logout straight after the second login, before the looper has run, still reaches the
        // same observer, as code 2.
        bridge.notifySDKLogoutSuccess();
        bridge.notifyGuopanUserObsv(null, 0); // 空回调被跳过
        shadowOf(Looper.getMainLooper()).idle();
        // The user data carries IBridgeApi.DEFAULT_GP_PID because no pid was given.
        assertEquals("0 u1 " + IBridgeApi.DEFAULT_GP_PID, results.get(1));
        assertEquals("2", results.get(2));
        assertEquals(3, results.size());
        // After the logout the login flag is false.
        assertFalse(bridge.mIsThirdSdkLoginSuccess);
    }
}
