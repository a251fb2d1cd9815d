/*
 * Demo Activity that drives the ChongChongApi singleton from buttons and appends each callback's
 * result to an on-screen log. A single user observer field receives the login results and uploads
 * player info when the code is 0. onCreate hands the Activity to the API before any button can be
 * pressed. Each lifecycle and activity-result callback is forwarded after its super call.
 */
package com.veltevio.bridge.demo.guopan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKPlayerInfo;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPOpenCertWindowObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPQueryCertInfoObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPUploadPlayerInfoObsv;
import com.veltevio.sdk.access.IGPUserObsv;
import com.veltevio.sdk.chongchong.ChongChongApi;
import com.veltevio.sdk.util.ManifestUtils;

import org.json.JSONObject;

/**
 * 演示页：扮演游戏调用桥接接口，每个回调的结果追加到日志。
 */
public class MainActivity extends Activity {

    /**
     * Every log line is appended here, so the view has to be found before any callback can log.
     */
    private TextView mTvLog;

    /** 所有用户结果（登录、取消、注销）都走这一个回调 */
    private final IGPUserObsv mUserObsv = new IGPUserObsv() {
        @Override
        public void onFinish(int resultCode, JSONObject userData) {
            // With null userData only the code is logged, not the text "null".
            log("user: " + resultCode + (userData == null ? "" : " " + userData));
            // Code 0 is treated as a successful login; any other code is only logged.
            if (resultCode == 0) {
                uploadPlayerInfo(userData);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.gp_activity_main2);
        mTvLog = findViewById(R.id.gp_tv_log);

        // The API receives the Activity before any button handler can call into it.
        ChongChongApi.getInstance().onCreate(this);

        findViewById(R.id.gp_btn_invoke_init_and_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAndLogin();
            }
        });
        findViewById(R.id.gp_goto_login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs in again without re-running initSdk, reusing the shared user observer.
                ChongChongApi.getInstance().login(MainActivity.this, mUserObsv);
            }
        });
        findViewById(R.id.gp_btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // logout takes no callback, so "done" is logged right after the call returns, not
                // on a result.
                ChongChongApi.getInstance().logout();
                log("logout: done");
            }
        });
        findViewById(R.id.gp_buy_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        findViewById(R.id.gp_btn_invoke_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit type is only logged; this Activity does not finish itself here.
                ChongChongApi.getInstance().exit(new IGPExitObsv() {
                    @Override
                    public void onExitFinish(int type) {
                        log("exit: " + type);
                    }
                });
            }
        });
        findViewById(R.id.gp_btn_invoke_query_cert_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChongChongApi.getInstance().queryCertInfo(new IGPQueryCertInfoObsv() {
                    @Override
                    public void onQueryCertInfoFinish(int code, boolean isCert, int age) {
                        log("cert: " + code + " isCert=" + isCert + " age=" + age);
                    }
                });
            }
        });
        findViewById(R.id.gp_btn_invoke_open_cert_window).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChongChongApi.getInstance().openCertWindow(new IGPOpenCertWindowObsv() {
                    @Override
                    public void onOpenCertWindowFinish(int code) {
                        log("certWindow: " + code);
                    }
                });
            }
        });
    }

    private void initAndLogin() {
        // Both ids are read from manifest meta-data as ints and sent as strings. A null Bundle
        // gives empty strings, and a missing key gives "0" because Bundle.getInt defaults to 0.
        Bundle meta = ManifestUtils.getManifestMetaData();
        String pid = meta == null ? "" : String.valueOf(meta.getInt("gp_pid"));
        String appId = meta == null ? "" : String.valueOf(meta.getInt("ccpay_app_id"));
        ChongChongApi.getInstance().initSdk(this, pid, appId, new IGPSDKInitObsv() {
            @Override
            public void onInitFinish(int initResult) {
                log("init: " + initResult);
                // Login starts only after init reports 0, so this path never logs in after a
                // failed init.
                if (initResult == 0) {
                    ChongChongApi.getInstance().login(MainActivity.this, mUserObsv);
                }
            }
        });
    }

    /** 登录后上报进入游戏 */
    private void uploadPlayerInfo(JSONObject userData) {
        // The fixed values below are demo data; only the player id changes, and it is built from
        // the login uid.
        GPSDKPlayerInfo info = new GPSDKPlayerInfo();
        info.mType = 100;
        info.mServerId = "1";
        info.mServerName = "一区";
        info.mGameVipLevel = "0";
        info.mGameLevel = "1";
        // For uid "12345" the id becomes "role_12345"; without userData it is just "role_".
        info.mPlayerId = "role_" + (userData == null ? "" : userData.optString("uid"));
        info.mPlayerNickName = "勇士";
        info.mBalance = 0;
        ChongChongApi.getInstance().uploadPlayerInfo(info, new IGPUploadPlayerInfoObsv() {
            @Override
            public void onUploadFinish(int code) {
                log("upload: " + code);
            }
        });
    }

    private void buy() {
        GPSDKGamePayment payment = new GPSDKGamePayment();
        // Count and price are parsed inside the try, so text like "abc" or an empty field logs an
        // error and no payment is sent.
        try {
            payment.mItemName = text(R.id.gp_item_name);
            payment.mItemId = text(R.id.gp_item_id);
            payment.mItemCount = Integer.parseInt(text(R.id.gp_item_count));
            payment.mItemPrice = Float.parseFloat(text(R.id.gp_price));
        } catch (NumberFormatException e) {
            log("pay: 数量或价格有误");
            return;
        }
        payment.mItemDescription = text(R.id.gp_item_description);
        payment.mSerialNumber = text(R.id.gp_serial_number);
        // An empty serial number is replaced by "demo" plus the current milliseconds, so repeated
        // demo purchases do not share one empty serial.
        if (payment.mSerialNumber.length() == 0) {
            payment.mSerialNumber = "demo" + System.currentTimeMillis();
        }
        payment.mReserved = "";
        payment.mPlayerId = "role_demo";
        payment.mPlayerNickName = "勇士";
        payment.mServerName = "一区";
        payment.mCurrentActivity = this;
        ChongChongApi.getInstance().buy(payment, new IGPPayObsv() {
            @Override
            public void onPayFinish(int payResultCode) {
                log("pay: " + payResultCode);
            }
        });
    }

    private String text(int id) {
        // Values are trimmed, so " 3 " parses as 3 and a serial made only of spaces counts as
        // empty.
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void log(String line) {
        mTvLog.append(line + "\n");
        // 滚到日志底部，结果一眼可见
        final View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // This only applies when the content root is a ScrollView; any other layout just appends
        // without scrolling.
        if (root instanceof ScrollView) {
            // The scroll is posted so it runs after the appended text is laid out and the child's
            // height already includes it.
            root.post(new Runnable() {
                @Override
                public void run() {
                    // ScrollView clamps scrollTo to its maximum offset, so scrolling to the
                    // child's full height lands at the bottom.
                    root.scrollTo(0, ((ScrollView) root).getChildAt(0).getHeight());
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChongChongApi.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChongChongApi.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ChongChongApi.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChongChongApi.getInstance().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on unfiltered, including request codes this demo never
        // used.
        ChongChongApi.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
}
