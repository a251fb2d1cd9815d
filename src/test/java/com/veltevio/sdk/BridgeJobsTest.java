/*
 * Drives the bridge end to end. Each test opens the demo activity through DemoDriver, taps its
 * buttons or works the SDK dialogs, and checks the result lines in the demo's log, the floating
 * button and the SDK login state, while PayServerStandIn answers the network calls. setUp nulls
 * the SDK singletons and restarts the server before every test, so each test starts uninitialised
 * and signed out. Replies arrive asynchronously, so tests poll with waitLog or TestEnv.idleUntil
 * instead of a single looper idle.
 */
package com.veltevio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.pay.sdk.lion.R;
import com.veltevio.sdk.access.GPSDKPlayerInfo;
import com.veltevio.sdk.access.IGPUserObsv;
import com.veltevio.sdk.chongchong.ChongChongApi;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubs.PayServerStandIn;
import testsupport.TestEnv;

/** 桥接的各项工作，经演示页、ChongChongApi、CCPaySdk 到服务端替身。 */
@RunWith(RobolectricTestRunner.class)
public class BridgeJobsTest {

    /**
     * Reassigned when a test restarts the server, so getSubmittedRoleData always reads the
     * instance that is running.
     */
    private PayServerStandIn server;

    @Before
    public void setUp() {
        TestEnv.reset();
        server = TestEnv.startServer();
    }

    /**
     * Counts literal, non-overlapping occurrences: limit -1 keeps trailing empty pieces, so "a,b,"
     * split on "," gives 3 pieces and a count of 2, and quote stops the part from being read as a
     * regex.
     */
    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** 日志里某个结果行 "user: 0 {...}" 的用户数据 */
    private static JSONObject userData(DemoDriver demo, int index) throws Exception {
        // Piece index+1 follows the (index+1)-th "user: 0 " marker, and its first line is the JSON
        // object, so index 1 reads the second successful login; with fewer logins the array index
        // throws.
        String[] parts = demo.log().split("user: 0 ");
        return new JSONObject(parts[index + 1].split("\n")[0]);
    }

    @Test
    public void initAgreeThenLoginReportsTheGameUserAndShowsFloating() throws Exception {
        DemoDriver demo = new DemoDriver();
        assertNull(demo.floating());
        demo.initAndLogin();
        assertTrue(demo.log().startsWith("init: 0\n"));
        JSONObject user = userData(demo, 0);
        // The server's signIn reports the sub-account's uid and name, not the primary account's.
        assertEquals("2000101", user.getString("uid"));
        assertEquals("player01_1", user.getString("userName"));
        assertFalse(user.getString("token").isEmpty());
        assertEquals(1024, user.getInt("gp_pid"));
        assertNotNull(demo.floating());
        demo.waitLog("upload: 0");
    }

