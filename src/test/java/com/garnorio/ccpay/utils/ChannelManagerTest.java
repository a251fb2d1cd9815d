/*
 * Tests the order in which ChannelManager picks a channel: a value already saved under "channel"
 * in the "channel" preferences file, then the manifest's ccpay_channel meta-data, then an entry
 * name inside the APK. Both tests expect whatever channel was found to be saved back to that
 * preference.
 */
package com.garnorio.ccpay.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import testsupport.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {
    private Application app;

    @Before
    public void setUp() {
        TestEnv.reset();
        app = RuntimeEnvironment.getApplication();
    }

    private String savedChannel() {
        // Reads the preference directly, so the test sees what was stored rather than what the
        // manager returns.
        return app.getSharedPreferences("channel", Context.MODE_PRIVATE).getString("channel", null);
    }

    @Test
    public void savedChannelWinsOverConfigWhichIsSaved() {
        // Nothing saved yet: the manifest's ccpay_channel is used and saved.
        assertEquals("demo", ChannelManager.getInstance(app).getChannel());
        assertEquals("demo", savedChannel());

        // commit writes at once; after the TestEnv reset, the next getInstance call is expected to
        // return the stored "saved" instead of the manifest's "demo".
        app.getSharedPreferences("channel", Context.MODE_PRIVATE).edit().putString("channel", "saved").commit();
        TestEnv.reset();
        assertEquals("saved", ChannelManager.getInstance(app).getChannel());
    }

    @Test
    public void withoutConfigTheFirstApkEntryGivesTheChannel() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("ccpay_channel");
        File apk = File.createTempFile("app", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // Two entries carry the ccpay prefix; the expected channel "abc" is the text after the
            // prefix of the earlier one, so the later "xyz" is ignored.
            for (String name : new String[] {"classes.dex", "META-INF/MANIFEST.MF", "META-INF/ccpay~abc", "META-INF/ccpay_xyz"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.closeEntry();
            }
        }
        // Points the application at the temporary zip so the manager reads these entry names as
        // the APK's.
        app.getApplicationInfo().sourceDir = apk.getPath();

        assertEquals("abc", ChannelManager.getInstance(app).getChannel());
        assertEquals("abc", savedChannel());
    }
}
