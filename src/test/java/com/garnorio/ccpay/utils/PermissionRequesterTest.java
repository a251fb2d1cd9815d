/*
 * Tests PermissionRequester's two steps: an explanation AlertDialog first, then, on its positive
 * button, the system permission request, with the outcome reported to OnPermissionsListener
 * together with the request code. The listener writes "success N" or "failed N" into results, so
 * each test checks one ordered list. answer() takes the place of the activity forwarding the
 * system's reply, using the code and permissions of the last recorded request. A manifest switch
 * skips the whole flow, and permissions already granted skip the system request.
 */
package com.garnorio.ccpay.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.garnorio.ccsdk.OnPermissionsListener;
import com.garnorio.pay.sdk.lion.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import testsupport.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;

    private Application app;
    private Activity activity;
    /**
     * A new requester per test, since JUnit builds a new instance for each test method.
     */
    private final PermissionRequester requester = new PermissionRequester();
    private final List<String> results = new ArrayList<>();
    private final OnPermissionsListener listener = new OnPermissionsListener() {
        @Override
        public void onSuccess(int requestCode) {
            results.add("success " + requestCode);
        }

        @Override
        public void onFailed(int requestCode) {
            results.add("failed " + requestCode);
        }
    };

    @Before
    public void setUp() {
        TestEnv.reset();
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Presses a button of the explanation dialog now showing, checking its title first. */
    private void press(int button, int title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Every explanation dialog shares the same message; only the title tells the device-info
        // request from the storage one.
        assertEquals(app.getString(title), shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(R.string.lion_dlg_check_permission_content), shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system prompt returns these results to the activity, which hands them on. */
    private void answer(int... grantResults) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        requester.onRequestPermissionsResult(activity, request.requestCode,
                grantResults.length == 0 ? new String[0] : request.requestedPermissions, grantResults);
    }

    @Test
    public void explanationThenSystemRequestThenSuccess() {
        requester.requestPermission(activity, 7, listener);
        // Nothing is reported while the explanation dialog is still open.
        assertEquals(0, results.size());
        press(AlertDialog.BUTTON_POSITIVE, R.string.lion_dlg_check_permission_device_info);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        // The device-info request asks only for READ_PHONE_STATE and carries the caller's code 7
        // unchanged.
        assertArrayEquals(new String[] {PHONE}, request.requestedPermissions);
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(List.of("success 7"), results);
    }

    @Test
    public void collectionSwitchedOffSucceedsAtOnce() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean("ccpay_collection_imei_imsi", false);
        requester.requestPermission(activity, 3, listener);
        assertEquals(List.of("success 3"), results);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void cancelDenialAndDismissFail() {
        requester.requestPermission(activity, 1, listener);
        // Declining the explanation fails request 1 without ever asking the system.
        press(AlertDialog.BUTTON_NEGATIVE, R.string.lion_dlg_check_permission_device_info);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        requester.requestPermission(activity, 2, listener);
        press(AlertDialog.BUTTON_POSITIVE, R.string.lion_dlg_check_permission_device_info);
        // A denied system answer fails request 2.
        answer(PackageManager.PERMISSION_DENIED);

        requester.requestStoragePermission(activity, 4, listener);
        press(AlertDialog.BUTTON_POSITIVE, R.string.lion_dlg_check_permission_storage);
        // The storage request asks for read and write together; with one granted and one denied
        // below, request 4 fails.
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        // The prompt interrupted: no results.
        requester.requestStoragePermission(activity, 5, listener);
        press(AlertDialog.BUTTON_POSITIVE, R.string.lion_dlg_check_permission_storage);
        answer();
        // The failures come in the order the requests were made, and the interrupted prompt counts
        // as failure 5.
        assertEquals(List.of("failed 1", "failed 2", "failed 4", "failed 5"), results);
    }

    @Test
    public void grantedPermissionsSucceedWithoutSystemRequest() {
        shadowOf(app).grantPermissions(PHONE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        requester.requestPermission(activity, 8, listener);
        // The explanation dialog still appears for granted permissions, but confirming it reports
        // success without a system request.
        press(AlertDialog.BUTTON_POSITIVE, R.string.lion_dlg_check_permission_device_info);
        requester.requestStoragePermission(activity, 9, listener);
        press(AlertDialog.BUTTON_POSITIVE, R.string.lion_dlg_check_permission_storage);
        assertEquals(List.of("success 8", "success 9"), results);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