    @Test
    public void initDisagreeReportsTwoFinishesAndExits() {
        DemoDriver demo = new DemoDriver();
        demo.tap(R.id.gp_btn_invoke_init_and_login);
        // The disagree button calls System.exit. This manager turns that call into a
        // SecurityException that carries the status, and it allows every other permission so the
        // test keeps running.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            DemoDriver.press(DemoDriver.dialog(), "不同意");
            fail("System.exit expected");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restoring the previous manager in finally stops the exit trap from outliving this
            // test.
            System.setSecurityManager(previous);
        }
        demo.waitLog("init: 2");
        assertTrue(demo.activity.isFinishing());
    }

    @Test
    public void loginCancelOrRefusalReportsOne() {
        DemoDriver demo = new DemoDriver();
        demo.tap(R.id.gp_btn_invoke_init_and_login);
        DemoDriver.press(DemoDriver.dialog(), "同意");
        demo.waitLog("init: 0");
        // After a successful init the login dialog opens by itself, and cancelling it reports code
        // 1.
        DemoDriver.press(DemoDriver.dialog(), "取消");
        demo.waitLog("user: 1");
        demo.tap(R.id.gp_goto_login_btn);
        // A wrong password is the second way to get code 1, and "user: 1" is already in the log,
        // so the test waits for the count to reach 2.
        DemoDriver.signIn("player01", "wrong1234");
        TestEnv.idleUntil(() -> count(demo.log(), "user: 1") == 2);
        assertNull(demo.floating());
    }

    @Test
    public void realNameSuccessSimulatesLoginOncePerSession() throws Exception {
        DemoDriver demo = new DemoDriver();
        demo.tap(R.id.gp_btn_invoke_init_and_login);
        DemoDriver.press(DemoDriver.dialog(), "同意");
        // Both rounds go through the real-name form, yet only one "user: 0" line may appear in the
        // end, because the bridge simulates its login once per session.
        for (int round = 0; round < 2; round++) {
            if (round == 1) {
                server = TestEnv.startServer(); // newbie02 is not authenticated again
                demo.tap(R.id.gp_goto_login_btn);
            }
            DemoDriver.signIn("newbie02", "newbie123");
            // The real-name form appears only after the login reply arrives, so the loop polls
            // until the newest dialog holds its name field.
            TestEnv.idleUntil(() -> DemoDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入真实姓名", true) != null);
            final AlertDialog realName = DemoDriver.dialog();
            View root = realName.getWindow().getDecorView();
            DemoDriver.hinted(root, "请输入真实姓名").setText("张三");
            // The server takes characters 7 to 14 of the ID number as the birthday, here 19900307,
            // which is a valid past date, so authentication succeeds.
            DemoDriver.hinted(root, "请输入身份证号").setText("110101199003071234");
            DemoDriver.press(realName, "提交");
            TestEnv.idleUntil(() -> !realName.isShowing());
        }
        DemoDriver.idle();
        assertEquals(1, count(demo.log(), "user: 0"));
        assertEquals("2000201", userData(demo, 0).getString("uid"));
    }

    @Test
    public void floatingLogoutTellsTheGameOrRestartsLogin() {
        DemoDriver demo = new DemoDriver().initAndLogin();
        // Menu item 1 logs out; after a bridge login this tells the game with code 2 and signs the
        // SDK out.
        demo.floatingMenu(1);
        demo.waitLog("user: 2");
        assertNull(demo.floating());
        assertFalse(SDK.getInstance().isLogin());

        // 没有桥接登录时注销：重新登录
        DemoDriver other = new DemoDriver();
        other.tap(R.id.gp_goto_login_btn);
        DemoDriver.press(DemoDriver.dialog(), "取消");
        other.waitLog("user: 1");
        // Shown by hand, since there was no bridge login to show the floating button.
        CCPaySdk.getInstance().showFloating(other.activity);
        other.floatingMenu(1);
        DemoDriver.signIn("player01", "pass1234");
        other.waitLog("user: 0");
        assertFalse(other.log().contains("user: 2"));
    }

    @Test
    public void switchAccountLogsOutThenNextLoginUsesChosenUserWithoutDialog() throws Exception {
        DemoDriver demo = new DemoDriver().initAndLogin();
        // Menu item 0 switches account: the sign-in dialog opens at once, and ending the old login
        // reports code 2.
        demo.floatingMenu(0);
        DemoDriver.signIn("flash03", "flash0303");
        demo.waitLog("user: 2");
        // Keeping the newest dialog lets the test prove that the next login opens none.
        Dialog last = ShadowDialog.getLatestDialog();
        demo.tap(R.id.gp_goto_login_btn);
        // The login button now reuses the flash03 account without a dialog, which gives the second
        // "user: 0" line.
        TestEnv.idleUntil(() -> count(demo.log(), "user: 0") == 2);
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals("2000301", userData(demo, 1).getString("uid"));
    }

    @Test
    public void reLoginSignsOutAndLogsInAgain() {
        DemoDriver demo = new DemoDriver().initAndLogin();
        final List<Integer> codes = new ArrayList<Integer>();
        // Calls ChongChongApi directly with its own observer, so the codes list, not the log,
        // shows the outcome; exactly one result, code 0, must arrive.
        ChongChongApi.getInstance().reLogin(RuntimeEnvironment.getApplication(), new IGPUserObsv() {
            @Override
            public void onFinish(int code, JSONObject data) {
                codes.add(code);
            }
        });
        // The floating button is already gone before sign-in, because reLogin signs out first.
        assertNull(demo.floating());
        DemoDriver.signIn("player01", "pass1234");
        TestEnv.idleUntil(() -> codes.contains(0));
        assertEquals(1, codes.size());
        assertNotNull(demo.floating());
    }

    @Test
    public void logoutSignsOutWithoutTellingTheGame() {
        DemoDriver demo = new DemoDriver().initAndLogin();
        // Logout is silent toward the game: the log shows the demo's own "logout: done" line but
        // no user code 2.
        demo.tap(R.id.gp_btn_logout);
        assertNull(demo.floating());
        assertFalse(SDK.getInstance().isLogin());
        assertTrue(demo.log().contains("logout: done"));
        assertFalse(demo.log().contains("user: 2"));
    }

    /** 计费替身：记下金额，按 paid 回答 */
    static class Billing extends PayServerStandIn {
        /**
         * Records the money text of each new order and answers with paid. The fields are volatile
         * because HttpServer handles requests on its own thread while the test thread sets paid.
         */
        volatile String money;
        volatile boolean paid;
        Billing() { super(new java.io.File("stubs/server-data.json")); }
        @Override protected boolean isPaid(JSONObject order) {
            money = order.optString("money");
            return paid;
        }
    }

    @Test
    public void buyShowsTheAmountAndMapsResults() {
        // Started before the demo so that its requests reach this instance; startServer stops the
        // server that setUp started.
        Billing billing = TestEnv.startServer(new Billing());
        DemoDriver demo = new DemoDriver().initAndLogin();
        ((EditText) demo.activity.findViewById(R.id.gp_item_count)).setText("2");
        // With a count of 2 the dialog shows 12.0, so the unit price is 6; the amount is price
        // times count, in yuan.
        demo.tap(R.id.gp_buy_btn);
        AlertDialog pay = DemoDriver.dialog();
        TextView message = (TextView) pay.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("12.0"));
        DemoDriver.press(pay, "取消");
        // Cancelling the pay dialog reports code 4.
        demo.waitLog("pay: 4");

        demo.tap(R.id.gp_buy_btn);
        DemoDriver.press(DemoDriver.dialog(), "支付");
        // The order is created but isPaid answers false, and the bridge reports that as code 1000.
        demo.waitLog("pay: 1000");
        // The server receives the amount as text, so it is parsed before comparing; a delta of 0
        // requires exactly 12.
        assertEquals(12.0, Double.parseDouble(billing.money), 0);

        // Only orders created from now on count as paid, which gives code 0.
        billing.paid = true;
        demo.tap(R.id.gp_buy_btn);
        DemoDriver.press(DemoDriver.dialog(), "支付");
        demo.waitLog("pay: 0");
    }

    @Test
    public void exitKillsTheAppThenReportsOne() {
        DemoDriver demo = new DemoDriver();
        demo.tap(R.id.gp_btn_invoke_exit);
        DemoDriver.press(DemoDriver.dialog(), "退出");
        demo.waitLog("exit: 1");
        // Confirming exit both finishes the activity and reports code 1.
        assertTrue(demo.activity.isFinishing());
    }

    @Test
    public void queryCertInfoGivesAgeFromBirthdayOrTheDefault() {
        DemoDriver demo = new DemoDriver();
        demo.tap(R.id.gp_btn_invoke_query_cert_info);
        // Before login there is no user, so cert info reports not certified with age -1.
        demo.waitLog("cert: 0 isCert=false age=-1");
        demo.initAndLogin();
        demo.tap(R.id.gp_btn_invoke_query_cert_info);
        int age = Calendar.getInstance().get(Calendar.YEAR) - 2000; // 生日 2000-01-01
        // The age is only the difference in years, and that is correct here because a 1 January
        // birthday has always passed by today.
        demo.waitLog("cert: 0 isCert=true age=" + age);
    }

    @Test
    public void openCertWindowOnlyLogs() {
        DemoDriver demo = new DemoDriver();
        demo.tap(R.id.gp_btn_invoke_open_cert_window);
        DemoDriver.idle();
        assertEquals("", demo.log());
        // This button adds no result line to the log and opens no dialog.
        assertNull(DemoDriver.dialog());
    }

    @Test
    public void uploadPlayerInfoSendsTheMappedDataType() throws Exception {
        new DemoDriver().initAndLogin(); // 登录后演示页上报 100
        for (int type = 101; type <= 104; type++) {
            final int before = type - 100; // 逐个上报，保持顺序
            // Waits until the server holds `before` entries: 1 (the demo's type 100) before
            // sending 101, and 4 before the loop stops at 104, so every upload lands in send
            // order.
            TestEnv.idleUntil(() -> server.getSubmittedRoleData().size() == before);
            if (type == 104) {
                break;
            }
            GPSDKPlayerInfo info = new GPSDKPlayerInfo();
            info.mType = type;
            info.mServerId = "7";
            info.mGameLevel = "12";
            // The observer is null because only what reaches the server is checked.
            ChongChongApi.getInstance().uploadPlayerInfo(info, null);
        }
        List<JSONObject> sent = server.getSubmittedRoleData();
        // Types 100 to 103 map to data_type 3, 4, 2 and 5 in send order; only type 2 carries a
        // role creation time, and only type 4 a level-up time.
        int[] expected = {3, 4, 2, 5};
        for (int i = 0; i < 4; i++) {
            JSONObject data = sent.get(i);
            assertEquals(expected[i], data.getInt("data_type"));
            assertEquals(expected[i] == 2, data.optLong("role_create_time") > 0);
            assertEquals(expected[i] == 4, data.optLong("role_level_up_time") > 0);
        }
        // The second entry comes from type 101 and carries the server id and level set in the
        // loop.
        assertEquals(7, sent.get(1).getInt("server_id"));
        assertEquals(12, sent.get(1).getInt("role_level"));
    }

    @Test
    public void lifecycleReachesCCPaySdk() {
        // The SDK holds the test application even before any activity starts.
        assertSame(RuntimeEnvironment.getApplication(), SDK.getInstance().getApplication());
        DemoDriver demo = new DemoDriver().initAndLogin();
        // Pausing hides the floating button and resuming shows it again; after destroy, no view
        // with its text remains in the window.
        demo.controller.pause();
        assertNull(demo.floating());
        demo.controller.resume();
        assertNotNull(demo.floating());
        demo.controller.pause().stop().destroy();
        assertNull(DemoDriver.find(demo.activity.getWindow().getDecorView(), "悬浮", false));
    }
}
