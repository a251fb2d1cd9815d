/*
 * Single entry object that a game calls from its Application and Activity callbacks and for each
 * user-facing flow. Every flow shows an AlertDialog on the given Activity, sends a BaseRequest
 * subclass, and reports to the listener the game passed in or registered through the setters.
 * Login may chain into real-name entry, and switching accounts reuses the same dialogs with
 * switching set. A single floating Button, tracked in mFloating together with its owning Activity,
 * is shown, hidden and removed by the Activity hooks and the menu actions.
 */
package com.garnorio.ccpay.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.app.base.BaseDlgLoadingFragmentActivity;
import com.garnorio.ccpay.bean.PlayUserInfo;
import com.garnorio.ccpay.net.ApiResult;
import com.garnorio.ccpay.net.RequestListener;
import com.garnorio.ccpay.net.api.LoginRequest;
import com.garnorio.ccpay.net.api.PayOrderRequest;
import com.garnorio.ccpay.net.api.RealNameAuthRequest;
import com.garnorio.ccpay.net.api.SubmitExtraDataRequest;
import com.garnorio.ccpay.utils.FormUtils;
import com.garnorio.ccpay.utils.PhotoCaptureManager;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.utils.UserStore;
import com.garnorio.ccsdk.OnPrivacyAgreementListener;
import com.garnorio.ccsdk.SdkAuthenticationListener;
import com.garnorio.ccsdk.SdkChoiceSubsidiaryListener;
import com.garnorio.ccsdk.SdkExitAppListener;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkLogoutListener;
import com.garnorio.ccsdk.SdkPayListener;
import com.garnorio.ccsdk.SdkUser;

import org.json.JSONObject;

/**
 * 崇崇支付 SDK 的入口：生命周期、隐私协议、登录、实名、悬浮按钮、支付、退出、角色数据上报。
 * 弹窗都是代码里搭的 android.app.AlertDialog。
 */
public class CCPaySdk {

    private static final String TAG = "CCPaySdk";

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static CCPaySdk instance;

    /** init 传入的 Activity */
    private Activity mActivity;
    private SdkLogoutListener mLogoutListener;
    private SdkChoiceSubsidiaryListener mChoiceListener;
    private SdkAuthenticationListener mAuthListener;
    /** 悬浮按钮，null 表示没有显示 */
    private Button mFloating;

    private CCPaySdk() {
    }

    /**
     * synchronized so two threads calling it first at once still end up sharing one instance.
     */
    public static synchronized CCPaySdk getInstance() {
        if (instance == null) {
            instance = new CCPaySdk();
        }
        return instance;
    }

    // ---------------- Application ----------------

    public void onCreate(Application application) {
        // Each Application hook only hands the application to SDK, from which signOut,
        // submitExtraData and the collection switch read it back.
        SDK.getInstance().setApplication(application);
    }

    public void attachBaseContext(Application application, Context base) {
        SDK.getInstance().setApplication(application);
    }

    public void onConfigurationChanged(Application application, Configuration newConfig) {
        SDK.getInstance().setApplication(application);
    }

    public void onTerminate() {
    }

    // ---------------- Activity ----------------

    public void init(Activity activity) {
        // Stores the Activity reference only; no dialog or button is created here.
        mActivity = activity;
    }

    public void onCreate(Activity activity) {
    }

    /**
     * Only the Activity that owns the button makes it visible again; resuming any other Activity
     * leaves it alone.
     */
    public void onResume(Activity activity) {
        // 暂停前在显示的悬浮按钮重新显示
        if (isFloatingOn(activity)) {
            mFloating.setVisibility(View.VISIBLE);
        }
    }

    public void onPause(Activity activity) {
        // GONE rather than removal, so onResume can show the same button without rebuilding it.
        if (isFloatingOn(activity)) {
            mFloating.setVisibility(View.GONE);
        }
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
        // Removing the button and clearing mFloating here stops the singleton from keeping a view
        // of a destroyed Activity.
        if (isFloatingOn(activity)) {
            removeFloating();
        }
    }

