/*
 * Robolectric tests for the sign-in requests. Each one sends a request through Net.send, then
 * checks the returned SdkUser and what was saved in UserStore and in the ccpay_session and
 * ccpay_user SharedPreferences files. Failed attempts must give code -1 with the message as data,
 * and a failed LoginRequest must leave no stored login. The flash test chains two requests,
 * reading the authorization saved by the first to sign in again through LoginByTokenRequest.
 */
package com.garnorio.ccpay.net;

import static com.garnorio.ccpay.net.Net.app;
import static com.garnorio.ccpay.net.Net.prefs;
import static com.garnorio.ccpay.net.Net.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.garnorio.ccpay.bean.FlashInfo;
import com.garnorio.ccpay.net.api.CheckFlashStatusRequest;
import com.garnorio.ccpay.net.api.LoginByFlashRequest;
import com.garnorio.ccpay.net.api.LoginByLocalFlashRequest;
import com.garnorio.ccpay.net.api.LoginByPhoneRequest;
import com.garnorio.ccpay.net.api.LoginByTokenRequest;
import com.garnorio.ccpay.net.api.LoginRequest;
import com.garnorio.ccpay.net.api.UserNameByPhoneRequest;
import com.garnorio.ccpay.utils.UserStore;
import com.garnorio.ccsdk.SdkUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-in requests: each stores the user (and session) it gets back. */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestsTest {

    @Before
    public void setUp() {
        Net.setUp();
    }

    @Test
    public void login_storesUserAndCredentials() {
        SdkUser user = Net.login("player01", "pass1234");

        assertEquals("player01", user.account);
        // SdkUser.uid and UserStore.getUid are expected to differ: 2000101 against 10001.
        assertEquals("2000101", user.uid);
        assertTrue(user.isAuthenticated());
        assertEquals("20000101", user.getBirthday());
        UserStore store = UserStore.getInstance();
        assertTrue(store.isLogin(app()));
        assertEquals("10001", store.getUid(app()));
        assertEquals(user.primaryToken, store.getToken(app()));
        // The saved credential key is pwd_ followed by the name used to sign in.
        assertTrue(prefs("ccpay_session").contains("pwd_player01"));
    }

    @Test
    public void login_withPhoneNumber_savesCredentialsUnderThePhoneToo() {
        // A phone number signs in as the account player01, and credentials are kept under both the
        // phone and the account name.
        SdkUser user = Net.login("13800138000", "pass1234");

        assertEquals("player01", user.account);
        assertTrue(prefs("ccpay_session").contains("pwd_13800138000"));
        assertTrue(prefs("ccpay_session").contains("pwd_player01"));
    }

    @Test
    public void login_wrongPassword_failsWithMsg() {
        ApiResult r = send(l -> new LoginRequest(app(), "player01", "wrong999", l));

        assertEquals(-1, r.code);
        assertEquals("账号或密码错误", r.data);
        // A failed attempt leaves UserStore signed out.
        assertFalse(UserStore.getInstance().isLogin(app()));
    }

    @Test
    public void loginByPhone_checksTheCode() {
        ApiResult wrong = send(l -> new LoginByPhoneRequest(app(), "13800138000", "000000", l));
        assertEquals(-1, wrong.code);
        assertEquals("验证码错误", wrong.data);

        ApiResult r = send(l -> new LoginByPhoneRequest(app(), "13800138000", "246810", l));
        assertEquals(200, r.code);
        assertEquals("player01", ((SdkUser) r.data).account);
        // Phone-code sign-in records login type 2; the local flash test expects 4, and the token
        // test expects the type it passed.
        assertEquals(2, prefs("ccpay_user").getInt("current_login_type", 0));
    }

    @Test
    public void loginByFlash_savesSession_andItsTokenSignsInAgain() {
        // An unknown flash token is refused.
        assertEquals(-1, send(l -> new LoginByFlashRequest(app(), "no-such-token", l)).code);

        ApiResult r = send(l -> new LoginByFlashRequest(app(), "flash-token-0001", l));
        assertEquals(200, r.code);
        assertEquals("flash03", ((SdkUser) r.data).account);
        SharedPreferences session = prefs("ccpay_session");
        // The flash sign-in also saves the phone and flash_mode 2 in ccpay_session.
        assertEquals("13900139000", session.getString("phone", null));
        assertEquals(2, session.getInt("flash_mode", 0));
        String authorization = session.getString("authorization", null);
        assertNotNull(authorization);

        // Clearing the store first means the uid checked below can only come from the token
        // sign-in.
        UserStore.getInstance().clear(app());
        // The third argument, 7, is what current_login_type holds afterwards.
        ApiResult again = send(l -> new LoginByTokenRequest(app(), authorization, 7, l));
        assertEquals(200, again.code);
        assertEquals("10003", UserStore.getInstance().getUid(app()));
        assertEquals(7, prefs("ccpay_user").getInt("current_login_type", 0));
    }

    @Test
    public void loginByLocalFlash_signsInTheLocalAccount() {
        // Takes no credentials and signs in as flash03, the same account the flash token gave.
        ApiResult r = send(l -> new LoginByLocalFlashRequest(app(), l));

        assertEquals(200, r.code);
        assertEquals("flash03", ((SdkUser) r.data).account);
        assertEquals(4, prefs("ccpay_user").getInt("current_login_type", 0));
    }

    @Test
    public void userNameByPhone_givesTheAccount() {
        // The accepted code gives the account name as data; a wrong code gives -1.
        assertEquals("player01", send(l -> new UserNameByPhoneRequest(app(), "13800138000", "246810", l)).data);
        assertEquals(-1, send(l -> new UserNameByPhoneRequest(app(), "13800138000", "1", l)).code);
    }

    @Test
    public void checkFlashStatus_givesTheFlashState() {
        ApiResult r = send(l -> new CheckFlashStatusRequest(app(), l));

        FlashInfo info = (FlashInfo) r.data;
        assertEquals(1, info.flashStatus);
        assertEquals(2, info.flashMode);
        assertEquals("cmcc", info.flashExtra);
    }
}
