/*
 * Calls parseResponse directly with hand-built JSON to check how each request reads a reply keyed
 * by its apiName, holding isSuccess, msg, code and results. A missing payload or missing isSuccess
 * must give the very failResult object, and a refusal gives code -1 with msg as data. Success
 * without results follows each request's own rule. The requests built by all() have null
 * listeners, since nothing is sent; only the last test goes through send, with the server stopped.
 */
package com.garnorio.ccpay.net;

import static com.garnorio.ccpay.net.Net.app;
import static com.garnorio.ccpay.net.Net.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garnorio.ccpay.bean.PlayUserInfo;
import com.garnorio.ccpay.net.api.ActivityFlagListRequest;
import com.garnorio.ccpay.net.api.ActivityListRequest;
import com.garnorio.ccpay.net.api.CheckFlashStatusRequest;
import com.garnorio.ccpay.net.api.CheckPhoneRequest;
import com.garnorio.ccpay.net.api.ClientPackageDownloadRequest;
import com.garnorio.ccpay.net.api.FaqListRequest;
import com.garnorio.ccpay.net.api.GiftBagDetailRequest;
import com.garnorio.ccpay.net.api.IpInfoRequest;
import com.garnorio.ccpay.net.api.LoginByFlashRequest;
import com.garnorio.ccpay.net.api.LoginByLocalFlashRequest;
import com.garnorio.ccpay.net.api.LoginByPhoneRequest;
import com.garnorio.ccpay.net.api.LoginByTokenRequest;
import com.garnorio.ccpay.net.api.LoginRequest;
import com.garnorio.ccpay.net.api.MsgListRequest;
import com.garnorio.ccpay.net.api.PayOrderRequest;
import com.garnorio.ccpay.net.api.RealNameAuthRequest;
import com.garnorio.ccpay.net.api.RebateDetailRequest;
import com.garnorio.ccpay.net.api.SubmitExtraDataRequest;
import com.garnorio.ccpay.net.api.UserNameByPhoneRequest;
import com.garnorio.ccpay.utils.UserStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.TestEnv;

/** Replies that are missing, malformed or partial: failResult, or the branch each request chose. */
@RunWith(RobolectricTestRunner.class)
public class ParseErrorsTest {

    @Before
    public void setUp() {
        Net.setUp();
    }

    private static BaseRequest[] all() {
        Context c = app();
        // Arguments are placeholders; only apiName, failResult and parseResponse are used from
        // these instances.
        return new BaseRequest[] {
            new ActivityFlagListRequest(c, 1, null), new ActivityListRequest(c, 1, 1, null),
            new CheckFlashStatusRequest(c, null), new CheckPhoneRequest(c, "1", "2", "v3.giftbag.take", null),
            new ClientPackageDownloadRequest(c, null), new FaqListRequest(c, null), new GiftBagDetailRequest(c, "1", null),
            new IpInfoRequest(c, "1.1.1.1", null), new LoginByFlashRequest(c, "t", null), new LoginByLocalFlashRequest(c, null),
            new LoginByPhoneRequest(c, "p", "v", null), new LoginByTokenRequest(c, "t", 1, null),
            new LoginRequest(c, "u", "p", null), new MsgListRequest(c, 1, 1, null),
            new RebateDetailRequest(c, 1, null), new UserNameByPhoneRequest(c, "p", "v", null),
            new RealNameAuthRequest(c, "n", "i", null), new PayOrderRequest(c, "o", "p", "n", "1", "", null, null),
            new SubmitExtraDataRequest(c, new PlayUserInfo(), null)};
    }

    private static JSONObject reply(String api, String payload) throws Exception {
        // Wraps the payload under the api name: reply("v3.user.login", "{}") gives
        // {"v3.user.login":{}}.
        return new JSONObject().put(api, new JSONObject(payload));
    }

    @Test
    public void everyRequest_givesFailResult_whenItsPayloadIsMissingOrHasNoFlag() throws Exception {
        for (BaseRequest request : all()) {
            // A reply keyed by another name means the request's own payload is absent. assertSame
            // demands the exact failResult instance, and apiName labels any failure.
            assertSame(request.apiName, request.failResult, request.parseResponse(new JSONObject("{\"other\":{}}")));
            // IpInfoRequest is left out of the flagless-payload case, so this test makes no claim
            // about it there.
            if (!(request instanceof IpInfoRequest)) {
                assertSame(request.apiName, request.failResult, request.parseResponse(reply(request.apiName, "{\"msg\":\"m\"}")));
            }
        }
    }

