/*
 * Maps the bridge's IBridgeApi calls onto the CCPaySdk singleton: init, login, logout, payment,
 * exit, real-name info queries, player data upload and activity lifecycle forwarding. Listeners
 * registered in initSdk and the callbacks of login store the third-party SdkUser in mSdkUser.
 * cheLogin then hands its uid, name and token to the inherited put3rdUserInfoInMap_simulateLogin
 * with the observer kept in userObsv. The flags isSwitchAccount and isNeedCheckLogin link those
 * listeners with login and logout, deciding whether a stored user is reused or the login dialog is
 * shown. Payment and upload read role data from the inherited mGPSDKPlayerInfo.
 */
package com.veltevio.sdk.chongchong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKPlayerInfo;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPOpenCertWindowObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPQueryCertInfoObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPUploadPlayerInfoObsv;
import com.veltevio.sdk.access.IGPUserObsv;
import com.veltevio.sdk.bridge.IBridgeApi;
import com.veltevio.sdk.util.ManifestUtils;
import com.garnorio.ccpay.bean.PlayUserInfo;
import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccsdk.OnPrivacyAgreementListener;
import com.garnorio.ccsdk.SdkAuthenticationListener;
import com.garnorio.ccsdk.SdkChoiceSubsidiaryListener;
import com.garnorio.ccsdk.SdkExitAppListener;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkLogoutListener;
import com.garnorio.ccsdk.SdkPayListener;
import com.garnorio.ccsdk.SdkUser;

import org.json.JSONObject;

public class ChongChongApi extends IBridgeApi {

    private static final String TAG = "ChongChongApi";

    /**
     * Created once, by getInstance.
     */
    private static ChongChongApi instance = null;

    /**  最新获取的用户信息 */
    private SdkUser mSdkUser;
    private boolean isFinish = true;
    private static IGPQueryCertInfoObsv queryCertInfoObsv;
    /**
     * Lets only the first authentication callback after construction or after logout run cheLogin;
     * logout sets it back to true.
     */
    private boolean isNeedCheckLogin = true;
    /**
     * Observer of the latest login call, kept so callbacks that arrive later (authentication, the
     * logout listener's re-login, switch account) report to the same game observer.
     */
    IGPUserObsv userObsv;
    /** 是否处于切换账号 */
    private boolean isSwitchAccount = false;

    /**
     * Reads gp_pid from the manifest metadata into the inherited field; if the bundle exists but
     * lacks the key, Bundle.getInt yields 0.
     */
    private ChongChongApi() {

        Bundle bundle = ManifestUtils.getManifestMetaData();
        if (null != bundle) {
            gp_pid = bundle.getInt("gp_pid");
        }
    }

    public static ChongChongApi getInstance() {

        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from each creating one.
        if (null == instance) {
            synchronized (ChongChongApi.class) {
                if (null == instance) {
                    instance = new ChongChongApi();
                }
            }
        }

        return instance;
    }

