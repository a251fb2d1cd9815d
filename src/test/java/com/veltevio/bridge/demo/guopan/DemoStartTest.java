/*
 * Starts the demo page under Robolectric with native graphics, against a freshly started
 * PayServerStandIn. It saves a PNG of the window, then uses DemoDriver to run init, accept the
 * privacy dialog and sign in as player01. It waits for the init: 0, user: 0 and upload: 0 lines in
 * the demo's log view, then saves a second PNG.
 */
package com.veltevio.bridge.demo.guopan;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garnorio.pay.sdk.lion.R;
import com.veltevio.sdk.DemoDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import testsupport.TestEnv;

/**
 * 演示的启动命令：mvn -q test -Dtest=DemoStartTest
 * 启动服务端替身和演示页，截图，初始化并以 player01 登录，打印日志并再截图。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemoStartTest {

    @Before
    public void setUp() {
        // Nulls the static instance fields of the SDK singletons, so state left by an earlier test
        // does not carry into this one.
        TestEnv.reset();
        TestEnv.startServer();
    }

    private static void savePicture(View view, String path) throws Exception {
        // The bitmap takes the view's current size, and createBitmap throws on a zero width or
        // height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(path);
        // Creates the target directory on the first run so that FileOutputStream can open the
        // file.
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        System.out.println("screen saved: " + file.getAbsolutePath());
    }

    @Test
    public void startDemoAndLogin() throws Exception {
        DemoDriver demo = new DemoDriver();
        View screen = demo.activity.getWindow().getDecorView();
        savePicture(screen, "target/demo-screen.png");

        demo.tap(R.id.gp_btn_invoke_init_and_login);
        DemoDriver.press(DemoDriver.dialog(), "同意");
        demo.waitLog("init: 0");
        DemoDriver.signIn("player01", "pass1234");
        demo.waitLog("user: 0");
        demo.waitLog("upload: 0");

        System.out.println("gp_tv_log:\n" + demo.log());
        // Matching "user: 0 {" rather than just the code proves that the result line carries the
        // JSON user data.
        assertTrue(demo.log().contains("user: 0 {"));
        DemoDriver.idle(); // 日志滚到可见处
        savePicture(screen, "target/demo-screen-login.png");
    }
}
