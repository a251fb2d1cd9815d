/*
 * Robolectric tests that send each content request through Net.send to the server started in setUp
 * and check the parsed data in ApiResult. Sign-in state is set inside each test by Net.login
 * before requests that need a token. The expected counts, ids and strings are the values that
 * server returns, not values computed here.
 */
package com.garnorio.ccpay.net;

import static com.garnorio.ccpay.net.Net.app;
import static com.garnorio.ccpay.net.Net.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garnorio.ccpay.bean.ActivityFlagInfo;
import com.garnorio.ccpay.bean.ActivityInfo;
import com.garnorio.ccpay.bean.CcIpInfo;
import com.garnorio.ccpay.bean.ClientPackageInfo;
import com.garnorio.ccpay.bean.FaqGroup;
import com.garnorio.ccpay.bean.GiftBagInfo;
import com.garnorio.ccpay.bean.MsgInfo;
import com.garnorio.ccpay.bean.RebateInfo;
import com.garnorio.ccpay.net.api.ActivityFlagListRequest;
import com.garnorio.ccpay.net.api.ActivityListRequest;
import com.garnorio.ccpay.net.api.CheckPhoneRequest;
import com.garnorio.ccpay.net.api.ClientPackageDownloadRequest;
import com.garnorio.ccpay.net.api.FaqListRequest;
import com.garnorio.ccpay.net.api.GiftBagDetailRequest;
import com.garnorio.ccpay.net.api.IpInfoRequest;
import com.garnorio.ccpay.net.api.MsgListRequest;
import com.garnorio.ccpay.net.api.RebateDetailRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The content requests: lists, details and the gift bag taken through CheckPhoneRequest. */
@RunWith(RobolectricTestRunner.class)
public class ContentRequestsTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts with a new server and reset TestEnv state.
        Net.setUp();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void activityFlagList_listsFlags() {
        // data is untyped, hence the unchecked cast; index 1 is the second of the three flags.
        List<ActivityFlagInfo> flags = (List<ActivityFlagInfo>) send(l -> new ActivityFlagListRequest(app(), 10086, l)).data;
        assertEquals(3, flags.size());
        assertEquals("公告", flags.get(1).name);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void activityList_needsSignIn_thenFiltersByFlag() {
        // Sent before any Net.login call in this test.
        ApiResult refused = send(l -> new ActivityListRequest(app(), 1, 1, l));
        // the stand-in would have answered a token-less request with its own message
        assertEquals(-1, refused.code);
        // A refusal arrives as code -1 with the message as data, not as a list.
        assertEquals("请先登录", refused.data);

        // The login stores the token that the following requests rely on.
        Net.login("player01", "pass1234");
        List<ActivityInfo> welfare = (List<ActivityInfo>) send(l -> new ActivityListRequest(app(), 1, 1, l)).data;
        assertEquals(3, welfare.size());
        // Every returned activity has activityFlag 1, matching the first argument.
        for (ActivityInfo a : welfare) {
            assertEquals(1, a.activityFlag);
        }
        // With -1 instead of a flag, 5 items come back for second argument 1 and none for 2.
        assertEquals(5, ((List<?>) send(l -> new ActivityListRequest(app(), -1, 1, l)).data).size());
        assertEquals(0, ((List<?>) send(l -> new ActivityListRequest(app(), -1, 2, l)).data).size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void faqList_groupsEntriesByKey() {
        List<FaqGroup> groups = (List<FaqGroup>) send(l -> new FaqListRequest(app(), l)).data;

        // Groups keep the server's order; the first holds two entries, and index 1 is its second
        // question.
        assertEquals(3, groups.size());
        assertEquals("account", groups.get(0).groupKey);
        assertEquals(2, groups.get(0).items.size());
        assertEquals("如何绑定手机？", groups.get(0).items.get(1).question);
        assertEquals("pay", groups.get(1).groupKey);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void msgList_pagesTheMessagesOfThisPackage() {
        // With 2 as the second argument, page 1 gives two messages and page 2 gives one, 903.
        List<MsgInfo> first = (List<MsgInfo>) send(l -> new MsgListRequest(app(), 1, 2, l)).data;
        List<MsgInfo> second = (List<MsgInfo>) send(l -> new MsgListRequest(app(), 2, 2, l)).data;

        assertEquals(2, first.size());
        assertEquals(901, first.get(0).id);
        assertEquals(1, second.size());
        assertEquals(903, second.get(0).id);
        // Page 0 is refused with code -1.
        assertEquals(-1, send(l -> new MsgListRequest(app(), 0, 2, l)).code);
    }

    @Test
    public void checkPhone_takesAGiftBagThroughThePhoneChecks() {
        final String api = "v3.giftbag.take";
        Net.login("newbie02", "newbie123");
        // newbie02 with a null code still gets code 200, with the integer 1204 as data instead of
        // a bag.
        ApiResult noPhone = send(l -> new CheckPhoneRequest(app(), "501", null, api, l));
        assertEquals(200, noPhone.code);
        assertEquals(1204, noPhone.data);

        Net.login("player01", "pass1234");
        // ParseErrorsTest shows that 3506 arrives as a refusal that CheckPhoneRequest passes on as
        // success data.
        assertEquals(3506, send(l -> new CheckPhoneRequest(app(), "501", "", api, l)).data);
        // A wrong code is a plain refusal: -1 with the message.
        ApiResult wrong = send(l -> new CheckPhoneRequest(app(), "501", "111111", api, l));
        assertEquals(-1, wrong.code);
        assertEquals("验证码错误", wrong.data);

        // 246810 is the code this server accepts here and in the phone sign-in tests; the bag
        // comes back with remain 2.
        GiftBagInfo bag = (GiftBagInfo) send(l -> new CheckPhoneRequest(app(), "501", "246810", api, l)).data;
        assertEquals("新手礼包", bag.name);
        assertEquals("NEW-0001", bag.code);
        assertEquals(2, bag.remain);
    }

    @Test
    public void giftBagDetail_looksUpTheBag() {
        GiftBagInfo bag = (GiftBagInfo) send(l -> new GiftBagDetailRequest(app(), "502", l)).data;
        assertEquals("绑定手机礼包", bag.name);
        // For an unknown id only the message data is checked, not the code.
        assertEquals("礼包不存在", send(l -> new GiftBagDetailRequest(app(), "999", l)).data);
    }

    @Test
    public void rebateDetail_looksUpTheRebate() {
        RebateInfo rebate = (RebateInfo) send(l -> new RebateDetailRequest(app(), 701, l)).data;
        assertEquals("单日充值返利", rebate.title);
        assertEquals(100, rebate.limitCharge);
        // Id 1 has no rebate and is refused with -1.
        assertEquals(-1, send(l -> new RebateDetailRequest(app(), 1, l)).code);
    }

    @Test
    public void ipInfo_findsTheRegion() {
        CcIpInfo info = (CcIpInfo) send(l -> new IpInfoRequest(app(), "114.114.114.114", l)).data;
        assertEquals("南京", info.city);

        // An address with no known region still succeeds with a CcIpInfo whose city is null, while
        // a malformed address gives a message.
        ApiResult unknown = send(l -> new IpInfoRequest(app(), "8.8.8.8", l));
        assertEquals(200, unknown.code);
        assertNull(((CcIpInfo) unknown.data).city);
        assertEquals("IP格式错误", send(l -> new IpInfoRequest(app(), "not-an-ip", l)).data);
    }

    @Test
    public void clientPackageDownload_givesTheMarketPackage() {
        ClientPackageInfo info = (ClientPackageInfo) send(l -> new ClientPackageDownloadRequest(app(), l)).data;
        assertEquals("com.garnorio.market", info.packageName);
        assertEquals("5.2.0", info.versionName);
    }
}
