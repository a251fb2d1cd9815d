/*
 * Helpers shared by the request tests. setUp resets TestEnv, hands the Robolectric Application to
 * SDK and starts a new server. send builds a request whose listener stores the result, calls send,
 * then idles through TestEnv until a result is set, so it returns synchronously.
 */
package com.garnorio.ccpay.net;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;

import com.garnorio.ccpay.net.api.LoginRequest;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccsdk.SdkUser;

import org.robolectric.RuntimeEnvironment;

import java.util.function.Function;

import stubs.PayServerStandIn;
import testsupport.TestEnv;

/** Sends requests through the real BaseRequest and waits for their result on the main looper. */
final class Net {
    private Net() {}

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Fresh singletons, the app handed to SDK, a fresh stand-in. */
    static PayServerStandIn setUp() {
        TestEnv.reset();
        SDK.getInstance().setApplication(app());
        return TestEnv.startServer();
    }

    static ApiResult send(Function<RequestListener, BaseRequest> make) {
        // A one-element array lets the anonymous listener write the result, since a captured local
        // must be effectively final.
        final ApiResult[] out = new ApiResult[1];
        make.apply(new RequestListener() {
            @Override
            public void onResult(ApiResult result) {
                out[0] = result;
            }
        }).send();
        TestEnv.idleUntil(() -> out[0] != null);
        return out[0];
    }

    static SdkUser login(String name, String password) {
        ApiResult r = send(l -> new LoginRequest(app(), name, password, l));
        assertEquals(200, r.code);
        return (SdkUser) r.data;
    }

    static SharedPreferences prefs(String file) {
        return app().getSharedPreferences(file, 0);
    }
}
