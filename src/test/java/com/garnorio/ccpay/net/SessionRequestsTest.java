package com.garnorio.ccpay.net;

import static com.garnorio.ccpay.net.Net.app;
import static com.garnorio.ccpay.net.Net.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garnorio.ccpay.bean.PlayUserInfo;
import com.garnorio.ccpay.net.api.PayOrderRequest;
import com.garnorio.ccpay.net.api.RealNameAuthRequest;
import com.garnorio.ccpay.net.api.SubmitExtraDataRequest;
import com.garnorio.ccsdk.SdkUser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import stubs.PayServerStandIn;
import testsupport.TestEnv;

/** The three requests CCPaySdk adds: real-name, pay order, role data. */
@RunWith(RobolectricTestRunner.class)
public class SessionRequestsTest {

    private PayServerStandIn server;

    @Before
    public void setUp() {
        server = Net.setUp();
    }

    private static PlayUserInfo role(int dataType) {
        PlayUserInfo info = new PlayUserInfo();
        info.setDataType(dataType);
        info.setRoleID("r-77");
        info.setRoleName("剑客");
        info.setServerID(3);
        info.setRoleLevel(12);
        return info;
    }

    @Test
    public void realNameAuth_readsTheBirthdayFromTheIdNumber() {
        Net.login("newbie02", "newbie123");
        assertEquals("请输入正确的身份证号", send(l -> new RealNameAuthRequest(app(), "张三", "12345", l)).data);
        assertEquals(-1, send(l -> new RealNameAuthRequest(app(), "张三", "110101200513320012", l)).code);

        ApiResult r = send(l -> new RealNameAuthRequest(app(), "张三", "11010120050315001X", l));
        assertEquals(200, r.code);
        assertEquals("20050315", ((JSONObject) r.data).optString("birthday"));

        SdkUser again = Net.login("newbie02", "newbie123");
        assertTrue(again.isAuthenticated());
        assertEquals("20050315", again.getBirthday());
    }

    @Test
    public void payOrder_isRecordedUnpaid_andANumberOnlyOnce() {
        Net.login("player01", "pass1234");
        ApiResult r = send(l -> new PayOrderRequest(app(), "G-1", "p1", "钻石", "6.0", "x", role(3), l));
        assertEquals(200, r.code);
        assertFalse(((JSONObject) r.data).optBoolean("paid"));
        assertTrue(((JSONObject) r.data).optString("orderId").startsWith("CC"));

        assertEquals("订单号重复", send(l -> new PayOrderRequest(app(), "G-1", "p1", "钻石", "6.0", "x", null, l)).data);
        assertEquals("金额错误", send(l -> new PayOrderRequest(app(), "G-2", "p1", "钻石", "0", "x", null, l)).data);
    }

    @Test
    public void payOrder_reportsPaidWhenBillingSaysSo() {
        TestEnv.startServer(new PayServerStandIn(new File("stubs/server-data.json")) {
            @Override
            protected boolean isPaid(JSONObject order) {
                return true;
            }
        });
        Net.login("player01", "pass1234");

        ApiResult r = send(l -> new PayOrderRequest(app(), "G-3", "p1", "钻石", "6", "", null, l));
        assertTrue(((JSONObject) r.data).optBoolean("paid"));
    }

    @Test
    public void submitExtraData_reachesTheServer() {
        Net.login("player01", "pass1234");
        ApiResult r = send(l -> new SubmitExtraDataRequest(app(), role(3), l));
        assertEquals(200, r.code);
        assertNull(r.data);

        List<JSONObject> data = server.getSubmittedRoleData();
        assertEquals(1, data.size());
        assertEquals("r-77", data.get(0).optString("role_id"));
        assertEquals(12, data.get(0).optInt("role_level"));
        assertEquals("10001", data.get(0).optString("uid"));
        assertEquals("数据类型错误", send(l -> new SubmitExtraDataRequest(app(), role(0), l)).data);
    }
}
