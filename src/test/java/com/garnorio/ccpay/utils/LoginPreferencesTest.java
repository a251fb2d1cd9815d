/*
 * Tests LoginPreferences' per-user keys and its plain flags. getUserKey prefixes a key with the
 * signed-in user's id and an underscore, so values saved through it are kept apart per user, and
 * the value saved before any sign-in comes back after UserStore is cleared. The flags are expected
 * to survive a TestEnv reset and can be removed one key at a time.
 */
package com.garnorio.ccpay.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class LoginPreferencesTest {
    private Application app;
    private LoginPreferences prefs;

    @Before
    public void setUp() {
        TestEnv.reset();
        app = RuntimeEnvironment.getApplication();
        prefs = LoginPreferences.getInstance();
    }

    private void put(String key, String value) {
        // Both helpers go through getUserKey, so they read and write the slot of whichever user is
        // signed in at that moment; a missing value reads as "".
        prefs.getEditor().putString(prefs.getUserKey(key), value).commit();
    }

    private String get(String key) {
        return prefs.getSharedPreferences().getString(prefs.getUserKey(key), "");
    }

    @Test
    public void userKeyedValuesAreKeptPerSignedInUser() {
        // Written before anyone signs in, this value is expected back once the user is cleared at
        // the end.
        put("last_server", "anonymous");
        UserStore.getInstance().saveUser(app, "42", "player01", "玩家一", "t42", 1);
        // After saving user 42, the key becomes "42_last_server".
        assertEquals("42_last_server", prefs.getUserKey("last_server"));
        put("last_server", "s1");

        UserStore.getInstance().saveUser(app, "43", "newbie02", "玩家二", "t43", 1);
        // User 43 has its own, still empty slot; switching back to 42 below finds "s1" again.
        assertEquals("", get("last_server"));
        put("last_server", "s2");

        UserStore.getInstance().saveUser(app, "42", "player01", "玩家一", "t42", 1);
        assertEquals("s1", get("last_server"));
        UserStore.getInstance().clear(app);
        assertEquals("anonymous", get("last_server"));
    }

    @Test
    public void flagsAreStoredAndRemoved() {
        assertEquals("", prefs.getBindPhoneFlag());
        prefs.setBindPhoneFlag("1");
        prefs.setFlashLoginSign("sign");
        TestEnv.reset();
        LoginPreferences again = LoginPreferences.getInstance();
        assertEquals("1", again.getBindPhoneFlag());
        assertEquals("sign", again.getFlashLoginSign());

        // removeKey drops only the bind-phone flag; the flash-login sign is kept.
        again.removeKey("bind_phone_flag");
        assertEquals("", again.getBindPhoneFlag());
        assertEquals("sign", again.getFlashLoginSign());
    }
}
