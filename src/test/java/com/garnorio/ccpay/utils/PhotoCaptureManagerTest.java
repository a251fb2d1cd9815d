/*
 * Tests PhotoCaptureManager's camera flow. startCamera creates an output file, registers it with
 * the media scanner and starts the capture activity. An OK result shows a loading dialog, and one
 * second later the dialog closes and the file goes to every added listener. A cancelled result, a
 * missing camera app or unavailable external storage hand nothing on, the last two with a toast.
 */
package com.garnorio.ccpay.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.garnorio.ccpay.app.base.BaseDlgLoadingFragmentActivity;
import com.garnorio.pay.sdk.lion.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testsupport.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class PhotoCaptureManagerTest {
    private BaseDlgLoadingFragmentActivity activity;
    private PhotoCaptureManager manager;
    private final List<File> ready = new ArrayList<>();

    @Before
    public void setUp() {
        TestEnv.reset();
        activity = Robolectric.buildActivity(BaseDlgLoadingFragmentActivity.class).setup().get();
        manager = PhotoCaptureManager.getInstance();
        // Files handed to listeners are collected in ready, in the order they arrive.
        manager.addListener(ready::add);
        // External storage counts as mounted unless a test changes it, as the second test does.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void cameraResultShowsLoadingThenHandsOnTheFileASecondLater() {
        manager.startCamera(activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        assertEquals(PhotoCaptureManager.REQUEST_CAPTURE, started.requestCode);
        // The output file named in EXTRA_OUTPUT already exists before the camera returns and
        // starts with user_card_.
        File file = new File(((Uri) started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertTrue(file.isFile());
        assertTrue(file.getName().startsWith("user_card_"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));

        // Only RESULT_OK on REQUEST_CAPTURE starts the loading step; its message is the
        // file-creation text.
        manager.onActivityResult(activity, PhotoCaptureManager.REQUEST_CAPTURE, Activity.RESULT_OK, null);
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(loading.isShowing());
        assertEquals(activity.getString(R.string.lion_dlg_create_file_ing), shadowOf(loading).getMessage().toString());

        // At 900 ms nothing has been delivered yet; after 100 ms more (1000 ms in total) the
        // dialog is closed and the file delivered, which puts the delay between those two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue(ready.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(loading.isShowing());
        assertEquals(List.of(file), ready);
    }

    @Test
    public void cancelledCameraNoCameraOrNoStorageHandsOnNothing() {
        manager.startCamera(activity);
        manager.onActivityResult(activity, PhotoCaptureManager.REQUEST_CAPTURE, Activity.RESULT_CANCELED, null);
        // Two seconds is well past the one-second delay, so an empty list means a cancelled result
        // delivers nothing at all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ready.isEmpty());

        // With activity checking on, the capture intent resolves to no installed app, so
        // startCamera only shows the not-supported toast.
        shadowOf(activity.getApplication()).checkActivities(true); // no camera app
        manager.startCamera(activity);
        assertEquals(activity.getString(R.string.lion_text_camera_not_support), ShadowToast.getTextOfLatestToast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // Clearing earlier intents makes the null below refer to this call alone: with storage
        // removed, no camera is started and the SD-card toast is shown.
        shadowOf(activity).clearNextStartedActivities();
        manager.startCamera(activity);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(activity.getString(R.string.lion_toast_community_sdcard_unavailable), ShadowToast.getTextOfLatestToast());
    }
}