    /**
     * Only activities extending BaseDlgLoadingFragmentActivity are forwarded; results for any
     * other Activity are ignored.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // 拍照结果交给 PhotoCaptureManager
        if (activity instanceof BaseDlgLoadingFragmentActivity) {
            PhotoCaptureManager.getInstance().onActivityResult((BaseDlgLoadingFragmentActivity) activity, requestCode, resultCode, data);
        }
    }

    // ---------------- 监听 ----------------

    public void setOnLoginOutListener(SdkLogoutListener listener) {
        // Each setter keeps one listener and replaces the previous one; passing null turns that
        // callback off, since every use checks for null.
        mLogoutListener = listener;
    }

    public void setOnChoiceSubsidiaryListener(SdkChoiceSubsidiaryListener listener) {
        mChoiceListener = listener;
    }

    public void setOnAuthenticationSuccessListener(SdkAuthenticationListener listener) {
        mAuthListener = listener;
    }

    // ---------------- 隐私协议 ----------------

    public void showDlgPrivacyAgreement(Activity activity, final OnPrivacyAgreementListener listener) {
        // Not cancelable, so back cannot dismiss it and the user must pick agree or disagree; each
        // button dismisses the dialog after calling the listener.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage(FormUtils.buildUserAgreementText(activity))
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onAgree();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onDisagree();
                    }
                })
                .create();
        // findViewById on the dialog returns the message view only after show has created it, so
        // the link setup must come afterwards.
        dialog.show();
        // 协议链接可点击
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    // ---------------- 登录与实名 ----------------

    /**
     * 账号密码登录弹窗。flag 由调用方传入，本实现不使用。
     */
    public void login(Activity activity, boolean flag, SdkLoginListener listener) {
        // Always opens the non-switching sign-in dialog, so an unverified user's real-name success
        // goes to the authentication listener, not to this listener.
        showSignInDialog(activity, listener, false);
    }

