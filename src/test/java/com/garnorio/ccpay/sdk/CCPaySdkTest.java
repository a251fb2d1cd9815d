/*
 * Robolectric tests drive CCPaySdk through its real dialogs (privacy, sign-in, real-name, floating
 * menu, payment and exit) and check the order of the callbacks that come out. Every listener
 * appends a short string to the shared events list, and lastUser keeps the user from the latest
 * success, auth or choice callback, so each test compares one list against the expected sequence.
 * setUp resets TestEnv, starts its server and registers the auth, logout and choice listeners
 * before any test calls the SDK. The login listener is passed per call. Dialog widgets are found
 * by hint or text, and the main looper is idled after each press so that posted callbacks have run
 * before asserting.
 */
package com.garnorio.ccpay.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.bean.PlayUserInfo;
import com.garnorio.ccsdk.OnPrivacyAgreementListener;
import com.garnorio.ccsdk.SdkAuthenticationListener;
import com.garnorio.ccsdk.SdkChoiceSubsidiaryListener;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkLogoutListener;
import com.garnorio.ccsdk.SdkPayListener;
import com.garnorio.ccsdk.SdkUser;
import com.garnorio.pay.sdk.lion.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testsupport.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class CCPaySdkTest {

    /**
     * JUnit builds a new instance for each test method, so this list starts empty in every test
     * and needs clearing only inside a test, as the real-name and switch-account tests do.
     */
    private final List<String> events = new ArrayList<>();
    private SdkUser lastUser;
    private Activity activity;
    private CCPaySdk sdk;

    /** Records every callback as a short event string. */
    private final SdkLoginListener login = new SdkLoginListener() {
        // A successful login is the only login callback that stores a user; cancel and fail record
        // just an event, with fail carrying the message, e.g. "fail:账号或密码错误".
        public void onLoginSuccess(SdkUser u) { lastUser = u; events.add("success"); }
        public void onLoginCancel() { events.add("cancel"); }
        public void onLoginFail(String msg) { events.add("fail:" + msg); }
    };

    @Before
    public void setUp() {
        // The reset runs before the server starts and before the activity and SDK instance are
        // obtained, so each test begins from the same environment.
        TestEnv.reset();
        TestEnv.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = CCPaySdk.getInstance();
        // init runs before the three listeners are set, and the tests rely on all three being
        // registered before any login or floating action.
        sdk.init(activity);
        sdk.setOnAuthenticationSuccessListener(new SdkAuthenticationListener() {
            public void onAuthSuccess(SdkUser u) { lastUser = u; events.add("auth"); }
            public void onAlreadyAuthenticated(SdkUser u) { events.add("alreadyAuthenticated"); }
            public void onAuthFail(String msg) { events.add("authFail:" + msg); }
        });
        sdk.setOnLoginOutListener(new SdkLogoutListener() {
            public void onLoginOut() { events.add("logout"); }
        });
        sdk.setOnChoiceSubsidiaryListener(new SdkChoiceSubsidiaryListener() {
            public void onChoice(SdkUser u) { lastUser = u; events.add("choice"); }
        });
    }

    private static void idle() {
        // Runs every task already queued on the paused main looper, so click handlers' posted work
        // finishes before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latest() {
        // Returns the most recently created AlertDialog, so after each SDK call it is the dialog
        // that call just opened.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int which) {
        // The which value is a DialogInterface button constant such as BUTTON_POSITIVE; the looper
        // is idled at once so the button's handler has run on return.
        dialog.getButton(which).performClick();
        idle();
    }

    /** The EditText with this hint in the dialog's form. */
    private static EditText field(AlertDialog dialog, String hint) {
        // Looks inside the dialog's custom view, so it works only for form dialogs that set a
        // view.
        return (EditText) find(shadowOf(dialog).getView(), hint);
    }

    /**
     * Depth-first search that returns the first TextView whose hint or text equals the given
     * string, in child order, or null when none matches. String.valueOf turns a missing hint into
     * the text "null" instead of throwing, and EditText is a TextView, so input fields match by
     * hint and buttons by label.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && (text.equals(String.valueOf(((TextView) view).getHint()))
                || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Fills the sign-in dialog that is showing and presses 登录. */
    private void submitSignIn(String account, String password) {
        // Fills whichever sign-in dialog is newest; the caller must have opened it first.
        AlertDialog dialog = latest();
        field(dialog, "请输入账号").setText(account);
        field(dialog, "请输入密码").setText(password);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    private void signIn(String account, String password) {
        sdk.login(activity, true, login);
        submitSignIn(account, password);
        // Waits until either a login callback has arrived or the newest dialog's positive button
        // reads 提交, the real-name form's button, because an unauthenticated account shows that
        // form without firing any callback.
        TestEnv.idleUntil(() -> !events.isEmpty() || "提交".equals(latest().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString()));
    }

    private void submitRealName(String name, String id) {
        AlertDialog dialog = latest();
        field(dialog, "请输入真实姓名").setText(name);
        field(dialog, "请输入身份证号").setText(id);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // Waits for any callback, since both a rejected ID (authFail) and an accepted one (auth)
        // end in one event.
        TestEnv.idleUntil(() -> !events.isEmpty());
    }

    @Test
    public void privacyDialogReportsAgreeAndDisagree() {
        OnPrivacyAgreementListener listener = new OnPrivacyAgreementListener() {
            public void onAgree() { events.add("agree"); }
            public void onDisagree() { events.add("disagree"); }
        };
        sdk.showDlgPrivacyAgreement(activity, listener);
        AlertDialog dialog = latest();
        // The dialog must not be cancelable, so the user can only leave through agree or disagree.
        assertFalse(shadowOf(dialog).isCancelable());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("《用户协议》"));
        // A LinkMovementMethod on the message view is what makes the 《用户协议》 link in the text
        // clickable.
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());

        // A second dialog is opened for the negative path because the positive click already
        // closed the first one.
        sdk.showDlgPrivacyAgreement(activity, listener);
        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("agree", "disagree"), events);
    }

    @Test
    public void wrongPasswordFailsWithServerMessage() {
        // The server's error text is passed through unchanged both to onLoginFail and to a toast,
        // and the SDK stays signed out.
        signIn("player01", "wrong999");
        assertEquals(List.of("fail:账号或密码错误"), events);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SDK.getInstance().isLogin());
    }

    @Test
    public void shortAccountIsRefusedBeforeAnyRequest() throws Exception {
        // A three-character account is rejected on the device before any request: the dialog stays
        // open and no callback fires.
        sdk.login(activity, true, login);
        AlertDialog dialog = latest();
        submitSignIn("abc", "pass1234");
        // The sleep leaves time for any background reply to arrive, so the empty events list means
        // nothing was sent rather than not yet answered.
        Thread.sleep(300);
        idle();
        assertEquals(activity.getString(R.string.lion_toast_account_length_error), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(events.isEmpty());

        // the dialog stays usable; 取消 reports the cancel
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("cancel"), events);
    }

    @Test
    public void unauthenticatedUserGoesThroughRealNameDialog() {
        // newbie02 signs in but needs real-name authentication, so no callback fires yet and the
        // newest dialog is the real-name form.
        signIn("newbie02", "newbie123");
        assertTrue(events.isEmpty());
        AlertDialog dialog = latest();

        // A five-digit ID is refused with an authFail event and a toast, while the form stays open
        // for another try.
        submitRealName("张三", "12345");
        assertEquals(List.of("authFail:请输入正确的身份证号"), events);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        events.clear();
        // A valid 18-character ID; its birth date is characters 7 to 14, so 110101 19900307 4514
        // gives the birthday 19900307.
        submitRealName("张三", "110101199003074514");
        assertEquals(List.of("auth"), events);
        assertEquals("newbie02", lastUser.account);
        assertTrue(lastUser.isAuthenticated());
        assertEquals("19900307", lastUser.getBirthday());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void realNameCancelReportsLoginCancel() {
        signIn("newbie02", "newbie123");
        // Cancelling the real-name form reports a login cancel, not an auth failure.
        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("cancel"), events);
    }

    private Button floating() {
        // The floating control is the Button labelled 悬浮 anywhere in the activity's window; null
        // means it has been removed.
        return (Button) find(activity.getWindow().getDecorView(), "悬浮");
    }

    @Test
    public void floatingFollowsLifecycleAndSignsOut() {
        signIn("player01", "pass1234");
        sdk.showFloating(activity);
        Button button = floating();
        assertNotNull(button);
        // onPause hides the button with GONE and onResume shows it again, so the SDK must be told
        // about the host activity's lifecycle.
        sdk.onPause(activity);
        assertEquals(View.GONE, button.getVisibility());
        sdk.onResume(activity);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        idle();
        // Item 1 of the floating menu signs out: the logout listener fires after the earlier
        // success, the SDK is signed out, and the button is removed.
        shadowOf(latest()).clickOnItem(1); // 注销
        idle();
        assertEquals(List.of("success", "logout"), events);
        assertFalse(SDK.getInstance().isLogin());
        assertNull(floating());
    }

    @Test
    public void floatingSwitchAccountHandsNewUserToChoiceListener() {
        signIn("player01", "pass1234");
        // Clearing here leaves only the events of the account switch in the list.
        events.clear();
        sdk.showFloating(activity);
        floating().performClick();
        idle();
        assertEquals("切换账号", shadowOf(latest()).getItems()[0].toString());
        // Item 0 opens a fresh sign-in dialog; the new account is unauthenticated, so the test
        // waits for the real-name form before submitting an ID that ends in the X check character.
        shadowOf(latest()).clickOnItem(0);
        idle();
        submitSignIn("newbie02", "newbie123");
        TestEnv.idleUntil(() -> field(latest(), "请输入真实姓名") != null);
        submitRealName("李四", "11010120000101123X");
        // The switched-to user reaches only the choice listener, not the login or auth listener,
        // and the floating button stays shown.
        assertEquals(List.of("choice"), events);
        assertEquals("newbie02", lastUser.account);
        assertNotNull(floating());
    }

    @Test
    public void logoutSignsOutWithoutListener() {
        signIn("player01", "pass1234");
        sdk.showFloating(activity);
        // Signing out through the API removes the floating button but fires no logout event, which
        // is why only "success" is recorded.
        sdk.logout(activity);
        assertFalse(SDK.getInstance().isLogin());
        assertNull(floating());
        assertEquals(List.of("success"), events);
    }

    private void pay(String orderNo, int button) {
        PlayUserInfo info = new PlayUserInfo();
        info.setRoleID("r1");
        info.setServerID(1);
        // Each result is recorded as code:orderId, so a missing order id shows as "null".
        sdk.pay4OLGame(activity, orderNo, "p1", "钻石x60", "6.0", "", info, new SdkPayListener() {
            public void onPayResult(int code, String orderId, String msg) { events.add(code + ":" + orderId); }
        });
        AlertDialog dialog = latest();
        // The confirm dialog's message has to show both the product name and the price passed to
        // pay4OLGame.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("钻石x60"));
        assertTrue(shadowOf(dialog).getMessage().toString().contains("6.0"));
        click(dialog, button);
        TestEnv.idleUntil(() -> !events.isEmpty());
    }

    @Test
    public void payWithNobodySignedInReports202() {
        pay("o-2", DialogInterface.BUTTON_POSITIVE);
        // Paying with no user signed in gives code 202 and no order id.
        assertEquals("202:null", events.get(0)); // the request is refused before it is sent
    }

    @Test
    public void exitDialogConfirmsOrCloses() {
        sdk.exitApp(activity, false, () -> events.add("exit"));
        // The negative button closes the exit dialog without running the callback; only the
        // positive button runs it.
        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(events.isEmpty());
        sdk.exitApp(activity, false, () -> events.add("exit"));
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("exit"), events);

        sdk.killApp(activity);
        assertTrue(activity.isFinishing());
    }
}