    /**
     * Initializes CCPaySdk on getActivity(), not on the passed context, and registers its
     * listeners. The init result reaches obsv only through the privacy dialog's answer.
     */
    @Override
    public void initSdk(Context context, String pid, String appId, final IGPSDKInitObsv obsv) {
        /** 初始化第三方sdk */
        CCPaySdk.getInstance().init(getActivity());

        /** OnCreate */
        CCPaySdk.getInstance().onCreate(getActivity());

        /** 退出悬浮回调 */
        CCPaySdk.getInstance().setOnLoginOutListener(new SdkLogoutListener() {
            @Override
            public void onLoginOut() {
                // Clearing the flag makes the next login show the dialog. The inherited
                // mIsThirdSdkLoginSuccess decides: after a completed login the logout is passed on
                // to the game, otherwise the login dialog opens again with the last observer.
                isSwitchAccount = false;
                Log.i(TAG, "sdk logout mIsThirdSdkLoginSuccess=" + mIsThirdSdkLoginSuccess);
                if (mIsThirdSdkLoginSuccess) {
                    notifySDKLogoutSuccess();
                } else {
                    login(getActivity(), userObsv);
                }
            }
        });

        /** 切换账号 */
        CCPaySdk.getInstance().setOnChoiceSubsidiaryListener(new SdkChoiceSubsidiaryListener() {
            @Override
            public void onChoice(SdkUser sdkUser) {
                // The game is told it is logged out and the chosen user is kept; the next login
                // call then skips the dialog and logs in with this user through cheLogin.
                notifySDKLogoutSuccess();
                isSwitchAccount = true;
                mSdkUser = sdkUser;
            }
        });

        CCPaySdk.getInstance().showDlgPrivacyAgreement(getActivity(), new OnPrivacyAgreementListener() {
            @Override
            public void onAgree() {
                Log.d(TAG, "onAgree");
                // Agreeing reports init result 0.
                notifyGuopanInitObsv(obsv, 0);
            }

            @Override
            public void onDisagree() {
                Log.d(TAG, "onDisagree");
                // Disagreeing reports 2, finishes the activity and ends the process with
                // System.exit(0), so no later code in the app runs.
                notifyGuopanInitObsv(obsv, 2);
                getActivity().finish();
                System.exit(0);
            }
        });

        CCPaySdk.getInstance().setOnAuthenticationSuccessListener(new SdkAuthenticationListener() {
            @Override
            public void onAuthSuccess(SdkUser sdkUser) {
                // Both authentication callbacks store the user, and only the first one after
                // construction or logout runs cheLogin.
                mSdkUser = sdkUser;
                Log.d(TAG, "onAuthSuccess");
                if (isNeedCheckLogin) {
                    cheLogin();
                    isNeedCheckLogin = false;
                }
            }

            @Override
            public void onAlreadyAuthenticated(SdkUser sdkUser) {
                Log.d(TAG, "onAlreadyAuthenticated");
                mSdkUser = sdkUser;
                if (isNeedCheckLogin) {
                    cheLogin();
                    isNeedCheckLogin = false;
                }
            }

            @Override
            public void onAuthFail(String msg) {
                // A failed authentication is only logged; no observer is notified.
                Log.d(TAG, "onAuthFail");
            }
        });
    }

    @Override
    protected void onLoginSimulationSuccess(JSONObject jsonUserData) throws Exception {

        // Once the base class has handled the simulated login data, CCPaySdk's floating window is
        // shown on the current activity.
        super.onLoginSimulationSuccess(jsonUserData);

        sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);

