package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccpay.utils.ChannelManager;
import com.garnorio.ccpay.utils.DeviceUtils;
import com.garnorio.ccpay.utils.LoginPreferences;
import com.garnorio.ccpay.utils.PhotoCaptureManager;
import com.garnorio.ccpay.utils.UserStore;
import com.garnorio.ccpay.utils.cache.SessionCache;
import com.veltevio.sdk.chongchong.ChongChongApi;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import stubs.PayServerStandIn;

/** Shared test set-up: the server stand-in, fresh singletons, waiting for network results. */
public final class TestEnv {

    /** The running stand-in is kept JVM-wide, since each Robolectric sandbox has its own classes. */
    private static final String RUNNING = "testsupport.running.server";

    private TestEnv() {}

    public static PayServerStandIn startServer() {
        return startServer(new PayServerStandIn(new File("stubs/server-data.json")));
    }

    /** Stops the stand-in that runs, then starts this one on the manifest's port. */
    public static <T extends PayServerStandIn> T startServer(T server) {
        Object running = System.getProperties().remove(RUNNING);
        if (running != null) {
            ((Runnable) running).run();
        }
        String url = DeviceUtils.getMetaData(RuntimeEnvironment.getApplication()).getString("ccpay_server_url");
        server.start(Uri.parse(url).getPort());
        System.getProperties().put(RUNNING, (Runnable) server::stop);
        return server;
    }

    /** Clears the singletons that a test before this one may have left. */
    public static void reset() {
        for (Class<?> type : new Class<?>[] {ChongChongApi.class, CCPaySdk.class, UserStore.class,
                SessionCache.class, LoginPreferences.class, ChannelManager.class, PhotoCaptureManager.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    try {
                        field.setAccessible(true);
                        field.set(null, null);
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
