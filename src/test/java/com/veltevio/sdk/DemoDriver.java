/*
 * Plays the player in tests. It builds MainActivity with Robolectric, clicks its views and the
 * buttons of SDK dialogs, and reads the demo's log view. Each action drains the main looper
 * afterwards so posted work has run, but network replies still need waitLog or TestEnv.idleUntil.
 * Dialogs are taken as the newest one ShadowDialog recorded, and fields and buttons are found by
 * their hint or label text.
 */
package com.veltevio.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.veltevio.bridge.demo.guopan.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.TestEnv;

/** 测试里扮演玩家：点演示页的按钮，操作 SDK 的对话框。 */
public final class DemoDriver {

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    public DemoDriver() {
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // page can be used at once.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    public void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public String log() {
        return ((TextView) activity.findViewById(R.id.gp_tv_log)).getText().toString();
    }

    public void waitLog(final String part) {
        TestEnv.idleUntil(() -> log().contains(part));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 最新显示的对话框 */
    public static AlertDialog dialog() {
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives null when the newest dialog is not an AlertDialog or is no longer showing, so a
        // test can assert that no dialog is open.
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    /** 点对话框上文字为 text 的按钮 */
    public static void press(AlertDialog d, String text) {
        // Tries the three standard button slots in turn and skips any that is empty; contentEquals
        // compares against the CharSequence label, which need not be a String.
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button b = d.getButton(which);
            if (b != null && text.contentEquals(b.getText())) {
                b.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** 视图树里提示为 hint 的输入框 */
    public static EditText hinted(View root, String hint) {
        View v = find(root, hint, true);
        if (v == null) {
            throw new AssertionError("no field " + hint);
        }
        return (EditText) v;
    }

    /** 视图树里文字（或提示）为 text 的视图，没有则 null */
    public static View find(View root, String text, boolean byHint) {
        if (root instanceof TextView) {
            // When searching by hint, only an EditText matches, so a plain TextView with the same
            // hint is passed over; when searching by text, any TextView matches, buttons included.
            CharSequence s = byHint ? ((TextView) root).getHint() : ((TextView) root).getText();
            if (s != null && text.contentEquals(s) && (!byHint || root instanceof EditText)) {
                return root;
            }
        }
        // The search is depth-first with children in index order, so the first match in layout
        // order wins.
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text, byHint);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** 在登录对话框里输入账号密码并点登录 */
    public static void signIn(String account, String password) {
        // Precondition: the login dialog must be the newest one showing.
        AlertDialog d = dialog();
        View root = d.getWindow().getDecorView();
        hinted(root, "请输入账号").setText(account);
        hinted(root, "请输入密码").setText(password);
        press(d, "登录");
    }

    /** 初始化（同意隐私协议）并以 player01 登录 */
    public DemoDriver initAndLogin() {
        tap(R.id.gp_btn_invoke_init_and_login);
        press(dialog(), "同意");
        waitLog("init: 0");
        signIn("player01", "pass1234");
        waitLog("user: 0");
        return this;
    }

    /** 演示页上的悬浮按钮，没有则 null */
    public View floating() {
        View v = find(activity.getWindow().getDecorView(), "悬浮", false);
        // isShown also checks every ancestor, so a button hidden through its parent counts as
        // absent.
        return v != null && v.isShown() ? v : null;
    }

    /** 点悬浮按钮，再点菜单里的第 item 项（0 切换账号，1 注销） */
    public void floatingMenu(int item) {
        // Needs a visible floating button; the menu it opens is handled as an AlertDialog list,
        // and the item is clicked by position.
        floating().performClick();
        shadowOf(dialog()).clickOnItem(item);
        idle();
    }
}
