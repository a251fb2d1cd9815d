package com.garnorio.ccpay.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.WebPageActivity;

/**
 * 在SDK自带的网页界面中打开链接。
 */
public class LinkOpener {

    public static void open(Context context, String title, String url) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(WebPageActivity.EXTRA_TITLE, title);
        intent.putExtra(WebPageActivity.EXTRA_URL, url);
        // Started from a non-Activity context (e.g. the application) the page needs its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