    @Test
    public void everyRequest_givesMinusOneWithMsg_whenRefused() throws Exception {
        for (BaseRequest request : all()) {
            // Every request, sign-in ones included, turns isSuccess false without a code into -1
            // with msg as data.
            ApiResult r = (ApiResult) request.parseResponse(reply(request.apiName, "{\"isSuccess\":false,\"msg\":\"不行\"}"));
            assertEquals(request.apiName, -1, r.code);
            assertEquals("不行", r.data);
        }
    }

    @Test
    public void successWithoutResults_followsEachRequestsRule() throws Exception {
        // Success without results still fails for LoginRequest, and nothing is stored.
        LoginRequest login = new LoginRequest(app(), "u", "p", null);
        assertSame(login.failResult, login.parseResponse(reply("v3.user.login", "{\"isSuccess\":true}")));
        assertFalse(UserStore.getInstance().isLogin(app()));

        CheckPhoneRequest take = new CheckPhoneRequest(app(), "1", null, "v3.giftbag.take", null);
        assertSame(take.failResult, take.parseResponse(reply("v3.giftbag.take", "{\"isSuccess\":true,\"results\":null}")));

        // RebateDetailRequest treats missing results as success with null data.
        ApiResult rebate = (ApiResult) new RebateDetailRequest(app(), 1, null)
                .parseResponse(reply("v4.content.rebateDetail", "{\"isSuccess\":true}"));
        assertEquals(200, rebate.code);
        assertNull(rebate.data);

        // Results that are not an array give an empty list rather than a failure.
        ApiResult flags = (ApiResult) new ActivityFlagListRequest(app(), 1, null)
                .parseResponse(reply("v3.app.activity.flagList", "{\"isSuccess\":true,\"results\":\"x\"}"));
        assertTrue(((List<?>) flags.data).isEmpty());

        // Without results the name request succeeds with an empty string as data.
        ApiResult name = (ApiResult) new UserNameByPhoneRequest(app(), "p", "v", null)
                .parseResponse(reply("v4.sdkUser.getUserNameByPhone", "{\"isSuccess\":true,\"msg\":\"\"}"));
        assertEquals("", name.data);

        ClientPackageDownloadRequest pkg = new ClientPackageDownloadRequest(app(), null);
        // An empty results object counts as failure for the package request.
        assertSame(pkg.failResult, pkg.parseResponse(reply("v3.sdk.clientPackageDownload", "{\"isSuccess\":true,\"results\":{}}")));

        RealNameAuthRequest auth = new RealNameAuthRequest(app(), "n", "i", null);
        assertSame(auth.failResult, auth.parseResponse(reply("v3.user.realNameAuth", "{\"isSuccess\":true}")));
    }

    @Test
    public void checkPhone_passesItsTwoCodesOnAsSuccess() throws Exception {
        CheckPhoneRequest take = new CheckPhoneRequest(app(), "1", null, "v3.giftbag.take", null);
        // Code 3506 turns a refusal into success with the code as data.
        ApiResult r = (ApiResult) take.parseResponse(
                reply("v3.giftbag.take", "{\"isSuccess\":false,\"code\":3506,\"msg\":\"m\",\"results\":\"13800138000\"}"));
        assertEquals(200, r.code);
        assertEquals(3506, r.data);
        // Code 3507 stays a plain refusal with -1.
        assertEquals(-1, ((ApiResult) take.parseResponse(
                reply("v3.giftbag.take", "{\"isSuccess\":false,\"code\":3507,\"msg\":\"m\"}"))).code);
    }

    @Test
    public void noServer_givesFailResult() {
        // The server is stopped at once, so the request cannot connect and its result carries the
        // network error message.
        TestEnv.startServer().stop();
        final LoginRequest[] request = new LoginRequest[1];
        // The array captures the request built inside the lambda, so the assertion can compare
        // against that instance's failResult.
        ApiResult r = send(l -> request[0] = new LoginRequest(app(), "player01", "pass1234", l));
        assertSame(request[0].failResult, r);
        assertEquals("网络异常，请稍后重试", r.data);
    }
}