    /**
     * @param switching true 为切换账号：实名成功后的用户也交给 listener，而不是实名监听
     */
    private void showSignInDialog(final Activity activity, final SdkLoginListener listener, final boolean switching) {
        LinearLayout form = newForm(activity);
        final EditText account = addField(form, "请输入账号", false);
        final EditText password = addField(form, "请输入密码", true);
        // The dialog title changes with switching, but the confirm button keeps its login text.
        final AlertDialog dialog = showFormDialog(activity, switching ? "切换账号" : "登录", form, "登录", listener);
        // getButton is non-null only because showFormDialog has already shown the dialog.
        final Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // 校验不通过时弹窗保持打开
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replacing the button's click listener bypasses AlertDialog's automatic dismiss,
                // so returning here leaves the dialog open with the fields intact.
                if (!FormUtils.checkAccountLength(account) || !FormUtils.validatePassword(password)) {
                    return;
                }
                // Disabled while the request is in flight so repeated taps do not send several
                // logins.
                ok.setEnabled(false);
                new LoginRequest(activity, FormUtils.getTrimmedText(account), password.getText().toString(), new RequestListener() {
                    @Override
                    public void onResult(ApiResult result) {
                        // 等待期间点了取消：结果作废
                        if (!dialog.isShowing()) {
                            return;
                        }
                        ok.setEnabled(true);
                        // Once a reply arrives the dialog closes whatever the outcome; a
                        // server-side failure does not keep it open for another attempt.
                        dialog.dismiss();
                        if (result.code == 200) {
                            // A 200 result from LoginRequest is cast to SdkUser here, so its data
                            // must be an SdkUser.
                            SdkUser user = (SdkUser) result.data;
                            if (user.isAuthenticated()) {
                                listener.onLoginSuccess(user);
                            } else {
                                // An unverified user is not yet reported as logged in; the
                                // real-name dialog decides where success goes.
                                showRealNameDialog(activity, user, listener, switching);
                            }
                        } else {
                            // String.valueOf keeps this working if data is null, giving the text
                            // null.
                            String msg = String.valueOf(result.data);
                            ToastUtils.showToast(activity, msg);
                            listener.onLoginFail(msg);
                        }
                    }
                }).send();
            }
        });
    }

    private void showRealNameDialog(final Activity activity, final SdkUser user, final SdkLoginListener listener, final boolean switching) {
        LinearLayout form = newForm(activity);
        final EditText name = addField(form, "请输入真实姓名", false);
        final EditText idNumber = addField(form, "请输入身份证号", false);
        final AlertDialog dialog = showFormDialog(activity, "实名认证", form, "提交", listener);
        final Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // 认证失败时弹窗保持打开，可以再试
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No local check on name or ID number: every tap sends a request, with the button
                // disabled until the reply.
                ok.setEnabled(false);
                new RealNameAuthRequest(activity, FormUtils.getTrimmedText(name), FormUtils.getTrimmedText(idNumber), new RequestListener() {
                    @Override
                    public void onResult(ApiResult result) {
                        if (!dialog.isShowing()) {
                            return;
                        }
                        ok.setEnabled(true);
                        if (result.code == 200) {
                            // The results object is attached to the same SdkUser that login
                            // produced before anyone is notified.
                            user.bean = (JSONObject) result.data;
                            dialog.dismiss();
                            // Switching sends success to the sign-in listener, which for account
                            // switching forwards to mChoiceListener. Otherwise only mAuthListener
                            // hears of it, and with none registered the success is reported to
                            // nobody.
                            if (switching) {
                                listener.onLoginSuccess(user);
                            } else if (mAuthListener != null) {
                                mAuthListener.onAuthSuccess(user);
                            }
                        } else {
                            // On failure the dialog stays up with the button re-enabled;
                            // mAuthListener is told of each failed attempt, even during a switch.
                            String msg = String.valueOf(result.data);
                            if (mAuthListener != null) {
                                mAuthListener.onAuthFail(msg);
                            }
                            ToastUtils.showToast(activity, msg);
                        }
                    }
                }).send();
            }
        });
    }

    /**
     * 表单弹窗：取消报 onLoginCancel；确认按钮由调用方接管，失败时弹窗保持打开。
     */
    private static AlertDialog showFormDialog(Activity activity, String title, View form, String okText,
                                              final SdkLoginListener listener) {
        // setCancelable(false) keeps back presses from closing the form, so the negative button is
        // the only way to cancel, and it reports onLoginCancel.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(form)
                .setCancelable(false)
                .setPositiveButton(okText, null)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onLoginCancel();
                    }
                })
                .create();
        // Shown before returning because AlertDialog creates its buttons during show, and callers
        // need getButton to work.
        dialog.show();
        return dialog;
    }

    private static LinearLayout newForm(Context context) {
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels: at density 2.0 that is 32 px left and right, 16 px on top and
        // none at the bottom.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        form.setPadding(pad, pad / 2, pad, 0);
        return form;
    }

    private static EditText addField(LinearLayout form, String hint, boolean password) {
        EditText field = new EditText(form.getContext());
        field.setHint(hint);
        field.setSingleLine(true);
        if (password) {
            // The password variation masks typed characters; the other fields stay plain
            // single-line text.
            field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        form.addView(field, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return field;
    }

    // ---------------- 悬浮按钮 ----------------

    public void showFloating(final Activity activity) {
        if (activity == null) {
            return;
        }
        // Same Activity: reuse the existing button, which onPause may have hidden.
        if (isFloatingOn(activity)) {
            mFloating.setVisibility(View.VISIBLE);
            return;
        }
        // A button owned by another Activity is taken off that Activity's window first, so only
        // one floating button exists at a time.
        removeFloating();
        Button floating = new Button(activity);
        floating.setText("悬浮");
        floating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFloatingMenu(activity);
            }
        });
        // Placed at the start edge, vertically centered, over the whole window through the decor
        // view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(floating, params);
        // Recorded last, so isFloatingOn matches this Activity through the button's context.
        mFloating = floating;
    }

    private void showFloatingMenu(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"切换账号", "注销"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Index 0 is 切换账号; any other index is 注销, which clears the stored user,
                        // removes the button and then notifies mLogoutListener.
                        if (which == 0) {
                            switchAccount(activity);
                        } else {
                            signOut();
                            if (mLogoutListener != null) {
                                mLogoutListener.onLoginOut();
                            }
                        }
                    }
                })
                .show();
    }

    private void switchAccount(Activity activity) {
        // Wraps the flow with a listener that forwards every success, including one after
        // real-name entry, to mChoiceListener; cancel and failure are only logged.
        showSignInDialog(activity, new SdkLoginListener() {
            @Override
            public void onLoginSuccess(SdkUser sdkUser) {
                if (mChoiceListener != null) {
                    mChoiceListener.onChoice(sdkUser);
                }
            }

            @Override
            public void onLoginCancel() {
                Log.i(TAG, "switch account cancelled");
            }

            @Override
            public void onLoginFail(String msg) {
                Log.i(TAG, "switch account failed: " + msg);
            }
        }, true);
    }

    private boolean isFloatingOn(Activity activity) {
        // Compares by identity: the button was created with the Activity as its context, so this
        // is true only for that Activity.
        return mFloating != null && mFloating.getContext() == activity;
    }

    private void removeFloating() {
        // The parent check covers a button that was already detached; mFloating is cleared either
        // way.
        if (mFloating != null && mFloating.getParent() instanceof ViewGroup) {
            ((ViewGroup) mFloating.getParent()).removeView(mFloating);
        }
        mFloating = null;
    }

    private void signOut() {
        // Clears the stored user through UserStore with the application held by SDK, then removes
        // the button.
        UserStore.getInstance().clear(SDK.getInstance().getApplication());
        removeFloating();
    }

    /**
     * 退出登录，不回调注销监听
     */
    public void logout(Activity activity) {
        // Clears UserStore and removes the floating button, like the menu's 注销 item.
        signOut();
    }

    // ---------------- 支付 ----------------

    public void pay4OLGame(final Activity activity, final String orderNo, final String productId, final String productName,
                           final String money, final String extra, final PlayUserInfo info, final SdkPayListener listener) {
        // Result codes sent to listener: 200 paid, 201 order created but unpaid, 202 request or
        // server failure, 203 cancelled in this dialog.
        new AlertDialog.Builder(activity)
                .setTitle("支付")
                .setMessage("商品：" + productName + "\n金额：" + money + "元")
                .setCancelable(false)
                .setPositiveButton("支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The confirm dialog closes on tap, so the order request runs with no
                        // dialog left open, and its reply is always forwarded.
                        new PayOrderRequest(activity, orderNo, productId, productName, money, extra, info, new RequestListener() {
                            @Override
                            public void onResult(ApiResult result) {
                                if (result.code == 200) {
                                    JSONObject results = (JSONObject) result.data;
                                    // Example: results {"orderId":"A1","paid":false} gives
                                    // onPayResult(201, "A1", "订单未支付"); a missing paid key also
                                    // counts as unpaid.
                                    String orderId = results.optString("orderId");
                                    if (results.optBoolean("paid")) {
                                        listener.onPayResult(200, orderId, null);
                                    } else {
                                        listener.onPayResult(201, orderId, "订单未支付");
                                    }
                                } else {
                                    // No order id on failure; the message is the server msg, 请先登录,
                                    // or the network failure text.
                                    listener.onPayResult(202, null, String.valueOf(result.data));
                                }
                            }
                        }).send();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onPayResult(203, null, "取消支付");
                    }
                })
                .show();
    }

    // ---------------- 退出 ----------------

    /**
     * 退出确认弹窗。flag 由调用方传入，本实现不使用。
     */
    public void exitApp(Activity activity, boolean flag, final SdkExitAppListener listener) {
        // Back or the cancel button closes the dialog without any callback; only the exit button
        // calls onExitApp.
        new AlertDialog.Builder(activity)
                .setTitle("退出")
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onExitApp();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void killApp(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
        // Kills the current process right after finishing the Activity; no code after this call
        // runs.
        Process.killProcess(Process.myPid());
    }

    // ---------------- 角色数据 ----------------

    public void submitExtraData(PlayUserInfo info) {
        // Uses the application context so it works without an Activity; the result is only logged,
        // and a logged-out user yields code -1.
        new SubmitExtraDataRequest(SDK.getInstance().getApplication(), info, new RequestListener() {
            @Override
            public void onResult(ApiResult result) {
                Log.i(TAG, "submitExtraData: " + result.code + " " + result.data);
            }
        }).send();
    }
}