        /** 登陆悬浮 */
        CCPaySdk.getInstance().showFloating(getActivity());
    }

    private void cheLogin() {
        // Callers set mSdkUser first; with a null user this line throws NullPointerException.
        put3rdUserInfoInMap_simulateLogin(mSdkUser.uid, mSdkUser.userName, mSdkUser.token, userObsv);
    }


    @Override
    public void login(Activity context, final IGPUserObsv obsv) {
        // Stored before branching so cheLogin and the listeners from initSdk report to this
        // observer.
        userObsv = obsv;
        // The switch-account path consumes the flag, so only one login call reuses the chosen
        // user; later calls open the dialog again.
        if (isSwitchAccount && mSdkUser != null) {
            isSwitchAccount = false;
            cheLogin();
        } else {
            /** 崇崇登录 */
            CCPaySdk.getInstance().login(context, true, new SdkLoginListener() {
                @Override
                public void onLoginSuccess(SdkUser sdkUser) {
                    Log.i(TAG, "登录成功：" + mSdkUser);
                    mSdkUser = sdkUser;
                    cheLogin();
                }

                @Override
                public void onLoginCancel() {
                    Log.i(TAG, "取消登录");
                    mSdkUser = null;
                    notifyGuopanUserObsv(obsv, 1);
                }

                @Override
                public void onLoginFail(String msg) {
                    Log.i(TAG, "登录失败");
                    mSdkUser = null;
                    notifyGuopanUserObsv(obsv, 1);
                }
            });
        }
    }

    @Override
    public void reLogin(Context context, IGPUserObsv obsv) {
        // The context argument is not used; both steps act on getActivity().
        logout();
        login(getActivity(), obsv);
    }

    @Override
    public void logout() {
        super.logout();
        // Re-arms the authentication callbacks so the next one runs cheLogin again.
        isNeedCheckLogin = true;

        /** 崇崇注销 */
        CCPaySdk.getInstance().logout(getActivity());
    }

    @Override
    public void buy(final GPSDKGamePayment payParam, final IGPPayObsv obsv) {

        // Role id, name and server name come from the payment; balance, VIP, level and server id
        // come from mGPSDKPlayerInfo.
        final PlayUserInfo info = new PlayUserInfo();
        info.setRoleID(payParam.mPlayerId);
        info.setRoleName(payParam.mPlayerNickName);
        info.setServerName(payParam.mServerName);

        info.setMoneyNum((int) mGPSDKPlayerInfo.mBalance); // 拥有的金额
        info.setVip(mGPSDKPlayerInfo.mGameVipLevel); // VIP等级

        // Both parses share one try: if the level fails to parse, the server id is not set either.
        // The error is only printed and the payment goes ahead.
        try {
            info.setRoleLevel(Integer.parseInt(mGPSDKPlayerInfo.mGameLevel)); // 等级
            info.setServerID(Integer.parseInt(mGPSDKPlayerInfo.mServerId)); // 区服ID
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The pay call is posted to sHandler. The amount from getPayMoneyInYuan is sent as a
        // String and mReserved is passed through.
        sHandler.post(new Runnable() {

            @Override
            public void run() {


                /** 崇崇充值 */
                CCPaySdk.getInstance().pay4OLGame(payParam.mCurrentActivity, payParam.mSerialNumber, "", payParam.mItemName,
                        String.valueOf(getPayMoneyInYuan(payParam)), payParam.mReserved, info, new SdkPayListener() {


                    @Override
                    public void onPayResult(int payResult, String orderId, String errorMsg) {
                        Log.i(TAG, "payResult : " + payResult);

                        // Result 200 reports 0 and 203 reports 4; 201, 202 and any other code
                        // report 1000.
                        switch (payResult) {
                            case 200:
                                notifyGuopanPayObsv(obsv, 0);
                                break;
                            case 201:
                                notifyGuopanPayObsv(obsv, 1000);
                                break;
                            case 202:
                                notifyGuopanPayObsv(obsv, 1000);
                                break;
                            case 203:
                                notifyGuopanPayObsv(obsv, 4);
                                break;
                            default:
                                notifyGuopanPayObsv(obsv, 1000);
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * This and the following lifecycle hooks call the base implementation first, then the matching
     * CCPaySdk method with the same activity.
     */
    @Override
    public void onCreate(Activity context) {

        super.onCreate(context);

        /** 崇崇OnCreate */
        CCPaySdk.getInstance().onCreate(context);
    }

    @Override
    public void onResume(Activity context) {

        super.onResume(context);

        /** 崇崇OnResume */
        CCPaySdk.getInstance().onResume(context);
    }

    @Override
    public void onPause(Activity context) {

        super.onPause(context);

        /** 崇崇OnPause */
        CCPaySdk.getInstance().onPause(context);
    }

    @Override
    public void onStop(Activity context) {

        super.onStop(context);

        /** 崇崇OnStop */
        CCPaySdk.getInstance().onStop(context);
    }

    @Override
    public void onDestroy(Activity context) {

        super.onDestroy(context);

        /** 崇崇OnDestroy */
        CCPaySdk.getInstance().onDestroy(context);
    }

    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        // Like the lifecycle hooks, the base class sees the result before CCPaySdk.
        super.onActivityResult(context, requestCode, resultCode, data);

        Log.i(TAG, "onActivityResult");
        /** 崇崇OnActivityResult */
        CCPaySdk.getInstance().onActivityResult(context, requestCode, resultCode, data);
    }

    @Override
    public void exit(final IGPExitObsv obsv) {
        Log.i(TAG, "exit");

        // exitApp runs on sHandler. When CCPaySdk reports the exit, its killApp is called before
        // the observer gets 1.
        sHandler.post(new Runnable() {

            @Override
            public void run() {
                CCPaySdk.getInstance().exitApp(getActivity(), false, new SdkExitAppListener() {
                    @Override
                    public void onExitApp() {
                        Log.i(TAG, "exit finish");
                        CCPaySdk.getInstance().killApp(getActivity());
                        notifyGuopanExitObsv(obsv, 1);
                    }
                });
            }
        });

    }

    @Override
    public void queryCertInfo(IGPQueryCertInfoObsv obsv) {
        Log.d(TAG, "queryCertInfo");
        try {
            // Kept in the static field before any branch, so it is set even when the query throws.
            queryCertInfoObsv = obsv;
            // No user, no bean, or an age of -1 gives the default result; any exception thrown
            // here does too. Otherwise the observer gets 0 with the cert flag and age.
            if (mSdkUser == null) {
                notifyDefaultQueryCerInfoObsv(obsv);
            } else {
                if (mSdkUser.bean != null) {
                    boolean isCert = mSdkUser.isAuthenticated();
                    String birthday = mSdkUser.getBirthday();
                    Log.i(TAG, "isCert : " + isCert);
                    Log.i(TAG, "birthday : " + birthday);

                    // Starting at -1 sends a null birthday to the default result, as a -1 from
                    // getAgeByBirthdayyyyyMMdd does.
                    int age = -1;
                    if (birthday != null) {
                        age = getAgeByBirthdayyyyyMMdd(birthday);
                    }
                    if (age == -1) {
                        notifyDefaultQueryCerInfoObsv(obsv);
                    } else {
                        notifyQueryCerInfoObsv(obsv, 0, isCert, age);
                    }
                } else {
                    notifyDefaultQueryCerInfoObsv(obsv);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "queryCertInfo error");
            notifyDefaultQueryCerInfoObsv(obsv);
        }
    }

    @Override
    public void openCertWindow(IGPOpenCertWindowObsv obsv) {
        Log.i(TAG, "openCertWindow");
    }

    @Override
    public void uploadPlayerInfo(GPSDKPlayerInfo playerInfo, IGPUploadPlayerInfoObsv obsv) {

        super.uploadPlayerInfo(playerInfo, obsv);

        PlayUserInfo info = new PlayUserInfo();
        // Player types 100, 101, 102 and 103 map to data types 3, 4, 2 and 5; any other type
        // leaves the data type unset.
        switch (playerInfo.mType) {
            case 100:
                info.setDataType(3);
                break;
            case 101:
                info.setDataType(4);
                break;
            case 102:
                info.setDataType(2);
                break;
            case 103:
                info.setDataType(5);
                break;
            default:
                break;
        }

        // Server id and name come from the argument, the other role fields from mGPSDKPlayerInfo.
        // An id that fails to parse is sent as 0.
        int serverID = 0;
        try {
            serverID = Integer.parseInt(playerInfo.mServerId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        info.setServerID(serverID);
        info.setServerName(playerInfo.mServerName);
        info.setMoneyNum((int) mGPSDKPlayerInfo.mBalance); // 拥有的金额

        // Data type 2 (player type 102) gets a creation time 1000 ms after now.
        if (info.getDataType() == 2) {
            info.setRoleCreateTime(System.currentTimeMillis() + 1000);
        }

        info.setRoleID(mGPSDKPlayerInfo.mPlayerId);
        // A level that fails to parse is sent as 0, as the server id is.
        int roleLevel = 0;
        try {
            roleLevel = Integer.parseInt(mGPSDKPlayerInfo.mGameLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        info.setRoleLevel(roleLevel);

        // Data type 4 (player type 101) gets a level-up time 1000 ms after now.
        if (info.getDataType() == 4) {
            info.setRoleLevelUpTime(System.currentTimeMillis() + 1000);
        }

        info.setRoleName(mGPSDKPlayerInfo.mPlayerNickName);
        info.setVip(mGPSDKPlayerInfo.mGameVipLevel);
        // Sends the filled PlayUserInfo to CCPaySdk; no result goes to obsv.
        CCPaySdk.getInstance().submitExtraData(info);
    }

}
